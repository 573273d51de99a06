/*
 * Logs a user in through the real login screen and opens the order list, then checks the rows and
 * buttons the server gives each order. The paid order's three buttons are then pressed in turn:
 * the pick-up code screen is closed, and the seller dialog is dismissed, before the next button is
 * pressed. logIn and PHONE are public and static, so other order tests log in the same user with
 * them. button limits each text search to a row's operate recycler.
 */
package com.weltavan.niumowang.order.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.checkin.view.ui.RecentlyOrderInfoAdapterActivity;
import com.weltavan.niumowang.order.view.dialog.OrderSellerCellphonesDialog;
import com.weltavan.niumowang.user.R;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * A logged-in user's order list shows the orders the server holds for that user; the paid order's buttons open
 * its pick-up code (37), the seller's numbers (17) and the on-site help (19).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderListTest {

    /**
     * The user whose orders o90001 and o90002 the other tests look up on the server.
     */
    public static final String PHONE = "13900000001";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in by SMS code through the app's login screen (as user/LoginTest does). */
    public static Activity logIn(StubServer server, Activity main) throws Exception {
        // Opens the login screen through the account service, and followAll picks up the activity
        // it started.
        MFAccountService.INSTANCE.gotoLogin(main);
        Activity login = AppDriver.followAll(main, 3000);
        ((EditText) login.findViewById(R.id.cellphone)).setText(PHONE);
        login.findViewById(R.id.sendCode).performClick();
        // The code is read back from the server after sendCode, so the test never needs a real
        // SMS; the 10000 ms wait covers the request.
        assertTrue("the server sent an SMS code", AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastSmsCode(PHONE));
        // The agreement is ticked before login is pressed.
        login.findViewById(R.id.ivAgree).performClick();
        login.findViewById(R.id.login).performClick();
        // Returns the login activity once the account service reports a logged-in user.
        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));
        return login;
    }

    @Test
    public void currentOrdersAreListed() throws Exception {
        Activity main = AppDriver.startToMain();
        logIn(server, main);

        // what Router.build("order_list") starts
        Activity list = AppDriver.start(new Intent(main, OrderListV2Activity.class));
        assertTrue("order list, got " + list, list instanceof OrderListV2Activity);

        // Both orders' titles and both status words must show together before the button checks
        // run.
        assertTrue("both of the user's current orders are shown, got " + AppDriver.texts(list.getWindow().getDecorView()),
                AppDriver.waitFor(() -> {
                    String all = String.join("|", AppDriver.texts(list.getWindow().getDecorView()));
                    return all.contains("话剧《雨夜来客》") && all.contains("星光巡回演唱会 上海站")
                            && all.contains("待支付") && all.contains("待出票");
                }, 10000));
        // each order shows only the buttons the server gives it: the unpaid one its 立即支付, no row the older holder's words
        List<String> texts = AppDriver.texts(list.getWindow().getDecorView());
        // Exactly one 立即支付 across the whole screen, so the paid order must not show it as well.
        assertEquals("one pay button, got " + texts, 1, Collections.frequency(texts, "立即支付"));
        assertFalse("no older holder's buttons, got " + texts, texts.contains("查看电子票") || texts.contains("去支付") || texts.contains("订单跟踪"));

        // the paid order o90002's row offers its buttons, each of which opens its screen or dialog
        View root = list.getWindow().getDecorView();
        // Waits until all three words are found inside an operate recycler, since the rows may
        // bind after the titles appear.
        assertTrue("the paid order's buttons", AppDriver.waitFor(() -> button(root, "取票码") != null
                && button(root, "联系商家") != null && button(root, "我要求助") != null, 10000));
        button(root, "取票码").performClick();
        Activity code = AppDriver.followAll(list, 3000);
        assertTrue("pick-up code screen, got " + code, code instanceof RecentlyOrderInfoAdapterActivity);
        // The server must hold a ticket code for o90002, and the screen must show that exact
        // string.
        assertTrue("the code is shown, got " + AppDriver.texts(code.getWindow().getDecorView()), AppDriver.waitFor(() ->
                server.ticketCode(PHONE, "o90002") != null
                        && AppDriver.texts(code.getWindow().getDecorView()).contains(server.ticketCode(PHONE, "o90002")), 10000));
        // The code screen is finished before the next button is pressed.
        code.finish();

        button(root, "联系商家").performClick();
        assertTrue("the seller's relay number", AppDriver.waitFor(() -> AppDriver.dialog(list, OrderSellerCellphonesDialog.class) != null
                && AppDriver.texts(AppDriver.dialog(list, OrderSellerCellphonesDialog.class).requireView()).contains("4006000000"), 10000));
        // Dismissed so that the next click goes to the list and not to the dialog.
        AppDriver.dialog(list, OrderSellerCellphonesDialog.class).dismiss();

        button(root, "我要求助").performClick();
        Activity help = AppDriver.followAll(list, 3000);
        // help != code makes sure a new activity of the same class opened, not the finished code
        // screen.
        assertTrue("help screen, got " + help, help instanceof RecentlyOrderInfoAdapterActivity && help != code);
        assertTrue("the server's problems are listed, got " + AppDriver.texts(help.getWindow().getDecorView()), AppDriver.waitFor(() ->
                AppDriver.texts(help.getWindow().getDecorView()).contains("联系不上卖家"), 10000));
    }

    /** An order row's button (in its orderOperateRecycler) with the given word. */
    private static View button(View v, String text) {
        // Once an operate recycler is reached, the search stays inside it; if that recycler lacks
        // the word, the walk goes on to later siblings. So with several rows, the first row in
        // tree order that has the word wins.
        if (v.getId() == com.weltavan.niumowang.order.R.id.orderOperateRecycler) return withText(v, text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = button(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Exact text match through contentEquals, which works on any CharSequence; visibility is not
     * checked.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
