/*
 * Drives phone-number login with an SMS code and an optional image code. Every user action is
 * passed to LoginPresenter, and the LoginView methods let the presenter update the screen.
 * initData prefills the saved phone number and asks the presenter to load data, while initView
 * wires the agreement toggle, the send and login buttons, the image-code refresh and the keyboard
 * listener. The SMS countdown runs on countdownHandler and is cleared in onDestroy, and a
 * confirmation-dialog callback marks the agreement as accepted and retries login.
 */
package com.weltavan.niumowang.user.view.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.libview.statusbar.StatusBarUtil;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.SoftKeyboardHelper;
import com.weltavan.niumowang.app.util.SpannableStringUtil;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.UserManager;
import com.weltavan.niumowang.user.helper.AgreementClickableSpan;
import com.weltavan.niumowang.user.login.vm.LoginPresenter;
import com.weltavan.niumowang.user.contract.LoginView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Route("user_login")
public class LoginActivity extends NMWActivity<LoginPresenter> implements LoginView, IButtonConfirmDialogListener {
    /**
     * Length of the resend countdown in seconds, and also the value countdown is reset to.
     */
    static final int COUNTDOWN_SECONDS = 60;

    TextView phoneView;
    TextView codeView;
    Button sendCodeButton;
    TextView loginButton;

    View rootView;
    View mainLayout;
    TextView titleView;
    ImageView logoView;

    ImageView imgCodeView;
    View imgCodeLayout;
    EditText imgCodeEdit;
    private View agreeView;
    int countdown = COUNTDOWN_SECONDS;
    /**
     * Each empty message shows the current count, decrements it and posts the next message one
     * second later. Starting from 60, the button shows 60, 59 and so on down to 1. The message
     * after that finds 0, restores the send text, resets the count to 60 and re-enables the
     * button, so the button stays disabled for about 61 seconds.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countdown <= 0) {
                sendCodeButton.setText(getString(R.string.login_get_sms_code));
                countdown = COUNTDOWN_SECONDS;
                sendCodeButton.setEnabled(true);
            } else {
                sendCodeButton.setText(getString(R.string.login_sms_count, countdown));
                countdown--;
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.LOGIN;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_login);
    }

    @Override
    public void initData() {
        String phone = UserManager.get().getCellphone();
        // An empty or missing saved number leaves the field as laid out.
        if (!StringUtils.isEmpty(phone)) {
            phoneView.setText(phone);
        }
        nmwPresenter.loadData();
    }

    @Override
    public void initView() {
        agreeView = findViewById(R.id.ivAgree);
        agreeView.setVisibility(View.VISIBLE);
        // The agreement starts unaccepted on every launch, and its selected state is what login
        // passes to the presenter as the acceptance flag.
        agreeView.setSelected(false);
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                agreeView.setSelected(!agreeView.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 18);
        mainLayout = findViewById(R.id.login_main_layout);
        titleView = findViewById(R.id.login_title_tv);
        logoView = findViewById(R.id.login_logo_iv);
        View closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootView = findViewById(R.id.login_root_view);


        phoneView = findViewById(R.id.cellphone);
        codeView = findViewById(R.id.code);
        loginButton = findViewById(R.id.login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Values are read at click time, so the presenter gets whatever each field holds
                // then, including an empty image code.
                nmwPresenter.login(agreeView.isSelected(), phoneView.getText().toString(), codeView.getText().toString(), imgCodeEdit.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        sendCodeButton = findViewById(R.id.sendCode);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The image-code text is sent along with the phone number when an SMS code is
                // requested.
                nmwPresenter.sendSmsCode(phoneView.getText().toString(), imgCodeEdit.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        codeView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action logs in, but true is returned for every action, so the
                // editor also consumes other actions such as next or done.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    nmwPresenter.login(agreeView.isSelected(), phoneView.getText().toString(), codeView.getText().toString(), imgCodeEdit.getText().toString());
                }
                return true;
            }
        });
        imgCodeLayout = findViewById(R.id.img_code_layout);
        imgCodeView = findViewById(R.id.img_code_iv);
        imgCodeEdit = findViewById(R.id.img_code_edit);

        imgCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.trackClickImageVerifyCode();
                // A tap first records a tracking event and then requests a fresh image code for
                // the trimmed phone number.
                nmwPresenter.getPhotoCode(phoneView.getText().toString().trim());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The keyboardShown flag makes each branch run only when the keyboard state changes. For
        // example, a screen height of 2000 and a keyboard height of 800 shrink the main layout to
        // 1200, hide the logo and show the title. Hiding the keyboard restores 2000 and swaps the
        // logo and title back.
        SoftKeyboardHelper.doMonitorSoftKeyWord(rootView, new SoftKeyboardHelper.OnSoftKeyWordShowListener() {
            @Override
            public void hasShow(boolean isShow, int height, int screenHeight) {
                if (isShow && !keyboardShown) {
                    mainLayout.getLayoutParams().height = screenHeight - height;
                    logoView.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    mainLayout.requestLayout();
                    keyboardShown = true;
                } else if (!isShow && keyboardShown) {
                    mainLayout.getLayoutParams().height = screenHeight;
                    titleView.setVisibility(View.GONE);
                    logoView.setVisibility(View.VISIBLE);
                    mainLayout.requestLayout();
                    keyboardShown = false;
                }

            }
        });
        StatusBarUtil.offsetStatusBarHeightForViewMarginTop(this, rootView);
    }

    /**
     * Starts as true, so the first report of a hidden keyboard applies the full-height layout,
     * while a first report of a shown keyboard changes nothing.
     */
    private boolean keyboardShown = true;

