package com.weltavan.niumowang.order.ensurebuy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.weltavan.module.route.info.EnsureBuyPostInfo;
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

/** O1: confirming 2 tickets of a 380 seat plan shows the total the server's price items make (tickets + fee). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class EnsureBuyTest {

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
    public void totalIsPricedByTheServer() throws Exception {
        Activity main = AppDriver.startToMain();
        OrderListTest.logIn(server, main);

        // what the seat selection sends to order_confirm: first seat plan of the first session of s1001, 2 tickets
        EnsureBuyPostInfo post = EnsureBuyPostInfo.newInstance(false, 2, "s1001-1-1", "s1001", "s1001-1",
                "星光巡回演唱会 上海站", null);
        Activity confirm = AppDriver.start(new Intent(main, EnsureBuyActivity.class).putExtra("ensure:buy:orderitemv2", post));

        TextView total = confirm.findViewById(R.id.totalPrice);
        // 2 x 380 for the tickets and 2 x 10 service fee, as the server's price items say
        assertTrue("total from the server's price items, got " + total.getText() + " "
                        + AppDriver.texts(confirm.getWindow().getDecorView()),
                AppDriver.waitFor(() -> "780.00".contentEquals(total.getText()), 15000));
        assertTrue(String.join("|", AppDriver.texts(confirm.getWindow().getDecorView())).contains("服务费"));
    }
}
