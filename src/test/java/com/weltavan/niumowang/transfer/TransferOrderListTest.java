package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chenenyu.router.Router;
import com.weltavan.module.view.dialog.LuxAlertDialog;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transferorderdetail.TransferOrderDetailActivity;
import com.weltavan.niumowang.transfer.transferorderlist.TransferOrderListActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** T6: a logged-in user's transfer orders list shows the resale orders the server holds for that user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferOrderListTest {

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
        assertTrue("the user's resale order is shown: " + texts(list), AppDriver.waitFor(() -> {
            String all = texts(list);
            return all.contains("话剧《雨夜来客》") && all.contains("转让中") && all.contains("520元") && all.contains("70001");
        }, 10000));

        // the order's detail, then cancelling the offer there
        TransferSteps.clickRow(list.getWindow().getDecorView(), "话剧《雨夜来客》");
        Activity detail = AppDriver.followAll(list, 3000);
        assertTrue("transfer order detail, got " + detail, detail instanceof TransferOrderDetailActivity);
        assertTrue("detail from the server: " + texts(detail), AppDriver.waitFor(
                () -> texts(detail).contains("话剧《雨夜来客》") && texts(detail).contains("转让中"), 10000));
        detail.findViewById(R.id.tvCancel).performClick();
        assertTrue("cancel confirmation", AppDriver.waitFor(() -> AppDriver.dialog(detail, LuxAlertDialog.class) != null, 5000));
        TransferSteps.find(AppDriver.dialog(detail, LuxAlertDialog.class).requireDialog().getWindow().getDecorView(), "确定取消")
                .performClick();
        assertTrue("cancelled on the server: " + texts(detail), AppDriver.waitFor(() -> texts(detail).contains("已取消"), 10000));
    }

    private static String texts(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
