/*
 * Shows the outcome of an account unregistration request and offers only a way back to the home
 * tab. The disable flag and comments arrive as intent extras set by gotoUnregisterResultActivity.
 * When disable is true, onCreate picks the success image and texts; otherwise it shows the failure
 * image with the comments as the description. The back key is consumed, so the home button is the
 * way out.
 */
package com.weltavan.niumowang.user.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.helper.ContactSellerTracker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 注销申请结果
 */
public class UnregisterResultActivity extends NMWActivity {
    private static final String DISABLE_KEY = "disable";
    private static final String COMMENTS_KEY = "comments";

    /**
     * Launches this screen from any context. The two extras carry the result and a description
     * that is used only on failure.
     */
    public static void gotoUnregisterResultActivity(Context context, boolean disable, String comments) {
        Intent intent = new Intent(context, UnregisterResultActivity.class);
        intent.putExtra(DISABLE_KEY, disable);
        intent.putExtra(COMMENTS_KEY, comments);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.USER_UNREGISTER_RESULT;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister_result);
        ImageView ivImg = findViewById(R.id.ivImg);
        TextView tvDesc = findViewById(R.id.tvDesc);
        TextView tvResult = findViewById(R.id.tvResult);
        Intent intent = getIntent();
        // A missing disable extra defaults to false and shows the failure branch, and a missing
        // comments extra leaves the description empty.
        boolean disable = intent.getBooleanExtra(DISABLE_KEY, false);
        String comments = intent.getStringExtra(COMMENTS_KEY);
        if (disable) {
            ivImg.setImageResource(R.drawable.ic_unregister_success);
            tvDesc.setText(getResources().getString(R.string.mine_unregister_success_desc));
            tvResult.setText(getResources().getString(R.string.mine_unregister_success));
        } else {
            ivImg.setImageResource(R.drawable.ic_unregister_failed);
            tvDesc.setText(comments);
            tvResult.setText(getResources().getString(R.string.mine_unregister_failed));
        }
        findViewById(R.id.tvBackToHome).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is tracked with the same result flag before routing to app_main with
                // the home tab selected, and this screen is not finished here.
                ContactSellerTracker.clickUserUnregisterResult(disable);
                Router.build("app_main").with("TAB_TYPE","home").go(UnregisterResultActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
