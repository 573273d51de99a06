/*
 * Logs in, opens the feedback screen by route, types a comment and sends it from the title bar. It
 * then checks the stub server's record of feedback for that phone. The screen shows a count
 * derived from the text's length, and that count is checked before sending.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.hjq.bar.TitleBar;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.other.feedback.FeedbackActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** A logged-in user writes feedback and sends it; the server keeps the text and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class FeedbackTest {

    private static final String PHONE = "13912340006";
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
    public void sentFeedbackReachesTheServer() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        Router.build("feedback").go(main);
        Activity feedback = AppDriver.followAll(main, 3000);
        assertTrue("feedback screen, got " + feedback, feedback instanceof FeedbackActivity);
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("选座页面加载有点慢");
        // The nine-character text against a 200 limit gives 200 - 9 = 191, which must appear among
        // the screen's texts.
        assertTrue(AppDriver.texts(feedback.getWindow().getDecorView()).contains(String.valueOf(200 - 9)));

        ((TitleBar) feedback.findViewById(R.id.titleView)).getRightView().performClick();
        // The screen finishing is taken as the sign that sending succeeded.
        assertTrue("sent and closed", AppDriver.waitFor(feedback::isFinishing, 10000));
        // Exactly one feedback entry is recorded for the phone, and its "comment" field equals the
        // typed text.
        assertEquals(1, server.feedbacks(PHONE).size());
        assertEquals("选座页面加载有点慢", server.feedbacks(PHONE).get(0).get("comment").getAsString());
    }
}
