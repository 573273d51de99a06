/*
 * Logs in, opens the complaint form directly with an orderId extra, and waits for the server's
 * reasons to fill problemTypeFl. It then clicks one reason, types text and confirms. The form
 * finishing marks success, after which the stub server's complaint record for the phone is checked
 * for the order and the chosen reason's tag id.
 */
package com.weltavan.niumowang.show.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** The complaint form offers the server's reasons and files the complaint on the order. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ComplaintTest {

    private static final String PHONE = "13900000001";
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
    public void complaintIsFiledOnTheOrder() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);
        // The form is started directly with the order's id rather than being reached through the
        // order screens.
        Activity form = AppDriver.start(new Intent(main, ComplaintActivity.class).putExtra("orderId", "o90002"));

        ViewGroup reasons = form.findViewById(R.id.problemTypeFl);
        // Reasons arrive from the server, so the test waits until the wanted one is among the
        // container's texts.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(reasons).contains("座位与票面不符"), 10000));
        // Only the container's direct children are scanned, and every TextView whose whole text
        // equals the reason is clicked.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            View v = reasons.getChildAt(i);
            if (v instanceof TextView && "座位与票面不符".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        ((EditText) form.findViewById(R.id.feedbackEt)).setText("二楼12排的座位与票面不一致");
        form.findViewById(R.id.confirmCommentTv).performClick();

        assertTrue(AppDriver.waitFor(form::isFinishing, 10000));
        List<JsonObject> filed = server.complaints(PHONE);
        // Exactly one complaint is recorded for the phone.
        assertEquals(1, filed.size());
        assertEquals("o90002", filed.get(0).get("orderId").getAsString());
        // The chosen reason is sent as its tag id, so the first tagIds entry must be "vh2".
        assertEquals("vh2", filed.get(0).getAsJsonArray("tagIds").get(0).getAsString());
    }
}
