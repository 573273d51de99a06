/*
 * Login screen that takes a phone number and an SMS code. Because setContentView in NMWActivity
 * runs prepare, initViews and setupData, the inputs are bound, the entry event is tracked and the
 * last phone is prefilled before initToolbar runs. sendSmsCode and login each check their inputs,
 * URL-encode them into a GET request and pass the reply to a callback class that receives this
 * activity. Pending code-0 messages on handler are dropped when the activity is destroyed.
 */
package com.weltavan.niumowang.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.common.helper.AnalyticsTracker;
import com.weltavan.niumowang.common.helper.ApiUrlHelper;
import com.weltavan.niumowang.entity.UserEn;
import com.weltavan.module.utils.java.StringUtils;
import com.jaltebex.android.utility.ToastUtils;

public class LoginActivity extends NMWActivity  {

    int countdownSeconds = 60;

    TextView phoneInput, codeInput;
    Button sendCodeButton, loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolbar();
    }

    final void sendSmsCode() {
        String phone = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity, R.string.hint_input_phone_please);
        } else {
            // Uri.encode keeps characters such as + or & in the typed phone from breaking the
            // query string.
            String url = ApiUrlHelper.withCommonParams(String.format("http://www.ticketing.example/userapi/mobile/pub/send_sms_for_regist?cellphone=%s", Uri.encode(phone)));
            httpClient.get(url, new SendSmsCallback(this));
        }
    }

    final void login() {
        String phone = phoneInput.getText().toString();
        String smsCode = codeInput.getText().toString();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(activity, R.string.hint_input_sms_please);
        } else {
            // Disabling the button blocks repeat taps while the verify request runs.
            loginButton.setEnabled(false);
            loginButton.setText("登录中...");
            String url = ApiUrlHelper.withCommonParams(String.format("http://www.ticketing.example/userapi/mobile/pub/verify_mobile_token?cellphone=%s&token=%s&source=web_app", Uri.encode(phone), Uri.encode(smsCode)));
            httpClient.get(url, new VerifyLoginCallback(this));
        }
    }

    Handler handler = new LoginHandler(this);

    UserEn user;

    @Override
    protected void onDestroy() {
        // Removes queued code-0 messages so handler does not act on this activity after it is
        // destroyed.
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void prepare() {
        AnalyticsTracker.trackEvent(this, "login_enter");
    }

    @Override
    public void initViews() {
        phoneInput = (TextView) findViewById(R.id.et_phone);
        codeInput = (TextView) findViewById(R.id.et_sms);
        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new LoginClickListener(this));
        sendCodeButton = (Button) findViewById(R.id.btn_send_sms);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        codeInput.setOnEditorActionListener(new LoginEditorActionListener(this));
    }

    @Override
    public void setupData() {
        String lastPhone = AppDataManager.getInstance().getLastPhone();
        // Prefills only when a phone was saved, then moves focus to the code field because the
        // phone is already filled in.
        if (!StringUtils.isEmpty(lastPhone)) {
            phoneInput.setText(lastPhone);
            codeInput.requestFocus();
        }
    }
}
