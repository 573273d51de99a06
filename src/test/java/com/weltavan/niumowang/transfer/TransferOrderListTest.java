/*
 * Shows a logged-in user's resale order, first in the list and then in its detail, where the show
 * time reads as date and hour. The test submits a new quote of 250 a ticket and then cancels the
 * offer. Between the first submit tap and the final submit, the edit activity is recreated while
 * its check dialog shows. The quote is sent from the new instance, and the reopened detail must
 * show the new total. Every check waits on screen text, since server replies arrive after the
 * taps.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.module.view.dialog.LuxAlertDialog;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transfercreate.TransferCreateOrderActivity;
import com.weltavan.niumowang.transfer.transfercreate.dialog.TransferNormalCheckDialog;
import com.weltavan.niumowang.transfer.transferorderdetail.TransferOrderDetailActivity;
import com.weltavan.niumowang.transfer.transferorderlist.TransferOrderListActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * A logged-in user's transfer orders list shows the resale orders the server holds for that user; the detail shows the
 * show's time; an order on offer takes a new quote, also when the phone turns while the check dialog shows, and is then
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferOrderListTest {

    /**
     * The same number the info test uses, but each class starts its own server.
     */
    private static final String PHONE = "13900000002";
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
    public void usersTransferOrdersAreListed() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        Router.build("transfer_order_list").go(main);
        Activity list = AppDriver.followAll(main, 3000);
        assertTrue("transfer order list, got " + list, list instanceof TransferOrderListActivity);
        // The row must carry the name, the on-offer status, the 520 total and the order number
        // together.
        assertTrue("the user's resale order is shown: " + texts(list), AppDriver.waitFor(() -> {
            String all = texts(list);
            return all.contains("话剧《雨夜来客》") && all.contains("转让中") && all.contains("520元") && all.contains("70001");
        }, 10000));

        // the order's detail, then cancelling the offer there
        TransferSteps.clickRow(list.getWindow().getDecorView(), "话剧《雨夜来客》");
        // Tapping the row opens the order's detail screen.
        Activity detail = AppDriver.followAll(list, 3000);
        assertTrue("transfer order detail, got " + detail, detail instanceof TransferOrderDetailActivity);
        assertTrue("detail from the server: " + texts(detail), AppDriver.waitFor(
                () -> texts(detail).contains("话剧《雨夜来客》") && texts(detail).contains("转让中") && texts(detail).contains("重新报价"), 10000));
        // the show's time is the session's date and hour, not the show's name again
        String in4 = LocalDate.now().plusDays(4).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        // showTime sits inside the detailShow block, so it is looked up there.
        TextView showTime = detail.findViewById(R.id.detailShow).findViewById(R.id.showTime);
        // Expected as the date four days ahead plus " 19:30".
        assertEquals(in4 + " 19:30", showTime.getText().toString());

        // a new quote: the edit form holds the order's price and ticket details; 250 a ticket for the two
        detail.findViewById(R.id.tvSubmit).performClick();
        Activity edit = AppDriver.followAll(detail, 3000);
        assertTrue("edit transfer order, got " + edit, edit instanceof TransferCreateOrderActivity);
        EditText price = edit.findViewById(R.id.tcoPriceInput);
        // The form is ready only when its title, ticket details, settle note and price 260 all
        // show; 260 is half the listed 520 for the two tickets.
        assertTrue(texts(edit), AppDriver.waitFor(() -> texts(edit).contains("编辑并提交") && texts(edit).contains("2张连座，纸质票")
                && "260".contentEquals(price.getText()) && texts(edit).contains("转票成功后票款将在演出结束后结算"), 10000));
        price.setText("250");
        edit.findViewById(R.id.tcoSubmit).performClick();
        assertTrue("the check dialog", AppDriver.waitFor(() -> AppDriver.dialog(edit, TransferNormalCheckDialog.class) != null, 5000));

        // the phone turns while the check dialog shows; submitting again from the turned page sends the quote
        edit.recreate();
        // Reads the private controller field of Robolectric's shadow, whose get() returns the
        // activity that replaced the recreated one.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(edit), "controller");
        // Waits until the controller holds an instance other than the original.
        assertTrue("recreated", AppDriver.waitFor(() -> controller.get() != edit, 5000));
        Activity turned = controller.get();
        EditText turnedPrice = turned.findViewById(R.id.tcoPriceInput);
        // A non-empty price means the new instance has loaded the order again.
        assertTrue(texts(turned), AppDriver.waitFor(() -> texts(turned).contains("编辑并提交") && turnedPrice.getText().length() > 0, 10000));
        // Sets the price again so the submit does not rest on what the new instance restored.
        turnedPrice.setText("250");
        turned.findViewById(R.id.tcoSubmit).performClick();
        assertTrue("the check dialog after turning", AppDriver.waitFor(
                () -> AppDriver.dialog(turned, TransferNormalCheckDialog.class) != null, 5000));
        AppDriver.dialog(turned, TransferNormalCheckDialog.class).requireDialog().findViewById(R.id.floatSubmitBtn).performClick();
        // Finishing means the submit from the turned page went through.
        assertTrue("submitted", AppDriver.waitFor(turned::isFinishing, 10000));
        AppDriver.followAll(turned, 3000);

        // the detail then shows the new quote; cancelling the offer there
        Router.build("transfer_order_detail").with("transfer:orderOid", "to70001").go(main);
        Activity again = AppDriver.followAll(main, 3000);
        assertTrue("transfer order detail, got " + again, again instanceof TransferOrderDetailActivity);
        // 500 is the new total, 250 a ticket times two.
        assertTrue("the new quote on the server: " + texts(again), AppDriver.waitFor(
                () -> texts(again).contains("500 元") && texts(again).contains("转让中"), 10000));
        again.findViewById(R.id.tvCancel).performClick();
        assertTrue("cancel confirmation", AppDriver.waitFor(() -> AppDriver.dialog(again, LuxAlertDialog.class) != null, 5000));
        // The confirmation button is found by its words inside the dialog's window.
        TransferSteps.find(AppDriver.dialog(again, LuxAlertDialog.class).requireDialog().getWindow().getDecorView(), "确定取消")
                .performClick();
        // The detail reloads from the server and shows the cancelled status.
        assertTrue("cancelled on the server: " + texts(again), AppDriver.waitFor(() -> texts(again).contains("已取消"), 10000));
    }

    /**
     * Joins every text under the window with "|" so one contains check spans the whole screen.
     */
    private static String texts(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
