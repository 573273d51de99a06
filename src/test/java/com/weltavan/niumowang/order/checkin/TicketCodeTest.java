package com.weltavan.niumowang.order.checkin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

/** O7: the pick-up code screen (operation 37, "取票码") shows the code the server gave the order. */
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
        assertTrue("the server gave the order a code", AppDriver.waitFor(() -> server.ticketCode(PHONE, "o90002") != null, 10000));
        assertTrue("the code is shown, got " + AppDriver.texts(root), AppDriver.waitFor(() ->
                AppDriver.texts(root).contains(server.ticketCode(PHONE, "o90002")), 10000));
    }
}
