/*
 * Shows the outcome of an account-unregister request, passed in through intent extras. If the
 * account was disabled, it shows a success image and fixed texts; otherwise it shows a failure
 * image with the caller's comments as the description. gotoUnregisterResultActivity writes the
 * extras that onCreate reads. The back key is swallowed, so the only way out is the button that
 * routes to the main screen's home tab.
 */
package com.weltavan.niumowang.user.unregister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.helper.UserTrackHelper;

public class UnregisterResultActivity extends NMWActivity {
    /**
     * Both the writer (gotoUnregisterResultActivity) and the reader (onCreate) use these keys,
     * which keeps the two sides matched.
     */
    private static final String EXTRA_DISABLE = "disable";
    private static final String EXTRA_COMMENTS = "comments";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister_result);

        ImageView ivImg = (ImageView) findViewById(R.id.ivImg);
        TextView tvDesc = (TextView) findViewById(R.id.tvDesc);
        TextView tvResult = (TextView) findViewById(R.id.tvResult);

        Intent intent = getIntent();
        // Defaults to false, so an intent without this extra shows the failure layout.
        final boolean isDisable = intent.getBooleanExtra(EXTRA_DISABLE, false);
        String comments = intent.getStringExtra(EXTRA_COMMENTS);

        if (isDisable) {
            ivImg.setImageResource(R.drawable.ic_unregister_success);
            tvDesc.setText(getResources().getString(R.string.mine_unregister_success_desc));
            tvResult.setText(getResources().getString(R.string.mine_unregister_success));
        } else {
            ivImg.setImageResource(R.drawable.ic_unregister_failed);
            // The comments are used only on failure, and a null value leaves the description
            // empty.
            tvDesc.setText(comments);
            tvResult.setText(getResources().getString(R.string.mine_unregister_failed));
        }

        findViewById(R.id.tvBackToHome).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Reports the click together with the result flag before navigating away.
                UserTrackHelper.clickUserUnregisterResult(isDisable);
                // Opens the "app_main" route with TAB_TYPE set to "home"; this activity does not
                // finish itself here.
                Router.build("app_main")
                        .with("TAB_TYPE", "home")
                        .go(UnregisterResultActivity.this);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter; everything it needs comes from the intent.
        return null;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.USER_UNREGISTER_RESULT;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it cannot close the screen; all other keys go through the
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entry point for callers: isDisable picks the success or failure layout, and comments is
     * shown only on failure.
     */
    public static void gotoUnregisterResultActivity(Context context, boolean isDisable, String comments) {
        Intent intent = new Intent(context, UnregisterResultActivity.class);
        intent.putExtra(EXTRA_DISABLE, isDisable);
        intent.putExtra(EXTRA_COMMENTS, comments);
        context.startActivity(intent);
    }
}
