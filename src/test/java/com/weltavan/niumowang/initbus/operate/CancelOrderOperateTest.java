package com.weltavan.niumowang.initbus.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.weltavan.module.MFAccountService;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.strata.operate.OperateV2Case;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** O6: the order list's "cancel order" button (operation 33), confirmed in its dialog, cancels the order on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CancelOrderOperateTest {

    private static final String PHONE = "13900000001"; // seed user with the unpaid order o90001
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
    public void cancelButtonCancelsTheOrder() throws Exception {
        Activity main = AppDriver.startToMain();
        MFAccountService.INSTANCE.gotoLogin(main);
        Activity login = AppDriver.followAll(main, 3000);
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.cellphone)).setText(PHONE);
        login.findViewById(com.weltavan.niumowang.user.R.id.sendCode).performClick();
        assertTrue(AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.code)).setText(server.lastSmsCode(PHONE));
        login.findViewById(com.weltavan.niumowang.user.R.id.ivAgree).performClick();
        login.findViewById(com.weltavan.niumowang.user.R.id.login).performClick();
        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));
        assertEquals("Unpaid", server.orderState(PHONE, "o90001"));

        OrderEn order = new OrderEn();
        order.setOrderOID("o90001");
        OperationEn cancel = new OperationEn();
        cancel.name = OperateV2Enum.CANCEL_ORDER.getNameKey();
        View button = new View(main);
        MFModuleManager.INSTANCE.doOperateTypeClick(button, order, cancel, OperateV2Case.ORDER_LIST_BUTTON);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 3000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("confirm dialog", confirm);
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确认要取消订单么？"));
        confirm.findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick();

        assertTrue("order canceled on the server",
                AppDriver.waitFor(() -> "Canceled".equals(server.orderState(PHONE, "o90001")), 10000));
    }
}
