package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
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
    }

    private static String texts(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
