/*
 * Opens the help centre by route without logging in, and checks that its WebView loads the FAQ
 * page from the stub server's origin.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.other.question.QuestionActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The help centre loads the FAQ page of the app's server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class QuestionTest {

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
    public void loadsTheFaqPage() throws Exception {
        Activity main = AppDriver.startToMain();
        Router.build("other_question").go(main);
        Activity faq = AppDriver.followAll(main, 3000);
        assertTrue("FAQ screen, got " + faq, faq instanceof QuestionActivity);
        WebView web = faq.findViewById(R.id.webview);
        // Loading may start after the activity is created, so the last URL is polled until it is
        // set.
        assertTrue(AppDriver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        // The URL must be the stub server's origin followed by "/aq.html".
        assertEquals(server.origin() + "/aq.html", shadowOf(web).getLastLoadedUrl());
    }
}
