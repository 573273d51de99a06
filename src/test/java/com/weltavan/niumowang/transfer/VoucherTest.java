/*
 * Drives the app under Robolectric against a stub server to walk a user from a transfer order's
 * detail screen to its voucher form. One server is started before the class's cases and stopped
 * after them. The case logs in, then opens the form for one order to pick an e-ticket type, and
 * opens it for a second order to read the receiving account. openVoucher does the detail-to-form
 * navigation. VoucherUploadTest reuses it for the same route.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transfervoucher.VoucherActivity;
import com.weltavan.niumowang.transfer.view.activity.SelectTicketTypeActivity;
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

/** An e-ticket order's voucher form offers the server's e-ticket types; a transferred ticket shows the account to send it to. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class VoucherTest {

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
    public void eTicketTypeAndTransferAccount() throws Exception {
        Activity main = AppDriver.startToMain();
        // The order screens are only reached after an SMS login, driven through the login screen
        // by LoginSteps.
        LoginSteps.login(main, server, "13900000003");

        Activity voucher = openVoucher(main, "to70012"); // a static voucher: screenshots and the e-ticket type
        TextView type = voucher.findViewById(R.id.tvETicketType);
        // the type field opens the picker once the server's types are in
        assertTrue(AppDriver.waitFor(() -> {
            // The tap is repeated on each poll until an activity start is queued, so a tap made
            // before the server's types have arrived just costs another round within the 10-second
            // limit.
            type.performClick();
            // peekNextStartedActivity leaves the queued intent in place, so followAll below can
            // still follow it to the picker.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }, 10000));
        Activity picker = AppDriver.followAll(voucher, 3000);
        assertTrue("e-ticket types, got " + picker, picker instanceof SelectTicketTypeActivity);
        // Both type labels must be present within 5 seconds; the list is read afresh on each poll
        // because the picker fills it from the server.
        assertTrue("the server's types: " + TransferSteps.texts(picker), AppDriver.waitFor(() -> TransferSteps.texts(picker)
                .contains("二维码电子票") && TransferSteps.texts(picker).contains("短信电子票"), 5000));
        TransferSteps.clickRow(picker.findViewById(R.id.recyclerView), "短信电子票");
        // A chosen row finishes the picker, so checking isFinishing shows the choice was taken
        // before its result is read.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the voucher form as its activity result.
        // The form's type field can only change once this result arrives.
        shadowOf(voucher).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // getText returns a CharSequence, so contentEquals compares its characters rather than
        // object identity.
        assertTrue(AppDriver.waitFor(() -> "短信电子票".contentEquals(type.getText()), 3000));

        // A second order, opened again from the main screen, gets its own detail and voucher
        // screens.
        Activity transfer = openVoucher(main, "to70013"); // tickets transferred into the platform's account
        assertTrue("the account to transfer into: " + TransferSteps.texts(transfer), AppDriver.waitFor(
                () -> TransferSteps.texts(transfer).contains("ticket_center_01") && TransferSteps.texts(transfer).contains("转票收票中心"), 10000));
    }

    /** The order's detail, then its 填写购买凭证 button. */
    static Activity openVoucher(Activity from, String transferOrderOID) throws Exception {
        // The route name and the "transfer:orderOid" extra key select which order's detail is
        // shown.
        Router.build("transfer_order_detail").with("transfer:orderOid", transferOrderOID).go(from);
        Activity detail = AppDriver.followAll(from, 3000);
        // The detail loads from the server, so the test waits up to 10 seconds for the voucher
        // label and for tvSubmit to be on screen before tapping it.
        assertTrue("the detail offers the voucher: " + TransferSteps.texts(detail), AppDriver.waitFor(() -> TransferSteps.texts(detail)
                .contains("填写购买凭证") && detail.findViewById(R.id.tvSubmit).isShown(), 10000));
        detail.findViewById(R.id.tvSubmit).performClick();
        Activity voucher = AppDriver.followAll(detail, 3000);
        assertTrue("voucher form, got " + voucher, voucher instanceof VoucherActivity);
        return voucher;
    }
}
