/*
 * Drives the grab-order confirm page for the seed user against a stub server shared by the class.
 * The page is started with an order item built from JSON (a show, a session, a seat plan and a
 * count of 2), and the test waits for its server price and the seed address before agreeing and
 * submitting. The server's grab order must carry that session and quantity. The cashier dialog
 * that follows must show the page's total and a Huabei method, and paying must add payments to the
 * server's grab order. Last, the grab-order list, opened by route, shows the order's status.
 */
package com.weltavan.niumowang.order.ensurebuygrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.internal.OrderItemPost;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.orderpay.PaymentDialog;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The grab-order confirm page, priced by the server, places the grab order, whose cashier asks the page's total and pays it; the grab-order list shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class EnsureBuyGrapTest {

    private static final String PHONE = "13900000001";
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
    public void submittedGrabOrderIsListed() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);
        // Gson fills only the nested ids and the count given in the JSON; every other field of the
        // post keeps its default.
        OrderItemPost post = new Gson().fromJson("{\"showEn\":{\"showOID\":\"s1001\"},\"showSessionEn\":{\"showSessionOID\":\"s1001-1\"},"
                + "\"seatPlanEn\":{\"seatPlanOID\":\"s1001-1-1\"},\"count\":2}", OrderItemPost.class);
        Activity confirm = AppDriver.start(new Intent(main, EnsureBuyGrapTicketActivity.class).putExtra("ensure:buy:orderitem", post));

        TextView total = confirm.findViewById(R.id.totalPrice);
        // A non-empty total means the server's price has arrived.
        assertTrue("priced", AppDriver.waitFor(() -> total.getText().length() > 0, 10000));
        // the seed address loads on its own request: the page asks for one before it submits
        assertTrue("address shown", AppDriver.waitFor(() -> String.join("|", AppDriver.texts(confirm.getWindow().getDecorView())).contains("示例路"), 15000));
        // Clicks only when the agreement is not already selected, so a box ticked by default is
        // left alone.
        if (!confirm.findViewById(R.id.agreementIv).isSelected()) confirm.findViewById(R.id.agreementIv).performClick();
        confirm.findViewById(R.id.nextBtn).performClick();

        // The result is kept so the failure message can include the latest toast and the page's
        // texts, which show why the submit did not go through.
        boolean made = AppDriver.waitFor(() -> !server.grabOrders(PHONE).isEmpty(), 20000);
        assertTrue("grab order made; toast " + ShadowToast.getTextOfLatestToast()
                + " page " + AppDriver.texts(confirm.getWindow().getDecorView()), made);
        // get(0) is the grab order just made, since the wait above ended on the list's first
        // entry.
        assertEquals("s1001-1", server.grabOrders(PHONE).get(0).get("sessionId").getAsString());
        assertEquals(2, server.grabOrders(PHONE).get(0).get("qty").getAsInt());

        // for the grab order: the cashier asks the total the confirm page showed, with the server's pay methods
        assertTrue("cashier", AppDriver.waitFor(() -> AppDriver.dialog(confirm, PaymentDialog.class) != null, 5000));
        View cashier = AppDriver.dialog(confirm, PaymentDialog.class).requireDialog().getWindow().getDecorView();
        // Built from the shown total through Float, so its text follows Float.toString: a total of
        // 181.10 becomes 181.1, giving ￥181.1, which the cashier must show in that same form.
        String amount = "￥" + Float.parseFloat(total.getText().toString());
        assertTrue("cashier shows " + amount + ", got " + AppDriver.texts(cashier), AppDriver.waitFor(() -> {
            String all = String.join("|", AppDriver.texts(cashier));
            return all.contains(amount) && all.contains("花呗");
        }, 10000));
        // paying (Alipay, the server's choice) asks the server to pay the grab order's transaction
        cashier.findViewById(R.id.payToNext).performClick();
        // The server adds a payments field to the grab order only once it is paid.
        assertTrue("paid on the server", AppDriver.waitFor(() -> server.grabOrders(PHONE).get(0).has("payments"), 10000));

        // Opened by route from the main screen; followAll returns the list activity that follows.
        Router.build("snapup_order_list").go(main);
        Activity list = AppDriver.followAll(main, 3000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("抢票中"), 10000));
    }
}
