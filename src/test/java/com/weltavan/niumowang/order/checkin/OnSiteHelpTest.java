/*
 * Exercises the order help screen, started directly with an order whose only field set is its id
 * and with entry type 2. The first test logs in, waits for the server's three problems, taps one
 * and waits for its tips. The second test needs no login: it adds a PlainPage to the screen's
 * container by a plain fragment transaction and checks that the app's fragment base still calls
 * the data-loading and refresh hooks, which PlainPage records in two flags.
 */
package com.weltavan.niumowang.order.checkin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.baseapp.view.BaseFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The order help screen (operation 19, "我要求助") lists the server's venue-help problems; a problem shows its tips. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnSiteHelpTest {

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
    public void helpListOpensTips() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        // Only the order id is set; it is what the screen gives the server to fetch this order's
        // problems.
        OrderEn order = new OrderEn();
        order.setOrderOID("o90002");
        // what operation 19 (OperateCode19Impl) asks Router.build("recentlyOrderInfoAdapter") for
        Activity screen = AppDriver.start(new Intent(main, RecentlyOrderInfoAdapterActivity.class)
                .putExtra("order", order).putExtra("orderEntryType", 2));
        assertTrue("help screen, got " + screen, screen instanceof RecentlyOrderInfoAdapterActivity);

        View root = screen.getWindow().getDecorView();
        // containsAll makes the check independent of the order in which the problems are listed.
        assertTrue("the server's problems are listed, got " + AppDriver.texts(root), AppDriver.waitFor(() ->
                AppDriver.texts(root).containsAll(java.util.List.of("联系不上卖家", "卖家要求换票", "其他问题")), 10000));
        // The wait above guarantees the exact text is on screen, so withText does not return null
        // here.
        withText(root, "卖家要求换票").performClick();
        assertTrue("the problem's tips are shown, got " + AppDriver.texts(root), AppDriver.waitFor(() ->
                AppDriver.texts(root).contains("请勿同意换票，如有疑问请联系客服"), 10000));
    }

    @Test
    public void pageAddedWithoutAPagerLoadsItsData() throws Exception {
        OrderEn order = new OrderEn();
        order.setOrderOID("o90002");
        // This test does not log in; the screen is started from the application context with the
        // same extras.
        FragmentActivity screen = (FragmentActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(),
                RecentlyOrderInfoAdapterActivity.class).putExtra("order", order).putExtra("orderEntryType", 2));

        // the help screen adds its pages by plain transactions, as TransactionDelegate does: no pager, no visibility hint
        PlainPage page = new PlainPage();
        // commitNow runs the transaction synchronously, so the page's lifecycle hooks have already
        // run when the flags are read below.
        screen.getSupportFragmentManager().beginTransaction()
                .add(com.weltavan.niumowang.order.R.id.ticketContainerFl, page, "plain").commitNow();
        assertTrue("the page loads its data", page.dataLoaded);
        assertTrue("the page refreshes when shown", page.refreshed);
    }

    /** A page built on the app's fragment base, as the help screen's pages are. */
    public static class PlainPage extends BaseFragment<BasePresenter<?, ?>> {
        /**
         * Package-private so the test can read them; both stay false unless the base fragment
         * calls the hooks below.
         */
        boolean dataLoaded;
        boolean refreshed;

        @Override
        protected BasePresenter<?, ?> createPresenter() {
            // No presenter; the page only records which hooks were called.
            return null;
        }

        @Override
        protected int getLayoutRes() {
            // A platform layout, so the page needs no layout of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initData() {
            dataLoaded = true;
        }

        @Override
        protected void onResumeLoadingView() {
            refreshed = true;
        }
    }

    /**
     * Same exact-text, depth-first search as in the other tests: first match in child order, or
     * null.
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
