/*
 * Drives the app under Robolectric against a stub server that is started once for the class and
 * stopped after it. The single test logs the seed user in, opens the system notices screen through
 * the router and checks that the server's notice title and body are listed. It then long-presses
 * that notice's row, confirms the delete dialog, and opens the screen again to show the notice is
 * gone from the server as well as from the list. Each check polls with AppDriver.waitFor, and its
 * result is asserted so that a condition never met fails with the given message.
 */
package com.weltavan.niumowang.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.module.base.MFV2DialogFragment;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.message.msgsystem.MessageSystemActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The system notices screen lists the server's notices for the user, and deletes one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class MessageSystemTest {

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
    public void listsTheServersNoticesAndDeletesOne() throws Exception {
        Activity main = AppDriver.startToMain();
        // The phone number selects the stub server's seed user, whose notices the assertions below
        // expect.
        LoginSteps.login(main, server, "13900000001");

        Activity notices = open(main);
        assertTrue("the server's notice is listed", AppDriver.waitFor(
                () -> AppDriver.texts(notices.getWindow().getDecorView()).contains("系统维护通知"), 10000));
        // Read once, without waiting: the wait above already saw the list rendered.
        assertTrue(AppDriver.texts(notices.getWindow().getDecorView()).contains("本周日凌晨2:00-4:00系统维护，期间暂停购票。"));

        View row = find(notices.getWindow().getDecorView(), "系统维护通知");
        // The matched view is the title's text view; climbing parents reaches the first ancestor
        // with a long-press handler, the row; with no such ancestor row ends null and the next
        // assert fails.
        while (row != null && !row.isLongClickable()) {
            row = (View) row.getParent();
        }
        assertNotNull(row);
        row.performLongClick();
        assertTrue("asks to delete", AppDriver.waitFor(() -> AppDriver.dialog(notices, MFV2DialogFragment.class) != null, 3000));
        // The dialog is found by its fragment class; luxAlertConfirm is its confirm button.
        AppDriver.dialog(notices, MFV2DialogFragment.class).requireDialog().findViewById(R.id.luxAlertConfirm).performClick();
        assertTrue("gone from the list", AppDriver.waitFor(
                () -> !AppDriver.texts(notices.getWindow().getDecorView()).contains("系统维护通知"), 3000));
        notices.finish();

        // A second, fresh screen shows whether the delete reached the server, not just the first
        // screen's list.
        Activity again = open(main);
        assertTrue("the server has no notices left", AppDriver.waitFor(
                () -> AppDriver.texts(again.getWindow().getDecorView()).contains("暂无消息通知哦"), 10000));
        assertFalse(AppDriver.texts(again.getWindow().getDecorView()).contains("系统维护通知"));
    }

    private static Activity open(Activity from) throws Exception {
        // Opens the screen by its route name; followAll returns the activity that followed, and
        // the type check makes a wrong route fail with what actually opened.
        Router.build("message_system").go(from);
        Activity notices = AppDriver.followAll(from, 3000);
        assertTrue("system notices, got " + notices, notices instanceof MessageSystemActivity);
        return notices;
    }

    /**
     * Depth-first in child order, returning the first text view whose whole text equals text;
     * contentEquals compares any CharSequence, such as styled text. Partial matches do not count,
     * and null means none was found.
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
