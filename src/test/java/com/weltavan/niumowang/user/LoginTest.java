/*
 * Runs the SMS login against the stub server in two ways: straight from the main screen through
 * MFAccountService.gotoLogin, and from settings, where tapping feedback while logged out opens the
 * login screen. The stub server records the code it sends to each phone, and the test types that
 * code back. Logging out after each case resets the process-wide account, so neither case depends
 * on the order in which they run.
 */
package com.weltavan.niumowang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.niumowang.user.setting.SettingActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A logged-out user asks to log in (one-key login is never available here) and logs in by SMS code. */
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

    /** Each case starts logged out: the account lives on in the app's process-wide user manager. */
    @After
    public void logout() {
        MFAccountService.INSTANCE.logout();
    }

    @Test
    public void smsLoginLogsTheUserIn() throws Exception {
        Activity main = AppDriver.startToMain();
        // A precondition: the case only means something if nobody is logged in yet.
        assertFalse(MFAccountService.INSTANCE.isLogin());
        MFAccountService.INSTANCE.gotoLogin(main);
        Activity login = AppDriver.followAll(main, 3000);
        assertTrue("login screen, got " + login, login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.cellphone)).setText(PHONE);
        // sendCode makes the app ask the server for a code. lastSmsCode stays null until the
        // server has sent one, so the test polls it for up to 10 seconds.
        login.findViewById(R.id.sendCode).performClick();
        assertTrue("the server sent an SMS code", AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastSmsCode(PHONE));
        // The agreement box is ticked before the login tap.
        login.findViewById(R.id.ivAgree).performClick();
        login.findViewById(R.id.login).performClick();

        // The login reply arrives asynchronously, so isLogin is polled; after it turns true a user
        // ID must also be set.
        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));
        assertNotNull(MFAccountService.INSTANCE.getLoginUserId());
    }

    @Test
    public void loginFromSettingsShowsTheAccountRow() throws Exception {
        AppDriver.startToMain();
        // as the mine tab's settings button does
        SettingActivity.Companion.launch(RuntimeEnvironment.getApplication());
        // The settings screen was started from the application context rather than an activity, so
        // followStarted takes the next started activity instead of following from a screen.
        Activity setting = AppDriver.followStarted();
        assertTrue("settings, got " + setting, setting instanceof SettingActivity);
        // The account security row is hidden while logged out.
        assertEquals(View.GONE, setting.findViewById(R.id.llAccount).getVisibility());
        // feedback asks a logged-out user to log in first
        setting.findViewById(R.id.feedback).performClick();
        Activity login = AppDriver.followAll(setting, 3000);
        assertTrue("login screen, got " + login, login instanceof LoginActivity);

        // A different seed phone from the first case. LoginSteps.loginOn fills in and submits this
        // already-open login screen.
        LoginSteps.loginOn(login, server, "13900000002");
        // Passes the login screen's result back to settings by hand. The visibility check below
        // comes only after settings has received it.
        shadowOf(setting).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertEquals("account security row", View.VISIBLE, setting.findViewById(R.id.llAccount).getVisibility());
    }
}
