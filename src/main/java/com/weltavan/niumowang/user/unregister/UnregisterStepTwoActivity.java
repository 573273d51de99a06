/*
 * Second unregister step: verifies the user with an image captcha and an SMS code before moving
 * on. The presenter supplies the captcha bitmap and is asked for a new one when the image is
 * tapped. It sends the SMS using the typed captcha and checks both codes when Next is tapped. It
 * reports back through setImgCode, startCountDown, setNextEnable and the enable setters. The
 * resend button stays disabled through a 60-second countdown, driven by a Handler that re-posts
 * itself once a second and re-enables the button at zero. The handler holds the activity weakly,
 * and its pending messages are cleared in onDestroy.
 */
package com.weltavan.niumowang.user.unregister;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.unregister.vm.IUnregisterStepTwoView;
import com.weltavan.niumowang.user.unregister.vm.UnregisterStepTwoPresenter;

import java.lang.ref.WeakReference;

public class UnregisterStepTwoActivity extends NMWActivity<UnregisterStepTwoPresenter> implements IUnregisterStepTwoView {

    /**
     * Countdown length in seconds.
     */
    private static final int MAX_COUNT = 60;

    /**
     * Seconds left in the current countdown; reset to MAX_COUNT when a countdown ends, so the next
     * one starts from the full value.
     */
    private int nowSecond = MAX_COUNT;
    private TextView tvSendSmsCode;
    private View tvNext;

    private ImageView ivImgCode;
    private EditText etImgCode;
    /**
     * Created while the activity is being constructed on the main thread, so it uses the main
     * looper and every tick runs on the UI thread.
     */
    private Handler handler = new CountDownHandler(this);
    private EditText etSmsCode;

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
    public void initView() {
        TitleBar tbTitle = (TitleBar) findViewById(R.id.titleBar);
        etImgCode = (EditText) findViewById(R.id.etImgCode);
        ivImgCode = (ImageView) findViewById(R.id.ivImgCode);
        etSmsCode = (EditText) findViewById(R.id.etSmsCode);
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, tbTitle);
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }
        });

        ivImgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.getImgCode();
            }
        });
        ((TextView) findViewById(R.id.tvCellPhone)).setText(String.format(getResources().getString(R.string.unregister_current_phone), StringUtil.getImplicitCellPhone(MFAccountService.INSTANCE.getCellphone())));
        tvSendSmsCode = (TextView) findViewById(R.id.tvSendSmsCode);
        tvSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Disabled at once so repeated taps send nothing more; it stays disabled until the
                // presenter calls setSmsCodeEnable(true) or a countdown reaches zero.
                setSmsCodeEnable(false);
                nmwPresenter.getSmsCode(etImgCode.getText().toString());
            }
        });

        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Disabled until the presenter calls setNextEnable, so one check runs at a time.
                tvNext.setEnabled(false);
                nmwPresenter.smsCodeCheck(etImgCode.getText().toString(), etSmsCode.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }


    /**
     * Each tick shows nowSecond and then decrements it. Starting from 60, the label reads 60 at
     * one second, down to 1 at sixty seconds. At sixty-one seconds nowSecond is 0, so the label
     * resets, the counter goes back to 60, and the button is enabled.
     */
    private void changeCountDownStatus() {
        if (nowSecond <= 0) {
            tvSendSmsCode.setText(getString(R.string.login_get_sms_code));
            nowSecond = MAX_COUNT;
            tvSendSmsCode.setEnabled(true);
        } else {
            tvSendSmsCode.setText(getString(R.string.login_sms_count, nowSecond));
            nowSecond--;
            // Re-posting keeps the chain alive; it stops only at zero, when the handler skips a
            // tick, or when messages are removed.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void startCountDown() {
        // The first tick comes after one second, so the old label stays until then. Each call
        // starts its own message chain over the shared nowSecond, so call it only when no
        // countdown is running.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void setImgCode(Bitmap bitmap) {
        ivImgCode.setImageBitmap(bitmap);
    }

    @Override
    public void setNextEnable() {
        tvNext.setEnabled(true);
    }

    @Override
    public void setImgCodeEnable(boolean enabled) {
        ivImgCode.setEnabled(enabled);
    }

    @Override
    public void setSmsCodeEnable(boolean enabled) {
        tvSendSmsCode.setEnabled(enabled);
    }

    @Override
    public void clearImgCode() {
        etImgCode.setText("");
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.USER_UNREGISTER_STEP_TWO;
    }

    @Override
    protected void onDestroy() {
        // Drops any queued tick so no countdown work runs after destruction.
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * activity in memory.
     */
    private static class CountDownHandler extends Handler {
        private WeakReference<UnregisterStepTwoActivity> reference;

        CountDownHandler(UnregisterStepTwoActivity context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            UnregisterStepTwoActivity context = reference.get();
            // Skipping the tick also ends the chain, because no further message is posted.
            if (context == null || context.isFinishing()) return;
            context.changeCountDownStatus();
        }
    }

}
