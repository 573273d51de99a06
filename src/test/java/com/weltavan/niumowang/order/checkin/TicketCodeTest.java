/*
 * Exercises the pick-up code screen for a paid seed order, started with entry type 6 after login,
 * against a stub server shared by the class. The test waits for the server to issue the order's
 * code and for the screen to show it with the face price. It then confirms receipt through a plain
 * dialog, which the server records as a Completed order. Next comes the seller rating fragment,
 * found by tag: sending without a star raises a toast, while five stars, a label and feedback text
 * are stored by the server as one comment. Last, the screen finishes.
 */
package com.weltavan.niumowang.order.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.checkin.view.ui.RecentlyOrderInfoAdapterActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The pick-up code screen (operation 37, "取票码") shows the code the server gave the order and its face price;
 * confirming receipt completes the order, and the seller rating that follows (a star first) is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketCodeTest {

    private static final String PHONE = "13900000001"; // seed user; o90002 is a paid order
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
    public void showsTheOrdersTicketCode() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        OrderEn order = new OrderEn();
        order.setOrderOID("o90002");
        // what operation 37 (OperateCode37Impl) asks Router.build("recentlyOrderInfoAdapter") for
        Activity screen = AppDriver.start(new Intent(main, RecentlyOrderInfoAdapterActivity.class)
                .putExtra("order", order).putExtra("orderEntryType", 6));

        View root = screen.getWindow().getDecorView();
        // ticketCode stays null until the screen has asked the server for the code, so this wait
        // comes before comparing it with the shown texts.
        assertTrue("the server gave the order a code", AppDriver.waitFor(() -> server.ticketCode(PHONE, "o90002") != null, 10000));
        assertTrue("the code is shown, got " + AppDriver.texts(root), AppDriver.waitFor(() ->
                AppDriver.texts(root).contains(server.ticketCode(PHONE, "o90002")), 10000));
        assertTrue("the face price of its seat plan, got " + AppDriver.texts(root), AppDriver.texts(root).contains("380.0票面 1张"));

        View confirm = root.findViewById(com.weltavan.niumowang.order.R.id.gotTicketTv);
        // The confirm-receipt button is only visible once the order has loaded, so it is waited
        // for before the click.
        assertTrue("confirm receipt offered", AppDriver.waitFor(() -> confirm.getVisibility() == View.VISIBLE, 10000));
        confirm.performClick();
        // The receipt confirmation is a plain Dialog, not a fragment, so it is read as
        // Robolectric's latest shown dialog.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(sure.getWindow().getDecorView()).contains("您确定收到票了吗？"));
        // right_btn, an id from the app module, is the dialog's confirming button.
        sure.findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick();
        assertTrue("order completed on the server", AppDriver.waitFor(() -> "Completed".equals(server.orderState(PHONE, "o90002")), 10000));

        // the success animation moves on to rating the seller: five stars, one of their labels, 15 characters
        FragmentActivity host = (FragmentActivity) screen;
        // rating returns null until the fragment is added and has a view, so requireView below
        // cannot throw.
        assertTrue("seller rating shown", AppDriver.waitFor(() -> rating(host) != null, 10000));
        View page = rating(host).requireView();
        // no star yet: a toast asks for one, and the rating can then be sent
        page.findViewById(com.weltavan.niumowang.order.R.id.confirmCommentTv).performClick();
        assertTrue("asks for a star", AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null
                && AppDriver.texts(ShadowToast.getLatestToast().getView()).contains("请先为现场服务评价打分"), 10000));
        ViewGroup stars = page.findViewById(com.weltavan.niumowang.order.R.id.fiveRatingBarContainer);
        // Child index 4 of the star container is the fifth star, which is why grade 5 is asserted
        // later.
        stars.getChildAt(4).performClick();
        assertTrue("labels of five stars, got " + AppDriver.texts(page), AppDriver.waitFor(() -> AppDriver.texts(page).contains("入场顺利"), 10000));
        withText(page, "入场顺利").performClick();
        ((EditText) page.findViewById(com.weltavan.niumowang.order.R.id.feedbackEt)).setText("卖家准时到场交票，入场很顺利，谢谢");
        page.findViewById(com.weltavan.niumowang.order.R.id.confirmCommentTv).performClick();
        // The server's comment list stays empty until the rating is sent, so its first entry is
        // the one this test made.
        assertTrue("rating kept", AppDriver.waitFor(() -> !server.orderComments(PHONE).isEmpty(), 10000));
        List<JsonObject> rated = server.orderComments(PHONE);
        assertEquals("o90002", rated.get(0).get("orderId").getAsString());
        assertEquals("5", rated.get(0).get("grade").getAsString());
        // subLabelOIDs is read as a single string; with one label picked it is the one id l12.
        assertEquals("l12", rated.get(0).get("subLabelOIDs").getAsString());
        // isFinishing turns true once the screen closes itself after the rating is sent.
        assertTrue("the screen closes", AppDriver.waitFor(screen::isFinishing, 10000));
    }

    /**
     * The tag is the one the screen adds the rating fragment under; a fragment without a view yet
     * counts as not shown.
     */
    private static Fragment rating(FragmentActivity host) {
        Fragment f = host.getSupportFragmentManager().findFragmentByTag("EvaluationSellerFragment");
        return f != null && f.getView() != null ? f : null;
    }

    /**
     * Exact-text, depth-first search returning the first match in child order, or null.
     */
    private static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
