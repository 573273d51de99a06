/*
 * Drives the app end to end against a stub server that starts once for the class and stops after
 * it. The test goes from first start to the mine tab, taps online service as a guest, and logs in
 * by SMS code. It then checks that the tap carried on into the customer-service SDK. Two traces
 * show this: the latest toast, and a YKFUtils log line that names the logged-in user's id.
 */
package com.weltavan.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * A guest taps online service on the mine tab (shown because the server's properties allow it), logs in,
 * and the tap goes on to the 7moor chat as the logged-in user; the 7moor stand-in cannot connect and says so.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class CustomerServiceTest {

    /**
     * The login uses this number, and the test reads back the code the stub server sent to it
     * through lastSmsCode.
     */
    private static final String PHONE = "13912345679";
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
    public void onlineServiceOpensTheChatAfterLogin() throws Exception {
        Activity main = AppDriver.startToMain();
        // If MainActivity is still running and its launch mode is not standard, AppDriver.start
        // delivers this intent through onNewIntent rather than building a second instance.
        Activity tabs = AppDriver.start(new Intent(main, MainActivity.class).putExtra("TAB_TYPE", "mine"));
        // The entry shows only once the server's properties allow it, so the test polls for up to
        // ten seconds.
        assertTrue("online service entry shown",
                AppDriver.waitFor(() -> tabs.findViewById(R.id.onlineService) != null
                        && tabs.findViewById(R.id.onlineService).isShown(), 10000));
        tabs.findViewById(R.id.onlineService).performClick();

        // A guest's tap leads to login, and followAll follows every activity started in turn, so
        // the last one must be the login screen.
        Activity login = AppDriver.followAll(tabs, 3000);
        assertTrue("login screen, got " + login, login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.cellphone)).setText(PHONE);
        login.findViewById(R.id.sendCode).performClick();
        assertTrue("the server sent an SMS code", AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastSmsCode(PHONE));
        login.findViewById(R.id.ivAgree).performClick();
        login.findViewById(R.id.login).performClick();
        assertTrue("logged in", AppDriver.waitFor(MFAccountService.INSTANCE::isLogin, 10000));

        assertTrue("the customer-service SDK answered",
                AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        String userId = MFAccountService.INSTANCE.getLoginUserId();
        assertTrue("chat asked for as " + userId, ShadowLog.getLogsForTag("YKFUtils").stream()
                .anyMatch(l -> l.msg.contains("chat for " + userId + " not opened")));
    }
}
