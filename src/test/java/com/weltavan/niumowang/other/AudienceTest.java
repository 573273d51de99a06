/*
 * Drives the audience screens end to end against a stub server started once for the class. The
 * test logs in, opens the list, waits for the server's existing audience, adds a new one with an
 * ID type picked from a dialog, and then deletes the original entry. The looper is paused, so
 * every check polls through AppDriver.waitFor with a timeout. The add screen's result is handed
 * back to the list by hand before the list is checked again. Two helpers flatten a window's
 * visible texts and find the first visible TextView containing a substring.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.other.audience.AddAudienceActivity;
import com.weltavan.niumowang.other.audience.AudienceActivity;
import com.weltavan.niumowang.other.audience.dialog.IdTypeChooseDialog;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;
import com.hjq.bar.TitleBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The native audience list shows the server's audiences; one is added with an ID type from the server, one deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class AudienceTest {

    /**
     * Set in startServer before any test runs, read by the test for login, and stopped in
     * stopServer.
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
    public void audienceIsAddedAndDeleted() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000003");
        Activity list = AppDriver.start(new Intent(main, AudienceActivity.class));
        // The list loads asynchronously, so this polls for up to ten seconds. Joining the texts
        // with "|" lets contains match inside any label, and the failure message shows what was on
        // screen.
        assertTrue("the user's audience: " + texts(list), AppDriver.waitFor(() -> texts(list).contains("李小明"), 10000));

        ((TitleBar) list.findViewById(R.id.aaTitle)).getRightView().performClick();
        // The assertion below proves that the title bar's right action opened the add screen.
        Activity add = AppDriver.followAll(list, 3000);
        assertTrue("add audience, got " + add, add instanceof AddAudienceActivity);
        add.findViewById(R.id.aaIdTypeLayout).performClick();
        assertTrue("the ID types from the server", AppDriver.waitFor(() -> {
            IdTypeChooseDialog d = AppDriver.dialog(add, IdTypeChooseDialog.class);
            return d != null && find(d.requireDialog().getWindow().getDecorView(), "护照") != null;
        }, 10000));
        // The matched TextView sits inside the row. The loop climbs to the first ancestor whose
        // parent is the RecyclerView and clicks that row view instead.
        View passport = find(AppDriver.dialog(add, IdTypeChooseDialog.class).requireDialog().getWindow().getDecorView(), "护照");
        while (!(passport.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) passport = (View) passport.getParent();
        passport.performClick();
        assertTrue(AppDriver.waitFor(() -> "护照".contentEquals(((TextView) add.findViewById(R.id.aaIdTypeTv)).getText()), 3000));
        ((EditText) add.findViewById(R.id.aaNameEt)).setText("王芳");
        ((EditText) add.findViewById(R.id.aaIdNoEt)).setText("E12345678");
        ((EditText) add.findViewById(R.id.aaPhone)).setText("13900000004");
        add.findViewById(R.id.aaSaveTv).performClick();
        assertTrue("saved", AppDriver.waitFor(add::isFinishing, 10000));
        // The finished add screen's result code and intent are passed to the list through its
        // shadow, so the list's result handling runs as it would when returning from a real
        // screen.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue("the new audience is listed: " + texts(list), AppDriver.waitFor(
                () -> texts(list).contains("王芳") && texts(list).contains("护照") && texts(list).contains("李小明"), 10000));

        // This uses the same climb as for the passport label, here to reach the row that holds the
        // delete button.
        View row = find(list.findViewById(R.id.aaRecycler), "李小明");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.aiDelete).performClick();
        // Deletion first asks for confirmation. The positive button is clicked only after the
        // latest dialog is an AlertDialog and is showing.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // This passes only when the deleted name is gone and the added name is still listed.
        assertTrue("deleted on the server: " + texts(list), AppDriver.waitFor(
                () -> !texts(list).contains("李小明") && texts(list).contains("王芳"), 10000));
    }

    /**
     * A joined String, unlike the List form in the other tests, so contains matches substrings
     * across labels.
     */
    private static String texts(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }

    /**
     * Searches depth first, with children in index order. Any view that is not VISIBLE prunes its
     * whole subtree. Returns the first TextView whose text contains the substring, or null if none
     * does.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
