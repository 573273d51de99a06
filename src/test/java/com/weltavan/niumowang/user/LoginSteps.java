package com.weltavan.niumowang.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.stubserver.StubServer;

/** The SMS login steps (as in LoginTest), for tests whose job needs a logged-in user. */
public final class LoginSteps {

    private LoginSteps() {
    }

    /** Logs in by SMS code through the login screen, started from the given screen. */
    public static void login(Activity from, StubServer server, String phone) throws Exception {
        MFAccountService.INSTANCE.gotoLogin(from);
        Activity login = AppDriver.followAll(from, 3000);
        assertTrue("login screen, got " + login, login instanceof LoginActivity);
        loginOn(login, server, phone);
    }

    /** Logs in by SMS code on a login screen that is already open. */
    public static void loginOn(Activity login, StubServer server, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.cellphone)).setText(phone);
        login.findViewById(R.id.sendCode).performClick();
        assertTrue("the server sent an SMS code", AppDriver.waitFor(() -> server.lastSmsCode(phone) != null, 10000));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastSmsCode(phone));
        login.findViewById(R.id.ivAgree).performClick();
        login.findViewById(R.id.login).performClick();
        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));
        AppDriver.waitFor(login::isFinishing, 3000);
    }
}
