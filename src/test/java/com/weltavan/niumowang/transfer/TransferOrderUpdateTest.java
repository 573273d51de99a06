/*
 * Logs in a seller whose order 70011 waits for its tickets, opens its detail and then the delivery
 * form. In the form it checks the server's receiving address and default bank card. Then it enters
 * a courier and tracking number and confirms the submit in the dialog. A freshly opened detail
 * must then show the order as shipped, with the bank card and the resubmit entry.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transferorderdetail.TransferOrderDetailActivity;
import com.weltavan.niumowang.transfer.transferorderupdate.UpdateTransferOrderActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** An order waiting for its tickets takes the seller's courier and payout bank, and the server then has it delivered. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferOrderUpdateTest {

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
    public void deliveryAndBankAreSubmitted() throws Exception {
        Activity main = AppDriver.startToMain();
        // This user's data holds the order waiting for tickets.
        LoginSteps.login(main, server, "13900000003");
        Activity detail = openDetail(main);
        assertTrue("the detail offers the delivery form: " + TransferSteps.texts(detail), AppDriver.waitFor(
                () -> TransferSteps.texts(detail).contains("待回票") && detail.findViewById(R.id.tvSubmit).isShown(), 10000));
        detail.findViewById(R.id.tvSubmit).performClick();
        Activity update = AppDriver.followAll(detail, 3000);
        // The detail's submit opens the update screen.
        assertTrue("update screen, got " + update, update instanceof UpdateTransferOrderActivity);
        // where the tickets go, and the user's default payout bank, from the server
        assertTrue(TransferSteps.texts(update), AppDriver.waitFor(() -> TransferSteps.texts(update).contains("收件人：转票收票中心")
                && "6222000011112222333".contentEquals(((EditText) update.findViewById(R.id.bankCard)).getText()), 10000));

        ((EditText) update.findViewById(R.id.express)).setText("顺丰速运");
        ((EditText) update.findViewById(R.id.expressNo)).setText("SF1234567890");
        // The courier name and number are typed before this tap.
        update.findViewById(R.id.submit).performClick();
        // The confirm appears as the latest dialog and must be showing, not just created.
        assertTrue("confirm dialog", AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.custom_confirm_btn).performClick();
        // Finishing means the update screen sent the form.
        assertTrue("submitted", AppDriver.waitFor(update::isFinishing, 10000));

        // Opened again so the status is read fresh from the server, not from the old screen.
        Activity again = openDetail(main);
        assertTrue("delivered on the server: " + TransferSteps.texts(again), AppDriver.waitFor(
                () -> TransferSteps.texts(again).contains("已发货") && TransferSteps.texts(again).contains("6222000011112222333")
                        && TransferSteps.texts(again).contains("重新提交收货地址"), 10000));
    }

    /**
     * Always routes to order to70011 and fails unless the detail screen opens.
     */
    private static Activity openDetail(Activity from) throws Exception {
        Router.build("transfer_order_detail").with("transfer:orderOid", "to70011").go(from);
        Activity detail = AppDriver.followAll(from, 3000);
        assertTrue("transfer order detail, got " + detail, detail instanceof TransferOrderDetailActivity);
        return detail;
    }
}
