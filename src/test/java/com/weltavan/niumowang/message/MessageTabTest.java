/*
 * Logs the seed user in against a stub server shared by the class, then starts the main screen on
 * its message tab. It waits for the server's latest system notice title and then checks the
 * activity notice title.
 */
package com.weltavan.niumowang.message;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The message tab lists the latest system and activity notices the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class MessageTabTest {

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
    public void tabListsTheLatestNotices() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        // The TAB_TYPE extra "im_tab" makes the main screen open on the message tab.
        Activity tabs = AppDriver.start(new Intent(main, MainActivity.class).putExtra("TAB_TYPE", "im_tab"));

        // Only the first check waits; once it passes, the second reads the tab once and uses the
        // shown texts as its failure message.
        assertTrue("the latest system notice", AppDriver.waitFor(
                () -> AppDriver.texts(tabs.getWindow().getDecorView()).contains("系统维护通知"), 10000));
        // the newer of the two activity notices
        assertTrue(AppDriver.texts(tabs.getWindow().getDecorView()).toString(),
                AppDriver.texts(tabs.getWindow().getDecorView()).contains("春季演出季开启"));
    }
}
