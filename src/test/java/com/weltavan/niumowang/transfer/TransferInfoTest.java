/*
 * Walks a user with no paid order through the normal resale to the ticket-info screen, where the
 * server's steps open one after another. The test picks the official channel, then QR entry, then
 * types the phone. It checks that next stays hidden until all three are answered. On the order
 * confirm it reads the order carried in the intent and checks each step's chosen code, in order.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.transfercreate.TransferCreateOrderActivity;
import com.weltavan.niumowang.transfer.transferinfo.TransferInfoActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** An e-ticket seat plan asks the server's ticket-info steps; answering them all leads to the order confirm. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferInfoTest {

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
    public void ticketInfoStepsLeadToOrderConfirm() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000002"); // holds no paid order of the show: the normal resale
        Activity session = TransferSteps.openSessions(main, "星光", "星光巡回演唱会 上海站");
        // The session ten days ahead, formatted as the session list prints dates.
        String in10 = LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertTrue(AppDriver.waitFor(() -> TransferSteps.texts(session).contains(in10), 10000));
        TransferSteps.clickRow(session.findViewById(R.id.rvSession), in10);
        assertTrue(AppDriver.waitFor(() -> TransferSteps.texts(session).contains("看台380"), 10000));
        session.findViewById(R.id.tvNext).performClick();
        // The next tap opens the ticket-info screen, not the one-key offer, since this user holds
        // no paid order.
        Activity info = AppDriver.followAll(session, 3000);
        assertTrue("ticket-info step, got " + info, info instanceof TransferInfoActivity);

        // find only searches visible views, so a step counts as present only once its row is
        // visible.
        View form = info.findViewById(R.id.rvInfo);
        assertTrue("the first step from the server: " + TransferSteps.texts(info),
                AppDriver.waitFor(() -> TransferSteps.find(form, "官方售票平台") != null, 10000));
        // Next is hidden before any step is answered.
        assertTrue(!info.findViewById(R.id.tvNext).isShown());
        Thread.sleep(1100); // the options take no tap within the app's double-click guard
        TransferSteps.find(form, "官方售票平台").performClick();
        assertTrue("the second step opens", AppDriver.waitFor(() -> TransferSteps.find(form, "二维码入场") != null, 5000));
        Thread.sleep(1100);
        TransferSteps.find(form, "二维码入场").performClick();
        // editText stays null until a visible EditText, the phone step, exists in the form.
        assertTrue("the phone step opens", AppDriver.waitFor(() -> editText(form) != null, 5000));
        EditText phone = editText(form);
        phone.setText("13900000002");
        // Fires the editor action the keyboard's next key would send.
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue("next shows once every step is answered", AppDriver.waitFor(() -> info.findViewById(R.id.tvNext).isShown(), 5000));
        // The progress text shows three of three steps answered.
        assertTrue(TransferSteps.texts(info), TransferSteps.texts(info).contains("3/3"));

        info.findViewById(R.id.tvNext).performClick();
        Activity confirm = AppDriver.followAll(info, 3000);
        assertTrue("order confirm, got " + confirm, confirm instanceof TransferCreateOrderActivity);
        // The confirm screen's intent carries the order, with its answered steps, under this key.
        TransferOrderEn order = (TransferOrderEn) confirm.getIntent().getSerializableExtra("transfer:createTransfer");
        // Appends name=code for each selected type in list order, so the expected string also
        // checks step order; the channel step picking OFFICIAL yields "ticketChannel=OFFICIAL;"
        // and the phone step yields the typed number.
        StringBuilder answers = new StringBuilder();
        for (TransferInfoEn step : order.transferBaseInfoList) {
            for (TransferInfoEn.Type type : step.getTypeList()) {
                if (type.isSelect()) answers.append(step.getInfoTypeName()).append('=').append(type.getCode()).append(';');
            }
        }
        assertEquals("ticketChannel=OFFICIAL;eticketForm=QR_CODE;ticketPhone=13900000002;", answers.toString());
    }

    /**
     * Depth-first search that skips a non-visible view together with all its children, and returns
     * the first EditText found or null.
     */
    private static EditText editText(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
