/*
 * Checks that a web page opened through the "home_web" route by a logged-in user hands payment to
 * the app. A URL that carries appAction=openOrderPayment and a transOID makes the web activity
 * show a PaymentDialog for that order. A link to an outside site is taken over by the web view
 * client and started as a separate activity with that URL. One stub server serves the class.
 */
package com.weltavan.niumowang.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.orderpay.PaymentDialog;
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

/** An H5 page that asks the app to pay its order (appAction openOrderPayment, the transaction) opens the cashier for it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class WebActivityTest {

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
    public void pageOrderOpensTheCashier() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        String page = server.origin() + "/package-activity/spring";
        Router.build("home_web").with("data:url", page).go(main);
        Activity web = AppDriver.followAll(main, 3000);
        assertTrue("web page, got " + web, web instanceof WebActivity);

        WebView view = ((WebActivity) web).getWebView();
        // Calling shouldOverrideUrlLoading directly feeds the client the page's own URL plus the
        // payment query, without loading anything; its return value is not checked here.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "?appAction=openOrderPayment&transOID=to90001");
        // Polls for up to 10000 ms until the PaymentDialog is attached to the web activity and its
        // window's texts, joined with "|", contain the order's show title.
        assertTrue("the cashier opens for the unpaid order o90001", AppDriver.waitFor(() -> AppDriver.dialog(web, PaymentDialog.class) != null
                && String.join("|", AppDriver.texts(AppDriver.dialog(web, PaymentDialog.class).requireDialog().getWindow().getDecorView()))
                .contains("话剧《雨夜来客》"), 10000));

        // Emptying the started-activity queue first ensures that getNextStartedActivity below
        // returns what the outside link started and not an intent queued earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String outside = "https://www.example.org/news";
        // true means the client took over the URL instead of letting the web view load it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, outside));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If nothing was started, opened is null; the ternary turns that into a failed equality
        // with this message instead of a NullPointerException.
        assertEquals("a link off the official sites opens outside the page's web view", outside, opened == null ? null : opened.getDataString());
    }
}
