/*
 * Collects a receiver name, phone number, picked location, detail text and a default flag for an
 * address, and leaves every decision to AddAddressPresenter. The presenter reads the launching
 * intent in initData, and reads it again in onNewIntent. It pushes values back through
 * initAddress, setLocation, setIsDefault and setTitleView, all of which need the views bound in
 * initView. Every edit of the three text fields is reported through Watcher. Save and back press
 * hand the current field values to the presenter.
 */
package com.weltavan.niumowang.other.addressadd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.addressadd.vm.AddAddressPresenter;
import com.weltavan.niumowang.other.addressadd.vm.IAddAddressView;

@Route("address_create")
public class AddAddressActivity extends NMWActivity<AddAddressPresenter> implements IAddAddressView {

    /**
     * Bound in initView. They are read by the save click and back press, and written by presenter
     * callbacks.
     */
    TextView nameTv;
    TextView cellphoneTv;
    TextView addressTV;
    TextView addressDetailTv;
    /**
     * setIsDefault can lock this box as checked and disabled.
     */
    private CheckBox addressDefaultCb;

    // Shows the clear button of a field only while it holds text
    class CloseTextWatcher implements TextWatcher {

        /**
         * The clear button to toggle. INVISIBLE rather than GONE keeps its layout space, so the
         * field does not shift as it appears.
         */
        View view;

        public CloseTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Deleting the last character gives length 0 and hides the button. Typing "a" gives
            // length 1 and shows it.
            if (s.length() > 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        // The presenter gets this activity as its IAddAddressView, so its callbacks land on the
        // methods below.
        return new AddAddressPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; views are looked up later in initView.
        setContentView(R.layout.address_activity_add_address);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs presenter init with the new intent, not the one from getIntent().
        nmwPresenter.init(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter unfiltered, after the super call.
        nmwPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void setLocation(String address) {
        addressTV.setText(address);
    }

    @Override
    public void initView() {
        nameTv = (TextView) findViewById(R.id.name);
        cellphoneTv = (TextView) findViewById(R.id.cellphone);
        addressTV = (TextView) findViewById(R.id.address);
        addressDetailTv = (TextView) findViewById(R.id.detail);
        addressDefaultCb = (CheckBox) findViewById(R.id.addressDefaultCheckBox);

        findViewById(R.id.addressSaveTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Name and phone are passed untrimmed but detail is trimmed; saveWithCheck decides
                // whether the values are acceptable.
                nmwPresenter.saveWithCheck(nameTv.getText().toString(), cellphoneTv.getText().toString(), addressDetailTv.getText().toString().trim(), addressDefaultCb.isChecked());
            }
        });
        findViewById(R.id.addressLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.selectLocation();
            }
        });

        View closeDetail = findViewById(R.id.closeDetail);
        View closeCellphone = findViewById(R.id.closeCellphone);
        View closeName = findViewById(R.id.closeName);

        // Each field gets two watchers: this one toggles its clear button, and the Watcher added
        // below reports content. Clearing with setText("") fires both, so the button hides and the
        // presenter receives an empty string.
        nameTv.addTextChangedListener(new CloseTextWatcher(closeName));
        cellphoneTv.addTextChangedListener(new CloseTextWatcher(closeCellphone));
        addressDetailTv.addTextChangedListener(new CloseTextWatcher(closeDetail));

        closeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                addressDetailTv.setText("");
            }
        });

        closeCellphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                cellphoneTv.setText("");
            }
        });

        closeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nameTv.setText("");
            }
        });
        // The keys "name", "cellphone" and "detailAddress" tell afterContentChange which field
        // changed, so they must match what the presenter expects.
        nameTv.addTextChangedListener(new Watcher("name"));
        cellphoneTv.addTextChangedListener(new Watcher("cellphone"));
        addressDetailTv.addTextChangedListener(new Watcher("detailAddress"));
    }

    @Override
    public void init() {

    }

    @Override
    public void initAddress(String userName, String phoneNumber, String address, String detailAddress, boolean isDefault) {
        nameTv.setText(userName);
        cellphoneTv.setText(phoneNumber);
        addressTV.setText(address);
        addressDetailTv.setText(detailAddress);
        addressDefaultCb.setChecked(isDefault);
    }

    @Override
    public void setIsDefault(boolean addressDefault) {
        // Only true acts: the box is forced checked and disabled so it cannot be unticked. False
        // leaves its state and enabled flag as they were.
        if (addressDefault) {
            addressDefaultCb.setChecked(addressDefault);
            addressDefaultCb.setEnabled(false);
        }
    }

    @Override
    public void setTitleView(String text) {
        // The null check lets a layout without a titleView skip the title.
        MFTitleView titleView = (MFTitleView) findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setTitle(text);
        }
    }

    @Override
    public void initData() {
        // Same presenter entry point as onNewIntent, fed the launching intent.
        nmwPresenter.init(getIntent());
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        // The tracked screen is chosen by the presenter, not fixed here.
        return nmwPresenter.getScreenEnum();
    }

    /**
     * Sends trimmed text after every edit, so " Li " reaches afterContentChange as "Li".
     */
    private class Watcher implements TextWatcher{

        private String type;
        public Watcher(String type){
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            nmwPresenter.afterContentChange(type,editable.toString().trim());
        }
    }

    @Override
    public void onBackPressed() {
        // 修改过才给提示
        if(nmwPresenter.isChangeAddressInfo(nameTv.getText().toString(), cellphoneTv.getText().toString(), addressDetailTv.getText().toString().trim())) {
            MTLAlertDialog.Builder builder = new MTLAlertDialog.Builder(this);
            builder.setTitle("修改的信息尚未保存，\n确认返回?");
            // Leaves without saving. The cancel button below has an empty handler, so the screen
            // stays open.
            builder.setNegativeButton("确认返回", new MTLAlertDialog.OnClickListener() {
                @Override
                public void onClick(MTLAlertDialog dialog) {
                    AddAddressActivity.this.finish();
                }
            });
            builder.setPositiveButton("取消", new MTLAlertDialog.OnClickListener() {
                @Override
                public void onClick(MTLAlertDialog dialog) {

                }
            });
            builder.create().show();
        }else {
            // Nothing changed, so default back handling closes the screen.
            super.onBackPressed();
        }
    }
}
