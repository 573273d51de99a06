/*
 * Logs in, opens the order list and taps the visible status text 待出票 of the paid order. The test
 * expects the order timeline screen to open and to show the server's submitted step and payment
 * step for that order. find is the only lookup here; it skips hidden views.
 */
package com.weltavan.niumowang.order.orderprocess;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.orderlist.OrderListTest;
import com.weltavan.niumowang.order.orderlist.OrderListV2Activity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Tapping an order's status on the order list opens that order's timeline from the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderProcessTest {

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
    public void orderStatusOpensTimeline() throws Exception {
        Activity main = AppDriver.startToMain();
        OrderListTest.logIn(server, main);
        Activity list = AppDriver.start(new Intent(main, OrderListV2Activity.class));
        View root = list.getWindow().getDecorView();
        // Waits for a visible status view, because the rows are filled in after the server
        // replies.
        assertTrue(AppDriver.waitFor(() -> find(root, "待出票") != null, 10000));

        // find is run again here because the earlier lookup's result stayed inside the lambda.
        find(root, "待出票").performClick(); // o90002, paid
        Activity track = AppDriver.followAll(list, 3000);
        assertTrue("order timeline, got " + track, track instanceof OrderProcessDetailActivity);
        View view = track.getWindow().getDecorView();
        assertTrue("the paid order's steps, got " + AppDriver.texts(view), AppDriver.waitFor(() -> {
            String all = String.join("|", AppDriver.texts(view));
            return all.contains("订单已提交") && all.contains("支付成功");
        }, 10000));
    }

    /**
     * Any view that is not VISIBLE is skipped together with its whole subtree, so a status word
     * inside a hidden row never matches.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // String.valueOf turns null text into "null", and trim drops surrounding spaces, so " 待出票
        // " still matches.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
