/*
 * Shows an address form with name, phone, location and detail fields plus a default checkbox, and
 * forwards every user action to AddAddressPresenter. The presenter reads the launching intent in
 * initData, and reads it again in onNewIntent. It pushes values back through initAddress,
 * setLocation, setIsDefault and setTitleView. Each of the three editable fields has two text
 * watchers: one toggles that field's clear button, and the other reports the trimmed text to the
 * presenter under a field key. Back press asks the presenter whether the form differs from what it
 * holds, and asks the user to confirm before leaving.
 */
package com.weltavan.niumowang.other.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.TitleBar;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.AddAddressView;
import com.weltavan.niumowang.other.addressadd.vm.AddAddressPresenter;

/**
 * Registered under the router path address_create, so other screens open it by that path rather
 * than by class.
 */
@Route("address_create")
public class AddAddressActivity extends NMWActivity<AddAddressPresenter> implements AddAddressView {

    /**
     * View references are assigned in initView and are null before it, so any presenter callback
     * that touches them must arrive after initView.
     */
    TextView nameView;
    TextView cellphoneView;
    TextView addressView;
    TextView detailView;
    private CheckBox defaultCheckBox;

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        // The tracking screen id comes from the presenter, unlike the coupon and feedback screens,
        // which return fixed enum values.
        return nmwPresenter.getScreenEnum();
    }

    @Override
    public void initAddress(String name, String cellphone, String address, String detail, boolean isDefaultAddress) {
        // setText fires the text watchers, so filling the form also updates the clear buttons and
        // sends afterContentChange for name, cellphone and detailAddress.
        nameView.setText(name);
        cellphoneView.setText(cellphone);
        addressView.setText(address);
        detailView.setText(detail);
        defaultCheckBox.setChecked(isDefaultAddress);
    }

    @Override
    public void initData() {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initView() {
        nameView = findViewById(R.id.name);
        cellphoneView = findViewById(R.id.cellphone);
        addressView = findViewById(R.id.address);
        detailView = findViewById(R.id.detail);
        defaultCheckBox = findViewById(R.id.addressDefaultCheckBox);
        // Save passes the name and phone as typed, the detail trimmed, and the checkbox state; the
        // location text is never read here, so the presenter must already hold it.
        findViewById(R.id.addressSaveTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.save(nameView.getText().toString(), cellphoneView.getText()
                        .toString(), detailView.getText().toString().trim(), defaultCheckBox.isChecked());
            }
        });
        // The activity only forwards the tap on the address row. A picked location is shown only
        // through setLocation.
        findViewById(R.id.addressLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.selectLocation();
            }
        });
        View closeDetail = findViewById(R.id.closeDetail);
        View closeCellphone = findViewById(R.id.closeCellphone);
        View closeName = findViewById(R.id.closeName);
        // Each clear button follows its own field's text. Visibility changes only on a text
        // change, so before the first change the button keeps its layout visibility.
        nameView.addTextChangedListener(new ClearButtonWatcher(closeName));
        cellphoneView.addTextChangedListener(new ClearButtonWatcher(closeCellphone));
        detailView.addTextChangedListener(new ClearButtonWatcher(closeDetail));

        // Clearing with setText("") fires both watchers: it hides the button and reports an empty
        // string to the presenter.
        closeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailView.setText("");
            }
        });
        closeCellphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cellphoneView.setText("");
            }
        });
        closeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameView.setText("");
            }
        });
        // These keys name the fields for afterContentChange. They are registered after the
        // clear-button watchers on the same fields.
        nameView.addTextChangedListener(new FieldChangeWatcher("name"));
        cellphoneView.addTextChangedListener(new FieldChangeWatcher("cellphone"));
        detailView.addTextChangedListener(new FieldChangeWatcher("detailAddress"));
    }

    @Override
    public void init() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after super, so the presenter handles any request codes it started
        // itself.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Detail is trimmed here just as in save, so trailing spaces alone do not count as a
        // change. In the dialog, the negative "confirm return" button finishes the screen, and the
        // positive "cancel" handler is empty, so the screen stays open.
        if (nmwPresenter.isChangeAddressInfo(nameView.getText().toString(),
                cellphoneView.getText().toString(),
                detailView.getText().toString().trim())) {
            MTLAlertDialog.Builder builder = new MTLAlertDialog.Builder(this);
            builder.setTitle("修改的信息尚未保存，\n确认返回?");
            builder.setNegativeButton("确认返回", new MTLAlertDialog.OnClickListener() {
                @Override
                public void onClick(MTLAlertDialog dialog) {
                    finish();
                }
            });
            builder.setPositiveButton("取消", new MTLAlertDialog.OnClickListener() {
                @Override
                public void onClick(MTLAlertDialog dialog) {

                }
            });
            builder.create().show();
        } else {
            // With no unsaved change, back behaves normally.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity_add_address);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-initialises the presenter from the new intent rather than the one
        // getIntent() returns.
        nmwPresenter.init(intent);
    }

    @Override
    public void setIsDefault(boolean isDefau) {
        // Only true has an effect: it checks the box and locks it. False leaves the checkbox as it
        // was.
        if (isDefau) {
            defaultCheckBox.setChecked(true);
            defaultCheckBox.setEnabled(false);
        }
    }

    @Override
    public void setLocation(String location) {
        addressView.setText(location);
    }

    @Override
    public void setTitleView(String text) {
        // The title view is looked up on each call, and the null check lets a layout without
        // R.id.titleView skip the title.
        TitleBar titleView = (MFTitleView) findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setTitle(text);
        }
    }

    /**
     * Shows the target when its field has any text and makes it INVISIBLE otherwise, which keeps
     * its layout space. For example, typing "a" shows the button, and deleting it hides the button
     * again.
     */
    class ClearButtonWatcher implements TextWatcher {

        View targetView;

        public ClearButtonWatcher(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                targetView.setVisibility(View.VISIBLE);
            } else {
                targetView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * After each edit, reports the field key and trimmed text to the presenter; for example, " Li
     * " is sent as "Li".
     */
    private class FieldChangeWatcher implements TextWatcher {
        private String fieldName;

        public FieldChangeWatcher(String fieldNameString) {
            fieldName = fieldNameString;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            nmwPresenter.afterContentChange(fieldName, s.toString().trim());
        }
    }
}
