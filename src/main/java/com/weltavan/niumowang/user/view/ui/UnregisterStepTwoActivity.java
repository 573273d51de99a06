/*
 * A verification screen in the unregister flow. It shows the current cellphone as formatted by
 * StringUtil.getImplicitCellPhone, an image code the user can tap to reload, an SMS code button
 * with a 60-second countdown, and a next button that submits both codes. All requests go through
 * UnregisterStepTwoPresenter, which drives the screen back through the UnregisterStepTwoView
 * methods to enable controls, set the image, clear input and start the countdown. The countdown
 * runs on a static Handler that holds the activity weakly and reschedules itself every second
 * through updateCountDown, and onDestroy drops any pending tick.
 */
package com.weltavan.niumowang.user.view.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.UserManager;
import com.weltavan.niumowang.user.presenter.UnregisterStepTwoPresenter;
import com.weltavan.niumowang.user.view.UnregisterStepTwoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class UnregisterStepTwoActivity extends NMWActivity<UnregisterStepTwoPresenter> implements UnregisterStepTwoView {
    /**
     * Seconds shown on the send button after an SMS request, and also the value countDown is reset
     * to when a countdown ends.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    private TextView sendSmsButton;
    private EditText imgCodeEdit;
    private EditText smsCodeEdit;
    private ImageView imgCodeView;
    private View nextButton;

    /**
     * Remaining seconds of the running countdown. Only updateCountDown reads and decrements it,
     * and it restores the value to COUNT_DOWN_SECONDS at zero so the next request starts over.
     */
    private int countDown = COUNT_DOWN_SECONDS;
    /**
     * Built during field initialisation on the thread that creates the activity, so ticks run on
     * that thread. Only what=0 messages are sent to it.
     */
    private Handler handler = new UnregisterHandler(this);

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.USER_UNREGISTER_STEP_TWO;
    }

    @Override
    protected UnregisterStepTwoPresenter createPresenter() {
        return new UnregisterStepTwoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister_step_two);
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    public void initView() {
        //titleBar
        TitleBar titleBar = findViewById(R.id.titleBar);
        imgCodeEdit = findViewById(R.id.etImgCode);
        imgCodeView = findViewById(R.id.ivImgCode);
        smsCodeEdit = findViewById(R.id.etSmsCode);

        // Adds the status bar height as top padding on the title bar so its content sits below the
        // status bar.
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        imgCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the image asks the presenter for a new image code.
                nmwPresenter.getImgCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView cellPhoneText = findViewById(R.id.tvCellPhone);
        // Puts the UserManager cellphone, passed through StringUtil.getImplicitCellPhone, into the
        // unregister_current_phone format string.
        cellPhoneText.setText(String.format(getResources().getString(R.string.unregister_current_phone), StringUtil.getImplicitCellPhone(UserManager.get().getCellphone())));

        sendSmsButton = findViewById(R.id.tvSendSmsCode);
        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Disabled before the request so repeated taps cannot fire several SMS requests.
                // In this class it is enabled again only by setSmsCodeEnable(true) or by the end
                // of the countdown.
                setSmsCodeEnable(false);
                nmwPresenter.getSmsCode(imgCodeEdit.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        nextButton = findViewById(R.id.tvNext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Disabled to block double submits. Only setNextEnable turns it back on, so the
                // user can retry after a failed check only once that method is called.
                nextButton.setEnabled(false);
                nmwPresenter.smsCodeCheck(imgCodeEdit.getText().toString(), smsCodeEdit.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //-------------------- implement view interface -------------------//
    @Override
    public void setImgCodeEnable(boolean isEnable) {
        imgCodeView.setEnabled(isEnable);
    }

    @Override
    public void setSmsCodeEnable(boolean isEnable) {
        sendSmsButton.setEnabled(isEnable);
    }

    @Override
    public void clearImgCode() {
        imgCodeEdit.setText("");
    }

    @Override
    public void setImgCode(Bitmap imgCode) {
        imgCodeView.setImageBitmap(imgCode);
    }

    @Override
    public void startCountDown() {
        // Schedules the first tick one second ahead, and updateCountDown chains the rest. It
        // should start only one chain per request, because two chains would each decrement
        // countDown every second.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void setNextEnable() {
        nextButton.setEnabled(true);
    }

    //-------------------- work function -------------------//

    /**
     * Ticks the SMS code count down once per second while the activity is alive.
     */
    private static class UnregisterHandler extends Handler {
        /**
         * Held weakly so a queued tick does not keep a destroyed activity in memory.
         */
        private WeakReference<UnregisterStepTwoActivity> activityRef;

        UnregisterHandler(UnregisterStepTwoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UnregisterStepTwoActivity activity = activityRef.get();
            // A tick that arrives after the activity is gone or finishing is dropped, which also
            // ends the self-rescheduling chain.
            if (activity != null && !activity.isFinishing()) {
                activity.updateCountDown();
            }
        }
    }

    /**
     * Each tick shows the current value and then decrements it. Starting from 60, the button reads
     * 60 at 1s and 1 at 60s. At 61s countDown is 0, so the text goes back to the send label, the
     * count resets to 60 and the button is enabled again.
     */
    private void updateCountDown() {
        if (countDown <= 0) {
            sendSmsButton.setText(getString(R.string.login_get_sms_code));
            countDown = COUNT_DOWN_SECONDS;
            sendSmsButton.setEnabled(true);
        } else {
            sendSmsButton.setText(getString(R.string.login_sms_count, countDown));
            countDown--;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    @Override
    protected void onDestroy() {
        // Removes queued ticks so none run after destruction. The weak reference and isFinishing
        // check in UnregisterHandler cover a tick that is already being handled.
        handler.removeMessages(0);
        super.onDestroy();
    }
}
