package com.weltavan.niumowang.show.showbooking.selectseatplan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.app.entity.internal.OrderItemPost;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** S6: the ticket choice started as the show detail starts it lists the session's seat plans and the sellers of the first. */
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
}
