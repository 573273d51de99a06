/*
 * Opens the about screen by route and checks that a text starts with the version label followed by
 * the app's version name. It then taps the agreement link and checks that a new screen opened
 * whose data:url extra is the privacy summary page under the server's origin.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.other.about.AboutActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The about screen shows the app's version; its privacy summary link opens the server's summary page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class AboutTest {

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
    public void showsVersionAndOpensPrivacySummary() throws Exception {
        Activity main = AppDriver.startToMain();
        Router.build("about").go(main);
        Activity about = AppDriver.followAll(main, 3000);
        assertTrue("about screen, got " + about, about instanceof AboutActivity);
        // Read from the app manager, so the check follows whatever version the build reports.
        String version = NMWAppManager.get().getVersionName();
        assertTrue(AppDriver.texts(about.getWindow().getDecorView()).toString(),
                AppDriver.texts(about.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("版本名：" + version)));

        // The link is tvAgreement from the other module's R.
        about.findViewById(R.id.tvAgreement).performClick();
        Activity web = AppDriver.followAll(about, 3000);
        // Only proves that a different activity opened; the URL check below ties it to the summary
        // page.
        assertTrue("web screen, got " + web, web != about);
        // The expected URL is built on server.origin(), so the page must be served by this server.
        assertEquals(server.origin() + "/package-agreement/common-agreement/common-agreement?type=summary_of_privacy_policy",
                web.getIntent().getStringExtra("data:url"));
    }
}
