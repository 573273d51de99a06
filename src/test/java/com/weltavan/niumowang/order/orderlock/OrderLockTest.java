/*
 * Logs in the shared order-list user and opens the unpaid-orders screen. It waits for that user's
 * unpaid order and the count line, then presses the cancel-all button. The screen must finish, and
 * the server must record order o90001 as Canceled.
 */
package com.weltavan.niumowang.order.orderlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.orderlist.OrderListTest;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The unpaid orders screen lists the user's unpaid order; "cancel them all" cancels it on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderLockTest {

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
    public void unpaidOrderIsListedAndCanceled() throws Exception {
        Activity main = AppDriver.startToMain();
        // Logs in as OrderListTest.PHONE, which is why the order state below is looked up under
        // that phone.
        OrderListTest.logIn(server, main);

        // what Router.build("route_order_lock") starts
        Activity lock = AppDriver.start(new Intent(main, OrderLockV2Activity.class));
        assertTrue("the unpaid order is listed, got " + AppDriver.texts(lock.getWindow().getDecorView()),
                AppDriver.waitFor(() -> {
                    String all = String.join("|", AppDriver.texts(lock.getWindow().getDecorView()));
                    return all.contains("话剧《雨夜来客》") && all.contains("您还有1笔待支付订单未完成");
                }, 10000));

        // llNext is the button that cancels all the listed orders.
        lock.findViewById(R.id.llNext).performClick();
        assertTrue("the screen closes once the server canceled the order", AppDriver.waitFor(lock::isFinishing, 10000));
        // Checked after the screen finishes, so the cancel reached the server before the screen
        // closed.
        assertEquals("Canceled", server.orderState(OrderListTest.PHONE, "o90001"));
    }
}
