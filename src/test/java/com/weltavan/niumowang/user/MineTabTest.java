/*
 * Covers the mine tab and the international orders web page reached from it. The tab cases log in
 * through LoginSteps, start MainActivity with TAB_TYPE "mine", and poll views that fill in from
 * the server. The web cases call the page's "jsBridge" JavaScript interface object directly with
 * JSON messages, several of them built by download. They read the app's reply as the WebView's
 * last loaded URL, which a reply turns into a "javascript:window.<callback>(" call. Logging out
 * after each case keeps account state from leaking between cases.
 */
package com.weltavan.niumowang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weltavan.module.MFAccountService;
import com.weltavan.module.utils.crypt.MD5Utils;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.home.weboversea.WebOverseaActivity;
import com.weltavan.niumowang.home.weboversea.bridge.OverseaJsInterface;
import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The mine tab shows the logged-in user's name and points as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest {

    /**
     * Started once for the class and stopped after its last case.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each case starts logged out: the account lives on in the app's process-wide user manager. */
    @After
    public void logout() {
        MFAccountService.INSTANCE.logout();
    }

    @Test
    public void showsTheUsersNameAndPoints() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        // A second MainActivity is started with the mine tab selected by extra, rather than
        // switching tabs on the first one.
        Activity tabs = AppDriver.start(new Intent(main, MainActivity.class).putExtra("TAB_TYPE", "mine"));

        // The username view may not exist until the tab's layout is inflated, so it is
        // null-checked inside the poll.
        assertTrue("the user's nickname", AppDriver.waitFor(() -> tabs.findViewById(R.id.username) != null
                && "演出迷小王".contentEquals(((TextView) tabs.findViewById(R.id.username)).getText()), 10000));
        // the seed user has 800 points, 300 of them running out within the server's 30 days
        assertTrue("the points not running out", AppDriver.waitFor(
                () -> "500".contentEquals(((TextView) tabs.findViewById(R.id.mineIntegralTv)).getText()), 10000));
        // The hint's text begins with the 300 expiring points.
        assertTrue(((TextView) tabs.findViewById(R.id.minePointText)).getText().toString().startsWith("300积分将于"));
        // the order card shows one variant: each entry's label once
        java.util.List<String> texts = AppDriver.texts(tabs.findViewById(R.id.mineOrderCardView));
        // Collections.frequency must be exactly 1 for both labels. If two card variants were shown
        // together, each label would count 2.
        assertTrue(texts.toString(), java.util.Collections.frequency(texts, "我的演出") == 1 && java.util.Collections.frequency(texts, "国际订单") == 1);
    }

    @Test
    public void showsTheProfileHintAgainAfterLoggingBackIn() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        Activity tabs = AppDriver.start(new Intent(main, MainActivity.class).putExtra("TAB_TYPE", "mine"));
        // the seed user's profile is complete
        assertTrue("the profile hint", AppDriver.waitFor(() -> tabs.findViewById(R.id.userNotifyTv) != null
                && "查看并编辑个人资料".contentEquals(((TextView) tabs.findViewById(R.id.userNotifyTv)).getText()), 10000));

        // Logout is reached through the tab's settings button and asks for confirmation in an
        // androidx AlertDialog.
        tabs.findViewById(R.id.mineSettingBtn).performClick();
        Activity setting = AppDriver.followAll(tabs, 3000);
        setting.findViewById(R.id.logout).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After logout the username falls back to the logged-out label on the same tabs screen.
        assertTrue("logged out", AppDriver.waitFor(
                () -> "点击登录".contentEquals(((TextView) tabs.findViewById(R.id.username)).getText()), 10000));

        // The login starts from the tabs screen itself, so the hint must come back on that screen
        // after the new login.
        LoginSteps.login(tabs, server, "13900000001");
        assertTrue("the profile hint after logging back in", AppDriver.waitFor(
                () -> "查看并编辑个人资料".contentEquals(((TextView) tabs.findViewById(R.id.userNotifyTv)).getText()), 10000));
    }

    @Test
    public void internationalOrdersPageGetsTheSessionOnlyOnTheAppsOwnHost() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        Activity tabs = AppDriver.start(new Intent(main, MainActivity.class).putExtra("TAB_TYPE", "mine"));
        // The order row is tapped on each poll until an activity start is queued, since the tab
        // may not be ready to respond at first.
        assertTrue("the international orders page opens", AppDriver.waitFor(() -> {
            tabs.findViewById(R.id.orderOverseaV2).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }, 10000));
        Activity web = AppDriver.followAll(tabs, 3000);
        assertTrue("oversea web page, got " + web, web instanceof WebOverseaActivity);

        // The webview's ID lives in the home module's R class, not this package's.
        WebView view = web.findViewById(com.weltavan.niumowang.home.R.id.webview);
        // The shadow returns the object registered under "jsBridge", so postMessage runs as a page
        // call would, without any JavaScript engine.
        OverseaJsInterface bridge = (OverseaJsInterface) shadowOf(view).getJavascriptInterface("jsBridge");
        String ask = "{\"method\":\"getAppContext\",\"callback\":\"onAppContext\"}";
        bridge.postMessage(ask);
        assertTrue("the app's own page gets the app context", AppDriver.waitFor(
                () -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:window.onAppContext("), 5000));
        String outside = "https://www.example.org/news";
        // Loading an off-host URL changes the page the bridge sees. Both a context request and an
        // updateToken request are then sent from it.
        view.loadUrl(outside);
        bridge.postMessage(ask);
        bridge.postMessage(ask.replace("getAppContext", "updateToken"));
        // With a condition that is never true, waitFor acts as a 2-second pause for any queued
        // reply; its result is ignored.
        AppDriver.waitFor(() -> false, 2000);
        // If either message had been answered, the last loaded URL would be a javascript: call
        // instead of the outside page.
        assertEquals("a page reached off the app's hosts gets no session", outside, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void overseaPageDownloadingOneFileTwiceGetsItsAnswer() throws Exception {
        // No login here: the page is opened directly on the stub server's host.
        WebView view = openOverseaOrders();
        OverseaJsInterface bridge = (OverseaJsInterface) shadowOf(view).getJavascriptInterface("jsBridge");

        // a page listing the same voucher twice saves both
        String voucher = server.origin() + "/img/voucher-1.png";
        bridge.postMessage(download("onSaved", voucher, voucher));
        // Only requires that the callback is called at all when one URL appears twice in the list.
        assertTrue("the page hears how the download went", answered(view, "onSaved"));
    }

    @Test
    public void overseaPageSavesTheFirstFileItAsksFor() throws Exception {
        WebView view = openOverseaOrders();
        OverseaJsInterface bridge = (OverseaJsInterface) shadowOf(view).getJavascriptInterface("jsBridge");

        String first = server.origin() + "/img/voucher-1.png";
        String second = server.origin() + "/img/voucher-2.png";
        // the second file is saved on its own first, then both are asked for
        bridge.postMessage(download("onSecondSaved", second));
        assertTrue(answered(view, "onSecondSaved"));
        bridge.postMessage(download("onBothSaved", first, second));
        assertTrue(answered(view, "onBothSaved"));

        // The shadow content resolver records every insert. The last statement is the most recent
        // save, which is the one made for onBothSaved.
        List<ShadowContentResolver.InsertStatement> saved =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        String name = saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        // The name must end with "_", MD5Utils' encryption of the first URL's bytes, and ".pdf".
        // So even though the second file was already saved, the first file in the request is still
        // saved.
        assertTrue("the first file asked for is saved, got " + name,
                name.endsWith("_" + MD5Utils.INSTANCE.encrypt(first.getBytes()) + ".pdf"));
    }

    /** The international orders page, opened straight on the app's own host. */
    private static WebView openOverseaOrders() throws Exception {
        Activity main = AppDriver.startToMain();
        Activity web = AppDriver.start(new Intent(main, WebOverseaActivity.class)
                .putExtra("data:url", server.origin() + "/oversea/orders"));
        return web.findViewById(com.weltavan.niumowang.home.R.id.webview);
    }

    /** Whether the page's callback is called within ten seconds. */
    private static boolean answered(WebView view, String callback) throws InterruptedException {
        return AppDriver.waitFor(
                () -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:window." + callback + "("), 10000);
    }

    private static String download(String callback, String... urls) {
        StringBuilder list = new StringBuilder();
        for (String url : urls) {
            // A comma goes before every URL but the first, since the builder is empty only then.
            // For example, download("cb", "a", "b") gives
            // {"method":"downloadFile","callback":"cb","data":{"type":"PDF","urls":["a","b"]}}.
            list.append(list.length() == 0 ? "" : ",").append('"').append(url).append('"');
        }
        return "{\"method\":\"downloadFile\",\"callback\":\"" + callback
                + "\",\"data\":{\"type\":\"PDF\",\"urls\":[" + list + "]}}";
    }
}
