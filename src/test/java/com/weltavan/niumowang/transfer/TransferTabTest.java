/*
 * Taps the 转票 tab on the main screen, which must show the resale shows as laid-out rows of its
 * list. Then its head entries are tapped by their words: one opens transfer search, the other,
 * after login, the user's transfer orders.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transferorderlist.TransferOrderListActivity;
import com.weltavan.niumowang.transfer.transfersearch.TransferSearchActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Tapping the 转票 tab shows the city's shows open for resale as rows of its list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferTabTest {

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
    public void transferTabListsTheCitysResaleShows() throws Exception {
        Activity main = AppDriver.startToMain();
        // Searched only under the bottom bar, so other texts with the same word on main are not
        // hit.
        View tab = TransferSteps.find(main.findViewById(R.id.bottomView), "转票");
        assertTrue("a 转票 tab", tab != null);
        // Climbs from the label to the tab item directly under the bar, so the tap lands on the
        // item's own click handler.
        while (!(tab.getParent() instanceof com.weltavan.niumowang.widget.BottomTabViewGroup)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        View list = main.findViewById(R.id.transferRecycleView);
        // A nonzero height and isShown make the rows count only once the list is laid out and
        // visible, not merely filled.
        assertTrue("the resale shows as rows: " + AppDriver.texts(list), AppDriver.waitFor(() -> {
            String rows = String.join("|", AppDriver.texts(list));
            return list.isShown() && list.getHeight() > 0 && rows.contains("星光巡回演唱会 上海站") && rows.contains("话剧《雨夜来客》");
        }, 10000));

        // the head's two entries, by their words: 我要转票 opens the transfer search, 我的转票 the user's transfer orders
        TransferSteps.find(list, "我要转票").performClick();
        // followAll from main returns the search screen the entry started.
        Activity search = AppDriver.followAll(main, 3000);
        assertTrue("transfer search, got " + search, search instanceof TransferSearchActivity);
        // Login comes after the search check and before the orders entry is tapped.
        LoginSteps.login(main, server, "13900000001");
        // The same list view is searched again, since find walks views directly.
        TransferSteps.find(list, "我的转票").performClick();
        Activity orders = AppDriver.followAll(main, 3000);
        assertTrue("transfer orders, got " + orders, orders instanceof TransferOrderListActivity);
    }
}
