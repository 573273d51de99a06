/*
 * Books from a show's detail page, reached by app link, through the session choice to the seat
 * choice. find locates a visible view by its exact text, and count counts texts containing a part.
 * pendingSession reopens s1004's session list and picks its 14:30 session. The reminder part logs
 * in, then opens that page twice: once to set the reminder and once to see it kept.
 */
package com.weltavan.niumowang.show.showbooking;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatActivity;
import com.weltavan.niumowang.show.showbooking.selectsession.SelectSessionV2Activity;
import com.weltavan.niumowang.show.showdetail.ShowDetailV2Activity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * From a show's detail page, Buy opens the session choice with the show's sessions from the server;
 * confirming a session opens the seat/ticket choice listing that session's seat plans. A session not yet on sale offers
 * a logged-in user its sale reminder, shown as set when the page opens again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectSessionTest {

    /**
     * Shared across the class; started before any test and stopped after all of them.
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
    public void buyListsSessionsThenSeatPlans() throws Exception {
        AppDriver.startToMain();
        // An https link on the app's own host; setting the package keeps its resolution inside
        // this app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-backend.example/show_detail?showId=s1001"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity detail = AppDriver.openLink(link);
        assertTrue("show detail screen, got " + detail, detail instanceof ShowDetailV2Activity);
        // Waits until the buy button is visible, because find skips views that are not VISIBLE and
        // clicking earlier would hit null.
        assertTrue(AppDriver.waitFor(() -> find(detail.getWindow().getDecorView(), "立即购买") != null, 10000));

        find(detail.getWindow().getDecorView(), "立即购买").performClick();
        Activity sessions = AppDriver.followAll(detail, 5000);
        assertTrue("session choice, got " + sessions, sessions instanceof SelectSessionV2Activity);
        View root = sessions.getWindow().getDecorView();
        // s1001 plays at 19:30 on two days; both sessions are listed
        assertTrue(AppDriver.waitFor(() -> count(root, "19:30") >= 2, 10000));
        // enabled returns false for null, so a confirm button that is not yet laid out keeps the
        // wait going.
        assertTrue(AppDriver.waitFor(() -> enabled(find(root, "确定")), 10000));

        find(root, "确定").performClick();
        Activity seats = AppDriver.followAll(sessions, 5000);
        assertTrue("seat choice, got " + seats, seats instanceof SelectSeatActivity);
        View seatRoot = seats.getWindow().getDecorView();
        // Both seat plans come from the chosen session. The first is waited for, and the second is
        // read once it has rendered.
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(seatRoot)).contains("看台380"), 10000));
        String texts = String.join("|", AppDriver.texts(seatRoot));
        assertTrue(texts, texts.contains("内场1280"));

        // s1004's 14:30 session is not on sale yet: its sale reminder, set, then shown as set when the page opens again
        LoginSteps.login(seats, server, "13900000001");
        TextView remind = pendingSession();
        // Before the click, the button shows "开售提醒" and is enabled.
        assertTrue(AppDriver.waitFor(() -> "开售提醒".contentEquals(remind.getText()) && remind.isEnabled(), 10000));
        remind.performClick();
        // The same view object changes after the click: the label becomes "已设置提醒" and the button
        // is disabled.
        assertTrue(AppDriver.waitFor(() -> "已设置提醒".contentEquals(remind.getText()) && !remind.isEnabled(), 10000));
        // A freshly opened page has no client state of its own, so the set label must come from
        // the server.
        TextView reminded = pendingSession();
        assertTrue(AppDriver.waitFor(() -> "已设置提醒".contentEquals(reminded.getText()) && !reminded.isEnabled(), 10000));
    }

    /** Opens s1004's sessions from its detail and picks the 14:30 one; its reminder button. */
    private static TextView pendingSession() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-backend.example/show_detail?showId=s1004"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity detail = AppDriver.openLink(link);
        assertTrue(AppDriver.waitFor(() -> find(detail.getWindow().getDecorView(), "立即购买") != null, 10000));
        find(detail.getWindow().getDecorView(), "立即购买").performClick();
        Activity sessions = AppDriver.followAll(detail, 5000);
        ViewGroup list = sessions.findViewById(com.weltavan.niumowang.show.R.id.sessionPickRv);
        // Rows lay out asynchronously, so the loop waits for a 14:30 row before scanning the
        // children.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).stream().anyMatch(t -> t.contains("14:30")), 10000));
        // Only laid-out children are scanned. Every matching row's selector is clicked; if none
        // matches, nothing is picked and the button is still returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppDriver.texts(row).stream().anyMatch(t -> t.contains("14:30"))) {
                row.findViewById(com.weltavan.niumowang.show.R.id.llShowSessionSelector).performClick();
            }
        }
        // The button is looked up on the whole screen, not in the row; callers wait on its label
        // and enabled state.
        return sessions.findViewById(com.weltavan.niumowang.show.R.id.pendingBtn);
    }

    private static boolean enabled(View v) {
        return v != null && v.isEnabled();
    }

    /** The visible view whose text is exactly this, or null. */
    private static View find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text under an invisible parent is
        // never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is exact after trimming: " 确定 " matches "确定", but "确定选择" does not. A null text
        // becomes "null" through String.valueOf.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first search that returns the first match in child order.
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int count(View root, String part) {
        int n = 0;
        // Counts views, not occurrences: two session rows each showing "19:30" give 2, and one
        // view containing it twice gives 1.
        for (String t : AppDriver.texts(root)) if (t.contains(part)) n++;
        return n;
    }
}
