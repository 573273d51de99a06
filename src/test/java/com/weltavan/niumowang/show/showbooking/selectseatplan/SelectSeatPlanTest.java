package com.weltavan.niumowang.show.showbooking.selectseatplan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.app.entity.internal.OrderItemPost;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showbuy.ShowBuyActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The ticket choice started as the show detail starts it lists the session's seat plans and the sellers of the first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class SelectSeatPlanTest {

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
    public void listsPlansAndSellers() throws Exception {
        Activity main = AppDriver.startToMain();
        // what the show detail's buy button sends for a show with one session
        ShowEn show = new ShowEn();
        show.setShowOID("s1001");
        show.setShowName("星光巡回演唱会 上海站");
        ShowSessionGrabEn session = new ShowSessionGrabEn();
        session.setShowOID("s1001");
        session.setShowSessionOID("s1001-1");
        OrderItemPost item = new OrderItemPost(show); // the order item type the show detail sends (its BaseOrderItem is not built)
        item.setShowSessionEn(session);
        Activity plans = AppDriver.start(new Intent(main, SelectSeatPlanActivity.class).putExtra("ensure:buy:orderitem", item));
        assertTrue("the session's seat plans and a seller's ticket, got " + AppDriver.texts(plans.getWindow().getDecorView()),
                AppDriver.waitFor(() -> {
                    String all = String.join("|", AppDriver.texts(plans.getWindow().getDecorView()));
                    return all.contains("看台380") && all.contains("内场1280")
                            && AppDriver.texts(plans.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("¥") && t.contains("380") && t.endsWith("/张"));
                }, 10000));
    }

    @Test
    public void pickTicketLoadsSessionsWhenShownAgainAfterAFailedLoad() throws Exception {
        Activity main = AppDriver.startToMain();
        ShowEn show = new ShowEn();
        show.setShowOID("s1001");
        show.setShowName("星光巡回演唱会 上海站");
        // the network is down when the grab ticket choice opens: its session list fails
        int port = java.net.URI.create(server.origin()).getPort();
        server.stop();
        ActivityController<ShowBuyActivity> pick = Robolectric.buildActivity(ShowBuyActivity.class,
                new Intent(main, ShowBuyActivity.class).putExtra("show:show", show)).setup();
        SwipeRefreshLayout refresh = pick.get().findViewById(R.id.pullrefreshLayout);
        assertTrue("the failed load ends", AppDriver.waitFor(() -> !refresh.isRefreshing(), 10000));
        server = StubServer.start(port);
        // back on the screen with the network up: the sessions and their seat plans load
        pick.pause().resume();
        View root = pick.get().getWindow().getDecorView();
        assertTrue("the session's seat plans, got " + AppDriver.texts(root),
                AppDriver.waitFor(() -> String.join("|", AppDriver.texts(root)).contains("看台380") && !refresh.isRefreshing(), 10000));
    }
}