    @Override
    public void startCountDown() {
        // Disables the send button and moves focus to the SMS code field. The first tick arrives
        // after one second, and the handler re-enables the button when the count runs out.
        setSendMsgEnabled(false);
        codeView.requestFocus();
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void setSendMsgEnabled(boolean enable) {
        sendCodeButton.setEnabled(enable);
    }

    @Override
    public void setLoginBtn(String text, boolean enable) {
        loginButton.setText(text);
        loginButton.setEnabled(enable);
    }

    @Override
    public void setImgCode(Bitmap imgBitmap) {
        // A new image clears any typed code and focuses the field before the image and its layout
        // are shown.
        imgCodeEdit.setText("");
        imgCodeEdit.requestFocus();
        imgCodeView.setImageBitmap(imgBitmap);
        imgCodeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getLoginImgCodeStr() {
        return imgCodeEdit.getText().toString();
    }

    @Override
    public void setupAgreements(@NonNull List<AgreementsItemEn> agreements) {
        // Builds the agreement line as the prefix followed by each non-null agreement name in
        // book-title brackets, each with a clickable span built from its URL and each followed by
        // the connector. The trailing connector is removed and only then is the text set. With no
        // non-null agreements no connector exists, so the view keeps its laid-out text. Tapping
        // the text outside a link toggles the acceptance mark.
        TextView agreement = findViewById(R.id.login_notify_tv);
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                agreeView.setSelected(!agreeView.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        agreeView.setVisibility(View.VISIBLE);
        agreement.setHighlightColor(getResources().getColor(R.color.color_EEF0FF));
        // LinkMovementMethod lets the clickable spans receive taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("我同意");
        for (AgreementsItemEn agreementsItemEn : agreements) {
            if (agreementsItemEn == null) {
                continue;
            }
            SpannableStringUtil.setClickableSpan(this, ssb, "《" + agreementsItemEn.getAgreementName() + "》", new AgreementClickableSpan(getContext(), agreementsItemEn.getAgreementUrl()));
            ssb.append("和");
        }
        if (ssb.length() > 0 && ssb.charAt(ssb.length() - 1) == '和') {
            ssb.delete(ssb.length() - 1, ssb.length());
            agreement.setText(ssb);
        }
    }

    @Override
    public void onButtonConfirmClicked(int requestCode) {
        // The request code is ignored: any confirmation marks the agreement as accepted and
        // retries login with the current fields.
        agreeView.setSelected(true);
        nmwPresenter.login(agreeView.isSelected(), phoneView.getText().toString(), codeView.getText().toString(), imgCodeEdit.getText().toString());
    }

    /**
     * Left empty; initView sets the status bar font style through NMWViewHelper instead.
     */
    @Override
    protected void setStatusBar() {

    }

    @Override
    public void finish() {
        super.finish();
        // Applies the login exit animation, with no enter animation for the screen behind.
        overridePendingTransition(0, R.anim.login_out);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are removed so no tick touches the button after the activity
        // is destroyed.
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }
}
