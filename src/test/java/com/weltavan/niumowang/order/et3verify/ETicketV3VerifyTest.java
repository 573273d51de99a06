/*
 * Walks the e-ticket verify screen through one full round against a StubServer that is started
 * once for the class and stopped after it. A login comes first. Confirming with empty boxes makes
 * the server issue a four-digit code, and the test reads that code out of the info text. It then
 * checks how the delete key moves back between the code boxes, types the issued code, and expects
 * the screen to finish and hand off to a React host showing the voucher module.
 */
package com.weltavan.niumowang.order.et3verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.react.ReactNativeActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A wrong code brings the server's new message code; typing it opens the e-ticket voucher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ETicketV3VerifyTest {

    private static final String PHONE = "13900000001"; // seed user; o90003 is an e-ticket order
    /**
     * Captures exactly four digits after the label, and group(1) is later cut into one digit per
     * box, so the fill loop needs at most four boxes; a fifth box would make substring run past
     * the end.
     */
    private static final Pattern CODE = Pattern.compile("验证码：(\\d{4})");
    /**
     * Shared by the single test and set up and torn down once per class by the static hooks below.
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
    public void messageCodeRevealsVoucher() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        // what Router.build("e_ticket_verify_v3") starts, before any code is known
        Activity verify = AppDriver.start(new Intent(main, ETicketV3VerifyActivity.class).putExtra("orderId", "o90003")
                .putExtra("orderOperateCode", "STOCK_TICKET_CODE"));
        TextView info = verify.findViewById(com.weltavan.niumowang.order.R.id.verifyInfo);
        // Confirming before any digit is typed is the wrong code that makes the server send its
        // new code into verifyInfo; waitFor is given a 10000 ms limit.
        verify.findViewById(com.weltavan.niumowang.order.R.id.verifySure).performClick();
        assertTrue("the server's new code is shown, got " + info.getText(),
                AppDriver.waitFor(() -> CODE.matcher(info.getText()).find(), 10000));

        // A fresh matcher is needed because the one inside the wait lambda is thrown away, and
        // find() must succeed before group(1) or group throws IllegalStateException.
        Matcher m = CODE.matcher(info.getText());
        assertTrue(m.find());
        android.view.ViewGroup cells = verify.findViewById(com.weltavan.niumowang.order.R.id.verifyCodeView);
        // delete held a moment in the third box steps back one box: the first keeps its digit
        ((EditText) cells.getChildAt(0)).setText("1");
        ((EditText) cells.getChildAt(1)).setText("2");
        // The key events go through the decor view to the view that has focus; down and up are
        // sent separately with a real 200 ms pause between them, so the key reads as held rather
        // than tapped.
        android.view.View decor = verify.getWindow().getDecorView();
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        Thread.sleep(200);
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
        assertEquals("", ((EditText) cells.getChildAt(1)).getText().toString());
        assertEquals("1", ((EditText) cells.getChildAt(0)).getText().toString());
        // Puts one digit of the code in each box in order; for example, code 4821 fills the boxes
        // with 4, 8, 2 and 1.
        for (int i = 0; i < cells.getChildCount(); i++) {
            ((EditText) cells.getChildAt(i)).setText(m.group(1).substring(i, i + 1));
        }
        verify.findViewById(com.weltavan.niumowang.order.R.id.verifySure).performClick();

        assertTrue("the screen closes", AppDriver.waitFor(verify::isFinishing, 10000));
        // The activity that the finished verify screen started, found by followAll within 3000 ms.
        Activity voucher = AppDriver.followAll(verify, 3000);
        assertTrue("React host, got " + voucher, voucher instanceof ReactNativeActivity);
        // moduleName chooses which React screen the host shows.
        assertEquals("order_fulfill_et_voucher_v4", ((ReactNativeActivity) voucher).moduleName);
        // the voucher gets the operation code OperateCode56Impl passed in
        assertEquals("STOCK_TICKET_CODE", voucher.getIntent().getBundleExtra("properties").getString("orderOperationCode"));
    }
}
