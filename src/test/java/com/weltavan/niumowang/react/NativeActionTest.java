/*
 * Calls two React-to-native routes through Rn2NativeUtil.gotoRoute with one map naming a paid
 * order. The refund route must show a NounDescDialog holding the show's fee rule. The address
 * route opens AddressListActivity, where tapping the first row supplies the address. Success is
 * read from the latest toast, and the list must finish afterwards.
 */
package com.weltavan.niumowang.react;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.weltavan.module.commonui.dialog.noun.NounDescDialog;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.addresslist.AddressListActivity;
import com.weltavan.niumowang.react.util.Rn2NativeUtil;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The order detail's native actions: a sold order's refund rules, and supplying its delivery address from the user's list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class NativeActionTest {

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
    public void refundRulesAndAddressSupplement() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        // The same map is passed to both routes, so both act on the same order.
        WritableMap order = Arguments.createMap();
        order.putString("orderId", "o90002"); // paid, of the show with refund rules (s1001)

        Rn2NativeUtil.getInstance().gotoRoute("order_refund_popup", order, main);
        // The test polls until the dialog is attached to main and its view's texts contain the fee
        // rule.
        assertTrue("the show's refund rules", AppDriver.waitFor(() -> AppDriver.dialog(main, NounDescDialog.class) != null
                && String.join("|", AppDriver.texts(AppDriver.dialog(main, NounDescDialog.class).requireView())).contains("收取票价10%手续费"), 10000));

        Rn2NativeUtil.getInstance().gotoRoute("address_supplement_update", order, main);
        // The address route opens a screen, and the next assertion checks its type.
        Activity list = AppDriver.followAll(main, 3000);
        assertTrue("address list, got " + list, list instanceof AddressListActivity);
        RecyclerView rows = list.findViewById(R.id.address);
        // Rows come from the server, so the test waits for at least one before touching row 0.
        assertTrue("the user's address", AppDriver.waitFor(() -> rows.getChildCount() > 0, 10000));
        // Tapping the first row's addressTipsLayout supplies that address to the order.
        rows.getChildAt(0).findViewById(R.id.addressTipsLayout).performClick();
        assertTrue("supplied", AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null
                && AppDriver.texts(ShadowToast.getLatestToast().getView()).contains("收货地址补录成功"), 10000));
        // After the success toast, the list screen must already be finishing.
        assertTrue(list.isFinishing());
    }
}
