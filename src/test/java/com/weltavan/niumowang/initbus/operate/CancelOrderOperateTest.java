/*
 * Drives the order buttons through MFModuleManager.doOperateTypeClick against one seeded user's
 * orders on the stub server, with the order list screen open. Each step triggers an operation,
 * answers its confirm dialog or sheet where there is one, then checks the server's state, a toast,
 * a started activity or the list's text. The steps share server state and must stay in order: the
 * paid o90002 is refused deletion first, refunded next, and only then deleted. Helpers wrap the
 * click, the started intent, the toast and the list's joined text.
 */
package com.weltavan.niumowang.initbus.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.strata.operate.OperateV2Case;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.initbus.operate.view.OrderImCustomerChooseDialog;
import com.weltavan.niumowang.order.orderlist.OrderListV2Activity;
import com.weltavan.niumowang.order.view.dialog.OrderSellerCellphonesDialog;
import com.weltavan.niumowang.order.view.dialog.UrgeTicketsDialog;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order buttons, from the order list: cancel (33) an unpaid order, which gives back its points; urge (08), contact the seller (17), customer
 * service (21), add audiences (38), direct transfer (42) and refund (07) a paid order, then delete (55) it; refund (01)
 * and delete refused in other states. The list shows each new state.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class CancelOrderOperateTest {

    private static final String PHONE = "13900000001"; // seed user: unpaid o90001, paid o90002, completed o90003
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
    public void orderButtonsChangeTheOrders() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);
        // Checked before any click, so the later Canceled state is known to come from the cancel.
        assertEquals("Unpaid", server.orderState(PHONE, "o90001"));
        Activity list = AppDriver.start(new Intent(main, OrderListV2Activity.class));
        // The list has loaded once the unpaid status text 待支付 shows.
        assertTrue(waitForText(list, "待支付"));

        // Only the order id and the button's name travel in the click; the confirm dialog is then
        // the latest one shown.
        click(list, "o90001", OperateV2Enum.CANCEL_ORDER, OperateV2Case.ORDER_LIST_BUTTON);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("confirm dialog", confirm);
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确认要取消订单么？"));
        // right_btn confirms; the cancel reaches the server only after this tap, hence the wait
        // below.
        confirm.findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick();
        assertTrue("order canceled on the server",
                AppDriver.waitFor(() -> "Canceled".equals(server.orderState(PHONE, "o90001")), 10000));
        // 1000 = the 800 points the user held + the 200 that o90001 used, which the cancel gives
        // back.
        assertEquals("the user's 800 points and the 200 o90001 used", 1000, server.points(PHONE));
        assertTrue("gone from the current orders", AppDriver.waitFor(() -> !text(list).contains("待支付"), 10000));

        // urge the paid order's tickets: the steps, then the reminder
        click(list, "o90002", OperateV2Enum.ORDER_REMIND, OperateV2Case.ORDER_DETAIL_BUTTON);
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(list, UrgeTicketsDialog.class) != null, 10000));
        // The sheet first shows the ticket progress; tapping its reminder link sends the urge,
        // answered by the toast below.
        UrgeTicketsDialog urge = AppDriver.dialog(list, UrgeTicketsDialog.class);
        assertTrue(AppDriver.texts(urge.requireView()).contains("配票中"));
        urge.requireView().findViewById(com.weltavan.niumowang.order.R.id.tv_success_ticket_reminder).performClick();
        assertTrue(toast("催票成功"));

        click(list, "o90002", OperateV2Enum.CONTACT_SELLER, OperateV2Case.ORDER_LIST_BUTTON);
        assertTrue("the seller's relay number", AppDriver.waitFor(() -> AppDriver.dialog(list, OrderSellerCellphonesDialog.class) != null
                && AppDriver.texts(AppDriver.dialog(list, OrderSellerCellphonesDialog.class).requireView()).contains("4006000000"), 10000));

        click(list, "o90002", OperateV2Enum.CONTACT_CUSTOMER_SERVICE, OperateV2Case.ORDER_LIST_BUTTON);
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(list, OrderImCustomerChooseDialog.class) != null, 5000));
        AppDriver.dialog(list, OrderImCustomerChooseDialog.class).requireView()
                .findViewById(com.weltavan.niumowang.order.R.id.chooseImLayout).performClick();
        // The group chat is not expected to open here: the step passes when the app reports by
        // toast that the IM server is unreachable.
        assertTrue("the order's group chat, whose IM server the stand-in cannot reach", toast("IM server unreachable"));

        click(list, "o90002", OperateV2Enum.AUDIENCES_SUPPLEMENT, OperateV2Case.ORDER_DETAIL_BUTTON);
        // started() takes the next queued activity intent; add audiences is routed with
        // "user_audience_choose" as its module extra.
        assertEquals("user_audience_choose", started().getStringExtra("module"));
        click(list, "o90002", OperateV2Enum.USER_TRANSFER, OperateV2Case.ORDER_DETAIL_BUTTON);
        // Only the suffix of the started class's name is checked.
        assertTrue(started().getComponent().getClassName().endsWith("TransferCreateOrderActivity"));

        // o90002 is still paid here, so deleting it is refused with a toast; the same delete
        // succeeds at the end, once the order is refunded.
        click(list, "o90002", OperateV2Enum.DELETE_ORDER, OperateV2Case.ORDER_LIST_BUTTON);
        ShadowDialog.getLatestDialog().findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick();
        assertTrue(toast("当前订单状态不可删除"));
        // o90003 is the completed order, so its refund is refused.
        click(list, "o90003", OperateV2Enum.REFUND, OperateV2Case.ORDER_DETAIL_BUTTON);
        ShadowDialog.getLatestDialog().findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick();
        assertTrue(toast("当前订单状态不可退款"));

        // On the paid o90002, OVERDUE_REFUND is the refund that goes through.
        click(list, "o90002", OperateV2Enum.OVERDUE_REFUND, OperateV2Case.ORDER_DETAIL_BUTTON);
        ShadowDialog.getLatestDialog().findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick();
        assertTrue("refund submitted", AppDriver.waitFor(() -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains("您的退款申请已提交"), 10000));
        // Not polled: the dialog text above only appears after the server answered the refund, so
        // the state is already Refunded by then.
        assertEquals("Refunded", server.orderState(PHONE, "o90002"));
        ((ViewPager2) list.findViewById(com.weltavan.niumowang.order.R.id.orderViewPager2)).setCurrentItem(1, false);
        // Page 1 of the pager is the history; setCurrentItem with smoothScroll false switches to
        // it at once.
        assertTrue("history shows the refund, got " + text(list), waitForText(list, "已退款"));

        click(list, "o90002", OperateV2Enum.DELETE_ORDER, OperateV2Case.ORDER_LIST_BUTTON);
        ShadowDialog.getLatestDialog().findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick();
        // The refunded order must leave the history while the completed o90003 stays, which shows
        // that the list reloaded rather than emptied.
        assertTrue("deleted from the history", AppDriver.waitFor(() -> !text(list).contains("已退款")
                && text(list).contains("已完成"), 10000));
    }

    /** Taps an order's button as the list or detail does (the item's session is o90002's, which add audiences reads). */
    private static void click(Activity host, String orderId, OperateV2Enum operation, OperateV2Case where) throws Exception {
        // Only the order id varies between clicks; every click carries the same single item with
        // session s1001-1.
        OrderEn order = new Gson().fromJson("{\"orderOID\": \"" + orderId + "\", \"items\": [{\"showSessionOID\": \"s1001-1\"}]}", OrderEn.class);
        OperationEn button = new OperationEn();
        // The button is identified to the module manager only by the operation's name key.
        button.name = operation.getNameKey();
        // A new detached View with the host as its context serves as the click source; where tells
        // the manager whether the tap came from the list or the detail.
        MFModuleManager.INSTANCE.doOperateTypeClick(new View(host), order, button, where);
        // The condition never holds, so the call spends its full 300 ms, letting the operation's
        // dialog or request start before the caller looks.
        AppDriver.waitFor(() -> false, 300);
    }

    private static Intent started() throws Exception {
        // Fails the test if no activity is started within 10000 ms; peek leaves the intent queued,
        // so the next line can take it.
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean toast(String text) throws Exception {
        // Only the latest toast is inspected, and it must contain the text within 10000 ms.
        return AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null
                && AppDriver.texts(ShadowToast.getLatestToast().getView()).contains(text), 10000);
    }

    private static String text(Activity activity) {
        // Joining all window texts with "|" gives one string for substring checks across the whole
        // list.
        return String.join("|", AppDriver.texts(activity.getWindow().getDecorView()));
    }

    private static boolean waitForText(Activity activity, String text) throws Exception {
        return AppDriver.waitFor(() -> text(activity).contains(text), 10000);
    }
}
