/*
 * Logs in a seeded phone number on the stub server, opens the favourites screen, and reads its
 * texts. The first test long-clicks a row, confirms the cancel dialog, and expects only that row
 * to disappear. The second sends raw touch down and up events spanning the long-press timeout. It
 * expects the dialog to open and no activity to start from the release. After each test, logout
 * resets the shared account so cases do not leak login state.
 */
package com.weltavan.niumowang.show.showfavour;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.MFAccountService;
import com.weltavan.module.base.MFV2DialogFragment;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The favourites screen lists the shows the logged-in user follows on the server; a long press unfollows one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavourTest {

    /**
     * Shared across both tests; started once and stopped after all of them.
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

    /** Each case starts logged out: the account lives on in the app's process-wide user manager. */
    @After
    public void logout() {
        // Runs after every test, pass or fail, so the next one starts logged out.
        MFAccountService.INSTANCE.logout();
    }

    @Test
    public void listsFollowedShows() throws Exception {
        Activity main = AppDriver.startToMain();
        // This seeded user's follows come from the stub server.
        LoginSteps.login(main, server, "13900000001");
        Activity favour = AppDriver.start(new Intent(main, FavourActivity.class));

        View root = favour.getWindow().getDecorView();
        assertTrue(String.join("|", AppDriver.texts(root)),
                AppDriver.waitFor(() -> String.join("|", AppDriver.texts(root)).contains("音乐剧《灯塔》中文版"), 10000));
        String texts = String.join("|", AppDriver.texts(root));
        assertTrue(texts, texts.contains("城市交响乐团新年音乐会"));
        assertFalse(texts, texts.contains("话剧《雨夜来客》"));

        RecyclerView list = favour.findViewById(R.id.favourRecyclerView);
        // Only laid-out children are scanned. Each row containing the title gets a long click.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", AppDriver.texts(list.getChildAt(i))).contains("音乐剧《灯塔》中文版")) list.getChildAt(i).performLongClick();
        }
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(favour, MFV2DialogFragment.class) != null, 3000));
        // The confirm button is found inside the dialog's own view tree, not the activity's.
        AppDriver.dialog(favour, MFV2DialogFragment.class).requireDialog().findViewById(R.id.luxSingleHintConfirm).performClick();
        // Waits until the unfollowed show's row is gone.
        assertTrue(AppDriver.waitFor(() -> !String.join("|", AppDriver.texts(root)).contains("音乐剧《灯塔》中文版"), 10000));
        // The other followed show remains, so only the confirmed row was removed.
        assertTrue(String.join("|", AppDriver.texts(root)).contains("城市交响乐团新年音乐会"));
    }

    @Test
    public void longPressOpensOnlyTheCancelDialog() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        Activity favour = AppDriver.start(new Intent(main, FavourActivity.class));

        View root = favour.getWindow().getDecorView();
        assertTrue(String.join("|", AppDriver.texts(root)),
                AppDriver.waitFor(() -> String.join("|", AppDriver.texts(root)).contains("城市交响乐团新年音乐会"), 10000));
        // Clears already queued started activities, so the final check sees only what the touch
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView list = favour.findViewById(R.id.favourRecyclerView);
        View row = null;
        // The last matching row wins. If none matches, row stays null and dispatchTouchEvent
        // throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", AppDriver.texts(list.getChildAt(i))).contains("城市交响乐团新年音乐会")) row = list.getChildAt(i);
        }
        // a finger held on the row past the long-press time, then lifted
        long down = SystemClock.uptimeMillis();
        // The down event is at (10, 10) in the row's coordinates, with no meta state.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the paused main looper past the long-press timeout plus 200 ms, so the posted
        // long-press check fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Reusing the same downTime makes the up event part of the same gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(favour, MFV2DialogFragment.class) != null, 3000));
        // getNextStartedActivity returns null when nothing was started; treating the release as a
        // tap would have opened a show detail.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull("no show detail opened, got " + started, started);
    }
}
