/*
 * Shows the app version and a link to the user agreement, and opens an environment-choosing dialog
 * after a quick run of taps on the icon. onCreate sets the layout and wires the agreement link to
 * the "home_web" route. initView fills the version label and installs the tap counter. The dialog
 * is kept in envDialog so onDestroy can dismiss it.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.app.AppEnvConst;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.AgreementUrlProvider;
import com.weltavan.niumowang.other.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route("about")
public class AboutActivity extends NMWActivity {
    private ImageView ivIcon;
    /**
     * Last dialog built by the tap counter, kept so it can be dismissed when the activity is
     * destroyed.
     */
    private androidx.appcompat.app.AlertDialog envDialog;

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ABOUT;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter object.
        return null;
    }

    @Override
    public void initView() {
        String versionName = NMWAppManager.get().getVersionName();
        TextView tvVersionLabel = findViewById(R.id.versionName);
        // The label joins the version name and a fixed suffix with a hyphen, so a version name of
        // 1.2.0 appears as 1.2.0 followed by a hyphen and the suffix.
        tvVersionLabel.setText(String.format("版本名：%s-%s", versionName, "e8549b93d"));

        ivIcon = findViewById(R.id.ivIcon);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            // A tap counts only if it comes less than 1000 ms after the previous tap, and the
            // first tap of any run only resets tapCount to 0, so the dialog needs five quick taps.
            // For taps 300 ms apart the counts go 0, 1, 2, 3, 4, and the fifth tap opens the
            // dialog.
            private static final long TAP_INTERVAL_MS = 1000L;
            private static final int TAP_TARGET = 4;
            private long lastTapTime;
            private int tapCount = 0;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // uptimeMillis is monotonic, so changing the wall clock can neither fake nor break
                // a quick run.
                long now = SystemClock.uptimeMillis();
                long interval = now - lastTapTime;
                lastTapTime = now;
                // A slow tap starts a new run, and the click is still tracked before returning.
                if (interval >= TAP_INTERVAL_MS) {
                    tapCount = 0;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                tapCount++;
                if (TAP_TARGET == tapCount) {
                    envDialog = AppEnvConst.INSTANCE.createChooseEnvDialog(AboutActivity.this);
                    // The factory result is checked for null before show is called.
                    if (envDialog != null){
                        envDialog.show();
                    }
                    // The count is reset, so another full five-tap run is needed to open the
                    // dialog again.
                    tapCount = 0;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_activity_about);

        findViewById(R.id.tvAgreement)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Opens the user agreement URL in the web route with sharing turned off.
                        Router.build("home_web")
                                .with("data:url", AgreementUrlProvider.getAgreementUserUrl())
                                .with("data:supportshare", false)
                                .go(AboutActivity.this.getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {

    }

    public void clickVersion(View view) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity
        // window.
        if (envDialog != null) {
            envDialog.dismiss();
        }
        super.onDestroy();
    }
}
