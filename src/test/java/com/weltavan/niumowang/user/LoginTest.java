package com.weltavan.niumowang.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** U1: a logged-out user asks to log in (one-key login is never available here) and logs in by SMS code. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    private static final String PHONE = "13912345678";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void smsLoginLogsTheUserIn() throws Exception {
        Activity main = AppDriver.startToMain();
        assertFalse(MFAccountService.INSTANCE.isLogin());
        MFAccountService.INSTANCE.gotoLogin(main);
        Activity login = AppDriver.followAll(main, 3000);
        assertTrue("login screen, got " + login, login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.cellphone)).setText(PHONE);
        login.findViewById(R.id.sendCode).performClick();
        assertTrue("the server sent an SMS code", AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastSmsCode(PHONE));
        login.findViewById(R.id.ivAgree).performClick();
        login.findViewById(R.id.login).performClick();

        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));
        assertNotNull(MFAccountService.INSTANCE.getLoginUserId());
    }
}
