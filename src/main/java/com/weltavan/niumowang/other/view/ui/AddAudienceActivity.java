/*
 * Screen for entering a new audience member's name and ID number, with the ID type chosen through
 * a dialog the presenter shows. The activity only wires views and forwards input. The presenter
 * holds the selected ID type and does the saving. It calls back through setIdType and
 * setSaveClickable to update the label and to enable or block the save button. initView must have
 * bound the fields before initData or those callbacks use them.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.UserAudienceIdTypeEn;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.iview.AddAudienceView;
import com.weltavan.niumowang.other.presenter.AddAudiencePresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route("audience_create")
public class AddAudienceActivity extends NMWActivity<AddAudiencePresenter> implements AddAudienceView{
    EditText nameEt;
    TextView idTypeTv;
    EditText idNoEt;
    TextView saveTv;

    @Override
    protected AddAudiencePresenter createPresenter() {
        return new AddAudiencePresenter(this);
    }

    @Override
    public void init() {
        nmwPresenter.initIdTypeEn();
    }

    @Override
    public void initData() {
        // Assumes init has already made the presenter hold an ID type; a null result would fail on
        // the description read below.
        UserAudienceIdTypeEn idTypeEn = nmwPresenter.getIdTypeEn();
        idTypeTv.setText(idTypeEn.description);
    }

    @Override
    public void initView() {
        this.nameEt = findViewById(R.id.audience_name_Et);
        this.idTypeTv = findViewById(R.id.audience_idType_Tv);
        this.idNoEt = findViewById(R.id.audience_idNo_Et);
        this.saveTv = findViewById(R.id.audienceSaveTv);
        this.saveTv.setOnClickListener(this::onSaveClick);
        this.findViewById(R.id.audience_idType_Ll).setOnClickListener(this::onIdTypeClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audience_activity_add_audience);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        // Raw text is passed as-is, so empty fields arrive as empty strings and any checking is
        // left to the presenter.
        nmwPresenter.save(nameEt.getText().toString(), idNoEt.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onIdTypeClick(View view) {
        nmwPresenter.showIdTypeDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setIdType(String description) {
        idTypeTv.setText(description);
    }

    @Override
    public void setSaveClickable(boolean clickable) {
        saveTv.setClickable(clickable);
    }
}
