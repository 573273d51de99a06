/*
 * Logs a user in through the stub server, routes to the profile screen and checks that the
 * server's name and a masked phone number appear among its texts. One server is started before and
 * stopped after the whole class.
 */
package com.weltavan.niumowang.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.userinfo.UserInfoActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The profile shows the user's name and (masked) number as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserInfoTest {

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
    public void profileShowsTheServersNameAndNumber() throws Exception {
        Activity main = AppDriver.startToMain();
        // This number matches the masked text checked below. The first three and last four digits
        // are kept, so 13900000001 shows as 139****0001.
        LoginSteps.login(main, server, "13900000001");

        Router.build("user_info").go(main);
        Activity profile = AppDriver.followAll(main, 3000);
        assertTrue("profile, got " + profile, profile instanceof UserInfoActivity);
        // The name arrives after the screen opens, so the test waits up to 10000 ms for it. The
        // number is then read once, with no further wait.
        assertTrue("the user's name", AppDriver.waitFor(
                () -> AppDriver.texts(profile.getWindow().getDecorView()).contains("演出迷小王"), 10000));
        assertTrue(AppDriver.texts(profile.getWindow().getDecorView()).contains("139****0001"));
    }
}
