/*
 * Routes the main screen to its shows tab, waits for a category, and taps "more". The test
 * captures the for-result request and follows to the category picker. It clicks the nearest
 * clickable ancestor of the picked category's text. Robolectric does not return results
 * automatically, so the picker's result is handed back to the main screen by hand. The tab must
 * then list a show of that category and leave out one it showed before.
 */
package com.weltavan.niumowang.show.showcategory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.tabshow.ShowHomeV2Fragment;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/** "all categories" lists the server's categories; picking one shows that category's shows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CategoryPickTest {

    /**
     * Shared across the class's test; set in startServer and stopped in stopServer.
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
    public void pickedCategoryListsItsShows() throws Exception {
        Activity main = AppDriver.startToMain();
        // The route targets the main screen with TAB_TYPE set to shows. Afterwards, the test keeps
        // using the original main activity and its fragments.
        Router.build("app_main").with("TAB_TYPE", "shows").go(main);
        AppDriver.followAll(main, 3000);
        View tab = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShowHomeV2Fragment).findFirst().get().getView();
        // The category row has loaded once "音乐剧" appears among the tab's texts.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab).contains("音乐剧"), 10000));

        tab.findViewById(R.id.categoryMore).performClick();
        // The request is peeked, not consumed, before following, so its intent is still at hand
        // for receiveResult below.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        Activity picker = AppDriver.followAll(main, 3000);
        assertTrue("category picker, got " + picker, picker instanceof ShowCategoryActivity);
        View grid = picker.findViewById(R.id.categoryRv);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(grid).contains("话剧歌剧"), 5000));
        View item = find(grid, "话剧歌剧");
        // Climbs from the text view to the nearest ancestor with a click listener. If find
        // returned null this throws at once; if no ancestor has a listener, the cast of a non-View
        // parent throws.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Picking a category finishes the picker, which is where its result is set.
        assertTrue(picker.isFinishing());
        // Replays the picker's result code and intent to the main activity against the original
        // request, as Robolectric would not deliver them on finish.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertTrue(String.join("|", AppDriver.texts(tab)),
                AppDriver.waitFor(() -> String.join("|", AppDriver.texts(tab)).contains("话剧《雨夜来客》"), 10000));
        // The show seen before the pick must be gone, proving the list was replaced rather than
        // extended.
        assertFalse(String.join("|", AppDriver.texts(tab)).contains("音乐剧《灯塔》中文版"));
    }

    private static View find(View v, String text) {
        // The match is exact and untrimmed, and visibility is not checked.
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
