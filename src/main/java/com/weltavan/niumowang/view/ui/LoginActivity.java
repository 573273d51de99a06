/*
 * Login screen with an account field, a code field, and send-code and login buttons, each wired to
 * a listener object in initViews. On opening, the stored phone number is filled in if there is
 * one. startCountdown disables the send button and queues the first countdown message one second
 * later, and onDestroy drops any queued message. onLoginResult returns the given intent with
 * RESULT_OK and closes the screen. Back presses also go through finish, so every exit shown here
 * uses the same transition.
 */
package com.weltavan.niumowang.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.common.util.log.LogUtils;
import com.weltavan.niumowang.AppConfig;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.user.login.vm.LoginPresenter;
import com.weltavan.niumowang.view.LoginView;

public class LoginActivity extends NMWActivity implements LoginView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
    @Override
    protected void onDestroy() {
        // Drops the pending countdown message so none is delivered after the activity is
        // destroyed.
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }
    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initViews() {
        accountInput = (TextView)findViewById(R.id.tv_phone);
        passwordInput = (TextView)findViewById(R.id.tv_code);
        loginButton = (Button)findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new LoginButtonClickListener(this));
        sendCodeButton = (Button)findViewById(R.id.btn_send_code);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        passwordInput.setOnEditorActionListener(new PasswordEditorActionListener(this));
    }

    @Override
    public void loadData() {
        String phone = AppConfig.getInstance().getPhone();
        // With a saved phone, focus moves straight to the code field; with none, both fields stay
        // as laid out.
        if(!StringUtils.isEmpty(phone)){
            accountInput.setText(phone);
            passwordInput.requestFocus();
        }
    }

    LoginPresenter presenter;
    Button sendCodeButton;
    Button loginButton;
    TextView accountInput;
    TextView passwordInput;

    int countdownSeconds = 60;

    Handler countdownHandler = new CountdownHandler(this);

    @Override
    public void startCountdown() {
        sendCodeButton.setEnabled(false);
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoginResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void resetLoginButton() {
        loginButton.setEnabled(true);
        loginButton.setText("登录");
    }

    @Override
    public void onBackPressed() {
        // Routing back through finish applies the same exit transition as the other exits.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.debug(TAG, "finish");
        overridePendingTransition(0, R.anim.nmw_stay);
    }
}
