/*
 * Logs in, opens the unpaid-orders screen and presses its pay button. It then finds the cashier
 * PaymentDialog attached to that screen and waits for the dialog to show the order's title and the
 * server's two pay methods.
 */
package com.weltavan.niumowang.order.orderpay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.orderlist.OrderListTest;
import com.weltavan.niumowang.order.orderlock.OrderLockV2Activity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** "pay" on an unpaid order opens the cashier with the order and the pay methods the server offers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class PaymentDialogTest {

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
    public void cashierShowsTheServersPayMethods() throws Exception {
        Activity main = AppDriver.startToMain();
        OrderListTest.logIn(server, main);
        Activity lock = AppDriver.start(new Intent(main, OrderLockV2Activity.class));
        // Waits for the button view to exist, since the rows are filled in after the server
        // replies.
        assertTrue("the unpaid order's pay button", AppDriver.waitFor(() -> lock.findViewById(R.id.tvToPayment) != null, 10000));

        lock.findViewById(R.id.tvToPayment).performClick();
        // The cashier is looked up as a dialog of the lock activity, with a 5000 ms limit.
        assertTrue("the cashier opens", AppDriver.waitFor(() -> AppDriver.dialog(lock, PaymentDialog.class) != null, 5000));
        PaymentDialog cashier = AppDriver.dialog(lock, PaymentDialog.class);
        assertNotNull(cashier);
        // Texts are read from the dialog's own window, because a dialog's views are not in the
        // activity's decor view.
        assertTrue("the order and the server's pay methods are shown, got "
                        + AppDriver.texts(cashier.requireDialog().getWindow().getDecorView()),
                AppDriver.waitFor(() -> {
                    String all = String.join("|", AppDriver.texts(cashier.requireDialog().getWindow().getDecorView()));
                    return all.contains("话剧《雨夜来客》") && all.contains("花呗") && all.contains("支付宝");
                }, 10000));
    }
}
