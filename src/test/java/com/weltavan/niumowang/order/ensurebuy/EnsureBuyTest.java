package com.weltavan.niumowang.order.ensurebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.ensurebuy.dialog.EnsureBuyDeliverySelectDialog;
import com.weltavan.niumowang.order.orderlist.OrderListTest;
import com.weltavan.niumowang.order.orderlist.OrderListV2Activity;
import com.weltavan.niumowang.order.orderlock.OrderLockV2Activity;
import com.weltavan.niumowang.show.showbooking.selectseat.dialog.SelectTicketConfirmDialog;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * From a show's app link through the buttons of each screen (buy, session, ticket row,
 * confirm, submit, pay) an unpaid order is placed on the server, the user's points taken off its total and off the
 * user's points, so that the next confirm page offers none (a ticket row's 购买 opens it without the row's confirm
 * sheet); the cashier
 * lists the show's Huabei instalments; with no pay app here the app shows its failure result, and the order stays
 * unpaid in the unpaid-orders and order lists.
 */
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
    public void buyFromShowDetailLeavesAnUnpaidOrder() throws Exception {
        Activity main = AppDriver.startToMain();
        OrderListTest.logIn(server, main);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("moretickets://moretickets.com/show_detail?showId=s1003"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity detail = AppDriver.openLink(link);
        assertTrue(AppDriver.waitFor(() -> find(detail.getWindow().getDecorView(), "立即购买") != null, 10000));
        find(detail.getWindow().getDecorView(), "立即购买").performClick();

        // session choice: the second session (19:30 on the first day), then 确定
        Activity sessions = AppDriver.followAll(detail, 5000);
        View root = sessions.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> find(root, "确定") != null && find(root, "确定").isEnabled(), 10000));
        row(findAll(root, "19:30").get(0)).performClick();
        AppDriver.waitFor(() -> false, 500);
        find(root, "确定").performClick();

        // ticket tier: the cards show the server's tiers and discount; a ticket row opens the confirm sheet
        Activity seats = AppDriver.followAll(sessions, 5000);
        View seatRoot = seats.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> seats.findViewById(com.weltavan.niumowang.show.R.id.ticketRoot) != null, 10000));
        String tiers = String.join("|", AppDriver.texts(seatRoot));
        assertTrue(tiers, tiers.contains("399元") && tiers.contains("9折") && !tiers.contains("null"));
        seats.findViewById(com.weltavan.niumowang.show.R.id.ticketRoot).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(seats, SelectTicketConfirmDialog.class) != null, 5000));
        AppDriver.dialog(seats, SelectTicketConfirmDialog.class).requireDialog()
                .findViewById(com.weltavan.niumowang.show.R.id.tcConfirm).performClick();

        // order confirm: priced by the server (179.1 ticket + 10 fee), the user's 800 points in use (-8), pay methods
        // from its cashier; the points row switches them off and on
        Activity confirm = AppDriver.followAll(seats, 5000);
        assertTrue("order confirm, got " + confirm, confirm instanceof EnsureBuyActivity);
        TextView total = confirm.findViewById(R.id.totalPrice);
        assertTrue("total, got " + total.getText(), AppDriver.waitFor(() -> "181.10".contentEquals(total.getText())
                && find(confirm.getWindow().getDecorView(), "800积分 -¥8.00") != null, 15000));
        row(find(confirm.getWindow().getDecorView(), "800积分 -¥8.00")).performClick();
        assertTrue("without points, got " + total.getText(), AppDriver.waitFor(() -> "189.10".contentEquals(total.getText()), 5000));
        row(find(confirm.getWindow().getDecorView(), "使用800积分 -¥8.00")).performClick();
        assertTrue("with points, got " + total.getText(), AppDriver.waitFor(() -> "181.10".contentEquals(total.getText()), 5000));

        // the delivery row: 现场取票 tells where the ticket info goes; after 快递送票 and back it tells it again
        View confirmRoot = confirm.getWindow().getDecorView();
        assertNotNull(find(confirmRoot, "的注册手机号"));
        chooseDelivery(confirm, "快递送票");
        chooseDelivery(confirm, "现场取票");
        assertTrue("venue pick-up, got " + total.getText(), AppDriver.waitFor(() -> "181.10".contentEquals(total.getText()), 5000));
        assertNotNull("ticket info notice, got " + AppDriver.texts(confirmRoot), find(confirmRoot, "的注册手机号"));

        // Huabei instalments of the total, with the show's offer; then pay by WeChat
        assertTrue(AppDriver.waitFor(() -> find(confirm.getWindow().getDecorView(), "花呗分期") != null
                && find(confirm.getWindow().getDecorView(), "3期免手续费") != null, 5000));
        row(find(confirm.getWindow().getDecorView(), "花呗分期")).performClick();
        assertTrue("instalments, got " + AppDriver.texts(confirm.getWindow().getDecorView()), AppDriver.waitFor(() ->
                find(confirm.getWindow().getDecorView(), "¥60.37×3期") != null, 10000));
        // the plans stand side by side in the horizontal list: 6期 is laid out beside 3期
        View three = find(confirm.getWindow().getDecorView(), "¥60.37×3期");
        View six = find(confirm.getWindow().getDecorView(), "×6期");
        assertTrue("6期 beside 3期", six != null && row(six).getLeft() > row(three).getLeft());
        row(find(confirm.getWindow().getDecorView(), "微信支付")).performClick();
        confirm.findViewById(R.id.next).performClick();

        // the order is on the server, unpaid; the app reports that WeChat is missing and opens the order
        assertTrue(AppDriver.waitFor(() -> server.newestOrder(OrderListTest.PHONE).get("orderId").getAsString().startsWith("o2"), 10000));
        JsonObject order = server.newestOrder(OrderListTest.PHONE);
        assertEquals("s1003-2-1", order.get("seatPlanId").getAsString());
        assertEquals("Unpaid", order.get("state").getAsString());
        assertEquals(181.1, order.get("amount").getAsDouble(), 0.001);
        assertTrue("the app's own failure message", AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null
                && String.join("|", AppDriver.texts(ShadowToast.getLatestToast().getView())).contains("未检测到安装微信"), 5000));
        Activity result = AppDriver.followAll(confirm, 3000);
        assertTrue("the order's detail opens, got " + result, result instanceof com.weltavan.niumowang.react.ReactNativeActivity);
        assertTrue(confirm.isFinishing());

        // list the new order
        Activity lock = AppDriver.start(new Intent(main, OrderLockV2Activity.class));
        assertTrue("unpaid list, got " + AppDriver.texts(lock.getWindow().getDecorView()), AppDriver.waitFor(() ->
                String.join("|", AppDriver.texts(lock.getWindow().getDecorView())).contains("音乐剧《灯塔》中文版"), 10000));
        Activity list = AppDriver.start(new Intent(main, OrderListV2Activity.class));
        assertTrue("order list, got " + AppDriver.texts(list.getWindow().getDecorView()), AppDriver.waitFor(() ->
                String.join("|", AppDriver.texts(list.getWindow().getDecorView())).contains("音乐剧《灯塔》中文版"), 10000));

        // the order took all 800 points: the next confirm page has none to offer
        seats.findViewById(com.weltavan.niumowang.show.R.id.ticketRoot).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(seats, SelectTicketConfirmDialog.class) != null, 5000));
        AppDriver.dialog(seats, SelectTicketConfirmDialog.class).requireDialog()
                .findViewById(com.weltavan.niumowang.show.R.id.tcConfirm).performClick();
        Activity next = AppDriver.followAll(seats, 5000);
        TextView nextTotal = next.findViewById(R.id.totalPrice);
        assertTrue("next total, got " + nextTotal.getText(), AppDriver.waitFor(() -> "189.10".contentEquals(nextTotal.getText())
                && find(next.getWindow().getDecorView(), "当前没有可用积分") != null, 15000));

        // a ticket row's 购买 opens the confirm page at once, without the row's confirm sheet
        seats.findViewById(com.weltavan.niumowang.show.R.id.tvSeatBuy).performClick();
        Activity direct = AppDriver.followAll(seats, 5000);
        assertTrue("order confirm, got " + direct, direct instanceof EnsureBuyActivity);
    }

    /** Picks a delivery method in the confirm page's delivery dialog. */
    private static void chooseDelivery(Activity confirm, String name) throws Exception {
        confirm.findViewById(R.id.deliveryLayout).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(confirm, EnsureBuyDeliverySelectDialog.class) != null
                && AppDriver.dialog(confirm, EnsureBuyDeliverySelectDialog.class).isResumed(), 5000));
        View dialog = AppDriver.dialog(confirm, EnsureBuyDeliverySelectDialog.class).requireDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> find(dialog, name) != null, 5000));
        row(find(dialog, name)).performClick();
        dialog.findViewById(R.id.tvConform).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(confirm, EnsureBuyDeliverySelectDialog.class) == null, 5000));
    }

    /** The list row a view is in. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        List<View> all = findAll(v, text);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The visible text views whose text contains this, in layout order. */
    private static List<View> findAll(View v, String text) {
        List<View> out = new java.util.ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).trim().equals(text)
                || v instanceof TextView && !"确定".equals(text) && String.valueOf(((TextView) v).getText()).contains(text)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(findAll(((ViewGroup) v).getChildAt(i), text));
        }
        return out;
    }
}
