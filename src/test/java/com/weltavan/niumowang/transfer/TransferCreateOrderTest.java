/*
 * Drives the resale flow for a user who already holds a paid ticket: login, session and seat plan,
 * the one-key transfer dialog, price entry, the check dialog, then the success screen and the
 * transfer order list. Each step waits on what the screen shows before tapping the next view,
 * since the looper is paused and results from the stub server arrive later. The test starts from
 * the intent's extras and ends at the list. It checks there that exactly one order names the show.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transfercreate.TransferCreateOrderActivity;
import com.weltavan.niumowang.transfer.transfercreate.dialog.TransferDirectCheckDialog;
import com.weltavan.niumowang.transfer.view.activity.TransferSubmitOrderSuccessActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * A user holding a paid ticket of the session picks it for resale, takes the one-key transfer,
 * sets a price and submits; the new resale order then shows in the user's transfer orders.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferCreateOrderTest {

    private static final String PHONE = "13900000001"; // holds paid order o90002 for the first Shanghai session
    /**
     * Shared by the single test; started once before the class and stopped once after it.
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

    @Test
    public void paidTicketIsPutUpForResale() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        Activity session = TransferSteps.openSessions(main, "星光", "星光巡回演唱会 上海站");
        // Built from today's date so it matches the session ten days ahead, in the yyyy.MM.dd form
        // the session list prints.
        String in10 = LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        // The first argument is the failure message, so a failed wait prints the screen's whole
        // text.
        assertTrue(TransferSteps.texts(session), AppDriver.waitFor(() -> TransferSteps.texts(session).contains(in10), 10000));
        // clickRow climbs from the matching text view to the RecyclerView's direct child, so the
        // row itself takes the tap rather than its label.
        TransferSteps.clickRow(session.findViewById(R.id.rvSession), in10);
        assertTrue(TransferSteps.texts(session), AppDriver.waitFor(() -> TransferSteps.texts(session).contains("看台380"), 10000));
        // Only after the seat plan has loaded, so the next step has a plan to carry.
        session.findViewById(R.id.tvNext).performClick();

        // the server finds the paid order, so the app offers the one-key transfer
        assertTrue("one-key transfer offered, got " + dialogTexts() + " / next " + shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity(), AppDriver.waitFor(() -> dialogTexts().contains("一键转票"), 10000));
        // The same dialog that dialogTexts just matched, since both read the latest dialog.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(com.weltavan.niumowang.app.R.id.right_btn).performClick(); // "确定"
        // The confirm starts a new screen, which followAll returns once it opens from the session
        // screen.
        Activity create = AppDriver.followAll(session, 3000);
        assertTrue("create transfer order, got " + create, create instanceof TransferCreateOrderActivity);
        assertTrue("the server's suggested price: " + TransferSteps.texts(create),
                AppDriver.waitFor(() -> TransferSteps.texts(create).contains("建议报价￥380"), 10000));

        ((EditText) create.findViewById(R.id.tcoPriceInput)).setText("350");
        // Submits the 350 typed above, below the 380 the server suggested.
        create.findViewById(R.id.tcoSubmit).performClick();
        assertTrue("the resale check dialog", AppDriver.waitFor(
                () -> AppDriver.dialog(create, TransferDirectCheckDialog.class) != null, 10000));
        // AppDriver.dialog yields a DialogFragment here, so its views are searched under its
        // window's decor view.
        View check = AppDriver.dialog(create, TransferDirectCheckDialog.class).requireDialog().getWindow().getDecorView();
        // The check dialog shows either a submit button or a check-transfer button; whichever is
        // shown is tapped, so both layouts pass.
        View submit = check.findViewById(R.id.floatSubmitBtn);
        (submit.isShown() ? submit : check.findViewById(R.id.floatCheckTransfer)).performClick();

        assertTrue("the app reports the submitted order", AppDriver.waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so the poll can read it repeatedly
            // until the success screen appears.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && TransferSubmitOrderSuccessActivity.class.getName().equals(next.getComponent().getClassName());
        }, 10000));
        // getNextStartedActivity takes the intent off the queue, and its extras must not be empty.
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(success.getExtras() != null && !success.getExtras().isEmpty());

        Router.build("transfer_order_list").go(main);
        Activity list = AppDriver.followAll(main, 3000);
        assertTrue("the new resale order is listed: " + TransferSteps.texts(list), AppDriver.waitFor(() -> {
            String all = TransferSteps.texts(list);
            return all.contains("星光巡回演唱会 上海站") && all.contains("350元") && all.contains("看台380");
        }, 10000));
        // Exactly one occurrence of the show's name means the submit created one order, not a
        // duplicate.
        assertEquals(1, countOf(TransferSteps.texts(list), "星光巡回演唱会 上海站"));
    }

    private static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists or it was dismissed, so the wait does not
        // match text from a closed dialog.
        return d == null || !d.isShowing() ? "" : String.join("|", AppDriver.texts(d.getWindow().getDecorView()));
    }

    private static int countOf(String all, String part) {
        // Pattern.quote keeps characters in the part from acting as regex, and limit -1 keeps
        // trailing empty pieces; splitting "a|X|b|X" on "X" gives three pieces, two matches, where
        // the default limit would drop the last piece and count one.
        return all.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
