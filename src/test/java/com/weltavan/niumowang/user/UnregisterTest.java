/*
 * Runs account deletion end to end under Robolectric against a local stub server. It starts the
 * app at its main screen and logs in a fixed number. It then routes to settings, walks account
 * security into unregister steps one and two, and checks the result screen. At the end it checks
 * that the server no longer holds the user and that the app reports being logged out. Each step
 * that depends on a server reply waits with a timeout before reading or clicking, since the looper
 * is paused.
 */
package com.weltavan.niumowang.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.settingaccount.AccountSecurityActivity;
import com.weltavan.niumowang.user.unregister.UnregisterResultActivity;
import com.weltavan.niumowang.user.unregister.UnregisterStepOneActivity;
import com.weltavan.niumowang.user.unregister.UnregisterStepTwoActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A logged-in user deletes the account: settings, agreement, image and SMS codes, result. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UnregisterTest {

    /**
     * The same number logs in, is used to read back the image and SMS codes from the server, and
     * is checked before and after deletion.
     */
    private static final String PHONE = "13900000001";
    /**
     * One server is shared by the whole class: it is started once before the tests and stopped
     * once after them.
     */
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
    public void deletingTheAccountGoesThroughBothCodes() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);
        // A precondition: without it, the final check that the server has no such account could
        // pass even if deletion did nothing.
        assertTrue(server.hasUser(PHONE));

        Router.build("setting").go(main);
        // The test treats the returned activity as the one now in front, and the following
        // instanceof check examines it.
        Activity setting = AppDriver.followAll(main, 3000);
        setting.findViewById(R.id.llAccount).performClick();
        Activity security = AppDriver.followAll(setting, 3000);
        assertTrue("account security, got " + security, security instanceof AccountSecurityActivity);
        security.findViewById(R.id.llAccountSecurity).performClick();
        Activity one = AppDriver.followAll(security, 3000);
        assertTrue("step one, got " + one, one instanceof UnregisterStepOneActivity);

        WebView web = one.findViewById(R.id.webView);
        // The agreement comes from the server and is loaded into the WebView as data. Waiting for
        // its heading makes sure the page is there before the confirm button is tried.
        assertTrue("the server's agreement is shown", AppDriver.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("账号注销协议"), 10000));
        one.findViewById(R.id.tvConfirm).performClick();
        // Confirming before the agreement box is ticked must start no activity, so the queue of
        // started activities is still empty.
        assertTrue("not agreed yet: stays", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        // Ticking the box has to come before the second confirm for step two to open.
        one.findViewById(R.id.llAgreeLicense).performClick();
        one.findViewById(R.id.tvConfirm).performClick();
        Activity two = AppDriver.followAll(one, 3000);
        assertTrue("step two, got " + two, two instanceof UnregisterStepTwoActivity);

        // Step two asks the server for an image code on its own. The test reads that code back
        // from the server and types it, because the SMS request below needs it.
        assertTrue("the server made an image code", AppDriver.waitFor(() -> server.lastPhotoCode(PHONE) != null, 10000));
        ((EditText) two.findViewById(R.id.etImgCode)).setText(server.lastPhotoCode(PHONE));
        // The send button is clicked only after the image code is filled in.
        two.findViewById(R.id.tvSendSmsCode).performClick();
        assertTrue("the server sent an SMS code", AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) two.findViewById(R.id.etSmsCode)).setText(server.lastSmsCode(PHONE));
        two.findViewById(R.id.tvNext).performClick();

        // The result screen starts only after the server answers the deletion, so the test waits
        // for a started activity before following it.
        assertTrue("the result screen opens", AppDriver.waitFor(
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Activity result = AppDriver.followAll(two, 3000);
        assertTrue("result, got " + result, result instanceof UnregisterResultActivity);
        assertTrue(AppDriver.texts(result.getWindow().getDecorView()).contains(result.getString(R.string.mine_unregister_success)));
        // Deletion is checked on both sides: the account is gone from the server, and the app's
        // account service no longer reports a login.
        assertFalse("the server has no such account", server.hasUser(PHONE));
        assertFalse("logged out", MFAccountService.INSTANCE.isLogin());
    }
}
