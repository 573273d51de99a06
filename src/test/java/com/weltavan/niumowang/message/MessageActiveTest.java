/*
 * Checks, after login, that the promo notices screen opened through the "message_activity" route
 * lists the server's promos with the newer one above the older one and shows a promo's body text.
 * It then checks that tapping one row marks only that promo read on the server. A private helper
 * opens the screen, and a recursive search finds a text view by its exact text.
 */
package com.weltavan.niumowang.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.message.msgactive.MessageActiveActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The promo notices screen lists the server's promos newest first; opening one marks it read. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class MessageActiveTest {

    private static final String PHONE = "13900000001";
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
    public void listsTheServersPromosAndMarksOneRead() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        Activity promos = open(main);
        assertTrue("the server's promos are listed", AppDriver.waitFor(
                () -> AppDriver.texts(promos.getWindow().getDecorView()).contains("音乐剧周"), 10000));
        List<String> texts = AppDriver.texts(promos.getWindow().getDecorView());
        // indexOf follows the depth-first order of the view tree, so a smaller index means the
        // newer promo is laid out earlier.
        assertTrue("newest first: " + texts, texts.indexOf("春季演出季开启") < texts.indexOf("音乐剧周"));
        assertTrue(texts.contains("音乐剧专场上新，部分场次8折起。"));

        // Still unread before the tap, so the later read state comes from it.
        assertFalse(server.hasRead(PHONE, "msg-a2"));
        View row = find(promos.getWindow().getDecorView(), "音乐剧周");
        // The matched text view may have no click listener, so the loop climbs to the first
        // ancestor that has one; null if none, which assertNotNull reports.
        while (row != null && !row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertNotNull(row);
        row.performClick();
        // Polled for up to 10000 ms, since the read mark reaches the server asynchronously.
        assertTrue("the server marks it read", AppDriver.waitFor(() -> server.hasRead(PHONE, "msg-a2"), 10000));
        // The other promo stays unread, so only the tapped one was marked.
        assertFalse(server.hasRead(PHONE, "msg-a1"));
    }

    /**
     * Opens the screen through the route and fails at once if a different screen was opened.
     */
    private static Activity open(Activity from) throws Exception {
        Router.build("message_activity").go(from);
        Activity notices = AppDriver.followAll(from, 3000);
        assertTrue("promo notices, got " + notices, notices instanceof MessageActiveActivity);
        return notices;
    }

    /**
     * Depth-first in child order, it returns the first TextView whose text equals the given string
     * exactly, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
