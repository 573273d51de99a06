/*
 * Drives the real app inside Robolectric against a stub HTTP server that starts once before the
 * test and stops after it. The test logs in, opens a show's detail through a deep link, then opens
 * the search screen and checks its texts. Paused looper mode holds posted main-thread work until
 * the looper is advanced. Because of that, each check polls with waitFor under a time limit
 * instead of reading the views once.
 */
package com.weltavan.niumowang.show.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.orderlist.OrderListTest;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The search page shows the city's hot keywords and activity from the server, and the show the user just viewed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchIndexTest {

    /**
     * Shared by the test in this class: set before it runs and stopped after it ends.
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
    public void hotKeywordsAndRecentViews() throws Exception {
        Activity main = AppDriver.startToMain();
        OrderListTest.logIn(server, main);
        // The package is set to this app's own, so the link resolves only within the app. Show
        // s1004 is the one the search page must later list as the recent view.
        Activity detail = AppDriver.openLink(new Intent(Intent.ACTION_VIEW, Uri.parse("moretickets://moretickets.com/show_detail?showId=s1004"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Waits up to 10000 ms for the show's title, so the detail page has loaded before the
        // search screen opens.
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(detail.getWindow().getDecorView())).contains("森林音乐会"), 10000));

        Activity search = AppDriver.start(new Intent(main, SearchActivity.class));
        assertTrue("hot keywords, activity and the recent view, got " + AppDriver.texts(search.getWindow().getDecorView()),
                AppDriver.waitFor(() -> {
                    String all = String.join("|", AppDriver.texts(search.getWindow().getDecorView()));
                    // All view texts are joined with "|" so that one contains check covers every
                    // view. The keyword "篮球" must be absent, so a list that merely shows every
                    // keyword fails the check. The recent view must appear with its full title.
                    return all.contains("演唱会") && all.contains("亲子") && !all.contains("篮球")
                            && all.contains("新人礼包") && all.contains("亲子童话剧《森林音乐会》");
                }, 10000));
    }
}
