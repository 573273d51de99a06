/*
 * List screen for choosing or supplementing audience members, driven by a presenter. The presenter
 * reads the launching intent, loads the data, builds the list adapter and hands it back through
 * setAdapter. The view forwards the confirm and add buttons to the presenter. It also passes
 * activity results on, so the presenter can react when the add screen returns. The presenter sets
 * the count text and picks the page title from the action source it read from the intent.
 */
package com.weltavan.niumowang.other.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.ChooseAudienceActionSourceEnum;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.iview.AudienceView;
import com.weltavan.niumowang.other.presenter.AudiencePresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route("audience_list")
public class AudienceActivity extends NMWActivity<AudiencePresenter> implements AudienceView {
    RecyclerView audienceRv;
    TextView conformTv;
    TextView countTv;

    @Override
    protected AudiencePresenter createPresenter() {
        return new AudiencePresenter(this);
    }

    @Override
    public void init() {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        this.audienceRv = findViewById(R.id.audienceRv);
        this.conformTv = findViewById(R.id.audienceConformTv);
        this.countTv = findViewById(R.id.audienceCountTv);
        this.conformTv.setOnClickListener(this::onConformClick);

        TextView rightMenuTv = findViewById(R.id.toolbarRightText);
        // The toolbar's right text becomes the add button, labelled in Chinese for adding a new
        // audience member.
        rightMenuTv.setText("新增观演人");
        rightMenuTv.setOnClickListener(this::onAddAudienceClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        audienceRv.setLayoutManager(layoutManager);

        SwipeRefreshLayout refreshLayout = findViewById(R.id.pullrefreshLayout);
        // The refresh layout is handed over so pull-to-refresh is handled by the presenter rather
        // than here.
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling, and every request code is forwarded, so any filtering by
        // request or result code is left to the presenter.
        nmwPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audience_activity_audience);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the action bar shows no option items; the add
        // button is the toolbar text set up in initView instead.
        return true;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        audienceRv.setAdapter(adapter);
    }

    @Override
    public void setAudienceCountText(SpannableStringBuilder spannableStringBuilder) {
        countTv.setText(spannableStringBuilder);
    }

    @SensorsDataInstrumented
    private void onConformClick(View view) {
        nmwPresenter.toConform();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddAudienceClick(View view) {
        nmwPresenter.toAddAudience();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setAudiencePageTitle(ChooseAudienceActionSourceEnum actionSource) {
        // Only AUDIENCE_SUPPLEMENT shows the extra title row and the supplement title; any other
        // source, including null, gets the select title with the row hidden.
        if(actionSource == ChooseAudienceActionSourceEnum.AUDIENCE_SUPPLEMENT){
            this.setTitle("补录观演人");
            this.findViewById(R.id.audienceTitleLl).setVisibility(View.VISIBLE);
        }else{
            this.setTitle("选择观演人");
            this.findViewById(R.id.audienceTitleLl).setVisibility(View.GONE);
        }
    }
}
