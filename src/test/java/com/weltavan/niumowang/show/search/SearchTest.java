/*
 * Types a keyword into the search box and simulates the soft keyboard by halving the display
 * height. It then checks that the association list shows the server's matching show. Next it
 * restores the height, presses search and follows the started activities to the main screen.
 * There, the shows-tab fragment must list the match and leave out another show. The stub server
 * lives for the whole class.
 */
package com.weltavan.niumowang.show.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.tabshow.ShowHomeV2Fragment;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDisplay;

/** A keyword typed on the search screen hints at the server's matching show, and searching lists it on the shows tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchTest {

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
    public void keywordListsMatchingShow() throws Exception {
        Activity main = AppDriver.startToMain();
        Activity search = AppDriver.start(new Intent(main, SearchActivity.class));
        ((EditText) search.findViewById(R.id.searchContent)).setText("灯塔");
        // In paused looper mode, work posted by the text change runs only once the main looper is
        // idled, so the keyword is processed before the layout changes.
        shadowOf(Looper.getMainLooper()).idle();
        // the soft keyboard comes up over half the screen: while it is up the box hints at the shows the words match
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // Integer halving, for example 640 becomes 320, stands in for a keyboard covering half the
        // screen.
        display.setHeight(height / 2);
        // Changing the display height does not notify the views by itself. Dispatching a global
        // layout lets the tree's layout listeners see the new height.
        search.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        View hints = search.findViewById(R.id.associateRecyclerView);
        assertTrue(AppDriver.waitFor(() -> hints.getVisibility() == View.VISIBLE
                && AppDriver.texts(hints).contains("音乐剧《灯塔》中文版"), 10000));
        // The full height is restored before searching, so the keyboard no longer counts as up
        // when the search action runs.
        display.setHeight(height);
        search.findViewById(R.id.searchAction).performClick();
        // The search action starts another activity; followAll yields the activity that ends up
        // shown, which must be the main screen.
        Activity shown = AppDriver.followAll(search, 3000);
        assertTrue("shows tab of the main screen, got " + shown, shown instanceof MainActivity);

        // Takes the first ShowHomeV2Fragment among the main screen's fragments. Optional.get
        // throws if there is none, which fails the test.
        View tab = ((FragmentActivity) shown).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShowHomeV2Fragment).findFirst().get().getView();
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(tab)).contains("音乐剧《灯塔》中文版"), 10000));
        String texts = String.join("|", AppDriver.texts(tab));
        // The other show must be absent, proving the tab lists only matching shows rather than
        // everything.
        assertFalse(texts, texts.contains("话剧《雨夜来客》"));
    }
}
