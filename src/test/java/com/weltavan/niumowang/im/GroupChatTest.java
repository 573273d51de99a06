/*
 * Checks that, after login, MFGroupChatActivity launched for group g-o90002 shows the group's
 * title, the order's show and the platform's notice, all read from the window's texts. It then
 * taps the quick-call area, waits for a dialog and recreates the activity while that dialog is
 * showing. Nothing is asserted after the recreation, so that part passes as long as recreating and
 * the following 300 ms throw nothing.
 */
package com.weltavan.niumowang.im;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.im.tencentui.groupchat.MFGroupChatActivity;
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

import java.util.List;

/** An order's group chat shows the server's group title, the order and the platform's notice. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class GroupChatTest {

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
    public void orderGroupShowsTitleOrderAndNotice() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");

        MFGroupChatActivity.Companion.launch(main, "g-o90002");
        Activity chat = AppDriver.followAll(main, 3000);
        assertTrue("group chat, got " + chat, chat instanceof MFGroupChatActivity);
        // The title is awaited first, so the single snapshot taken next already holds the loaded
        // texts.
        assertTrue("the group's title", AppDriver.waitFor(
                () -> AppDriver.texts(chat.getWindow().getDecorView()).contains("星光巡回演唱会 上海站·订单服务群"), 10000));
        List<String> texts = AppDriver.texts(chat.getWindow().getDecorView());
        assertTrue("the order's show: " + texts, texts.contains("星光巡回演唱会 上海站"));
        assertTrue("the platform's notice: " + texts, texts.contains("平台服务保障：请勿私下交易，谨防诈骗"));

        // the phone turned while the call prompt shows: the prompt is recreated (Mend ImAlertDialog)
        chat.findViewById(R.id.quickCallLayout).performClick();
        // Any dialog shown after the tap counts, since only the latest dialog is checked for
        // non-null.
        assertTrue("the call prompt", AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        chat.recreate();
        // The condition never holds, so the call spends its full 300 ms, letting the recreated
        // screen and its dialog run before the test ends.
        AppDriver.waitFor(() -> false, 300);
    }
}
