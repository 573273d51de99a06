/*
 * Checks that a shipped order's timeline screen links on to the courier screen, and that the
 * courier screen shows the tracking number and the courier steps the server holds. Login comes
 * first, then the timeline is opened the way the order list opens it. Both screens are checked by
 * polling their visible texts. The link is reached by finding the first ClickableSpan in the view
 * tree and calling it directly.
 */
package com.weltavan.niumowang.order.expressdetail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.orderprocess.OrderProcessDetailActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The order timeline of a shipped order links to the courier screen, which shows the server's courier steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class ExpressDetailTest {

    private static final String PHONE = "13900000001"; // seed user; o90003 was sent by SF1400000003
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
    public void timelineLeadsToCourierSteps() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        // what the order list does for a shipped order (launchByOrderEn)
        OrderProcessDetailActivity.Companion.launch(main, "o90003", "shunfeng", "顺丰速运", "SF1400000003");
        // followAll is given 3000 ms to return the activity that main started.
        Activity track = AppDriver.followAll(main, 3000);
        assertTrue("order timeline, got " + track, track instanceof OrderProcessDetailActivity);
        View root = track.getWindow().getDecorView();
        assertTrue("the order's steps are shown, got " + AppDriver.texts(root), AppDriver.waitFor(() -> {
            // Joining every text with "|" lets each contains check match a step no matter which
            // view holds it.
            String all = String.join("|", AppDriver.texts(root));
            return all.contains("订单已提交") && all.contains("商家已发货") && all.contains("交易完成");
        }, 10000));

        ClickableSpan link = findLink(root);
        assertNotNull("the delivery step links to the courier, got " + AppDriver.texts(root), link);
        // Calling onClick stands in for a tap on the span; root is passed as the clicked widget.
        link.onClick(root);
        Activity express = AppDriver.followAll(track, 3000);
        assertTrue("courier screen, got " + express, express instanceof ExpressDetailActivity);
        View view = express.getWindow().getDecorView();
        assertTrue("the courier steps are shown, got " + AppDriver.texts(view), AppDriver.waitFor(() -> {
            String all = String.join("|", AppDriver.texts(view));
            return all.contains("SF1400000003") && all.contains("已签收，签收人：本人")
                    && all.contains("快件到达 上海浦东集散中心") && all.contains("顺丰速运 已收取快件");
        }, 10000));
    }

    /**
     * Depth-first, parent-before-children search that returns the first ClickableSpan of the first
     * TextView in tree order whose text is Spanned and carries one, or null if none does; plain
     * String text is not Spanned and is skipped.
     */
    private static ClickableSpan findLink(View v) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            // Covers the whole text from 0 to its length, so a span anywhere in the text counts.
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            if (spans.length > 0) {
                return spans[0];
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ClickableSpan found = findLink(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
