/*
 * Covers PublishCommentActivity for two kinds of order built from JSON. The first test posts a
 * four-star show review, then a service rating whose first, shorter order comment is refused and
 * whose corrected comment is sent. It then opens the share page for the stored review. Server
 * state is read back by phone. A one-second guard on the publish button forces the sleep between
 * taps. The second test checks, without login, that a service rating plus an order comment leaves
 * publish enabled.
 */
package com.weltavan.niumowang.show.publishcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.sharecomment.ShareCommentActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A review written on an order's show is stored on the server, and its share page shows it and shares it as a picture. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishCommentTest {

    private static final String PHONE = "13900000001";
    /**
     * The same text is typed into the form and then expected on the share page.
     */
    private static final String TEXT = "演员的表演非常精彩，舞台效果也很震撼，值得一看";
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
    public void reviewIsPostedAndShared() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);
        // A minimal order: it is commentable and has one empty item.
        OrderEn order = new Gson().fromJson("{\"orderOID\":\"o90002\",\"showOID\":\"s1001\",\"commentable\":true,\"items\":[{}]}", OrderEn.class);
        Activity form = AppDriver.start(new Intent(main, PublishCommentActivity.class).putExtra("order", order));

        ViewGroup stars = form.findViewById(R.id.fiveRatingBarContainer);
        // Child 3 is the fourth star, so the server must record a rating of 4.
        stars.getChildAt(3).performClick();
        ((EditText) form.findViewById(R.id.et_show_comment)).setText(TEXT);
        // Publish must be enabled once a rating and text are set.
        assertTrue(form.findViewById(R.id.titlePublish).isEnabled());
        form.findViewById(R.id.titlePublish).performClick();

        // The test waits on the server's stored review rather than on the UI.
        assertTrue(AppDriver.waitFor(() -> !server.showComments(PHONE).isEmpty(), 10000));
        List<JsonObject> posted = server.showComments(PHONE);
        assertEquals("s1001", posted.get(0).get("showId").getAsString());
        assertEquals(4, posted.get(0).get("rating").getAsInt());
        assertTrue(AppDriver.waitFor(form::isFinishing, 10000));
        // Counts shown toasts whose view contains the success text. Exactly one is allowed, so a
        // repeated toast fails the test.
        assertEquals("one success toast", 1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> t.getView() != null && AppDriver.texts(t.getView()).contains("发布成功")).count());

        // the service rating on the same order: a short order comment is refused, then corrected and sent
        OrderEn venueOrder = new Gson().fromJson("{\"orderOID\":\"o90002\",\"showOID\":\"s1001\",\"supportVenueTicketComment\":true,\"items\":[{}]}", OrderEn.class);
        // This order sets supportVenueTicketComment instead of commentable, which brings up the
        // service rating.
        Activity venueForm = AppDriver.start(new Intent(main, PublishCommentActivity.class).putExtra("order", venueOrder));
        ((ViewGroup) venueForm.findViewById(R.id.ticketGotCommentStarLayout)).getChildAt(4).performClick();
        EditText orderComment = venueForm.findViewById(R.id.et_order_comment);
        // This short comment is expected to be refused, after which publish must become tappable
        // again.
        orderComment.setText("很好");
        venueForm.findViewById(R.id.titlePublish).performClick();
        assertTrue("publish can be tapped again", AppDriver.waitFor(() -> venueForm.findViewById(R.id.titlePublish).isEnabled(), 3000));
        orderComment.setText("入场有序，工作人员很耐心");
        // 1100 ms clears the one-second window by 100 ms.
        Thread.sleep(1100); // the button drops a second tap within a second
        venueForm.findViewById(R.id.titlePublish).performClick();
        assertTrue(AppDriver.waitFor(venueForm::isFinishing, 10000));
        // The first stored order comment must be the corrected text, not the refused one.
        assertEquals("入场有序，工作人员很耐心", server.orderComments(PHONE).get(0).get("comments").getAsString());

        // The stored review's commentOID and the show id open the share page.
        Activity share = AppDriver.start(new Intent(main, ShareCommentActivity.class)
                .putExtra("COMMENTOID", posted.get(0).get("commentOID").getAsString()).putExtra("SHOWOID", "s1001"));
        TextView content = share.findViewById(R.id.tv_content);
        TextView showName = share.findViewById(R.id.tv_show_name);
        // The test waits until the review text and a non-empty show name have loaded.
        assertTrue(AppDriver.waitFor(() -> TEXT.contentEquals(content.getText()) && showName.getText().length() > 0, 10000));
        share.findViewById(R.id.tv_weixin).performClick(); // draws the card, then asks WeChat
        // WeChat is not installed under Robolectric, so the expected outcome is the SDK's
        // not-installed toast.
        assertTrue("the WeChat SDK's answer", AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null
                && AppDriver.texts(ShadowToast.getLatestToast().getView()).contains("未安装微信"), 5000));
    }

    @Test
    public void serviceRatingStaysPublishableWhileTypingOrderComment() throws Exception {
        // No login here; only the enabled state is checked, and nothing is sent.
        Activity main = AppDriver.startToMain();
        OrderEn venueOrder = new Gson().fromJson("{\"orderOID\":\"o90002\",\"showOID\":\"s1001\",\"supportVenueTicketComment\":true,\"items\":[{}]}", OrderEn.class);
        Activity venueForm = AppDriver.start(new Intent(main, PublishCommentActivity.class).putExtra("order", venueOrder));
        ((ViewGroup) venueForm.findViewById(R.id.ticketGotCommentStarLayout)).getChildAt(4).performClick();
        ((EditText) venueForm.findViewById(R.id.et_order_comment)).setText("入场有序，工作人员很耐心");
        // Checked right after typing, with no wait, so publish must stay enabled as the comment
        // changes.
        assertTrue("a service rating alone can be published", venueForm.findViewById(R.id.titlePublish).isEnabled());
    }
}
