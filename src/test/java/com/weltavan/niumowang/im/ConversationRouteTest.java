/*
 * Checks that, after login, the "conversation" route with a targetId extra opens
 * ConversationActivity, that the id reaches its intent unchanged, and that the screen then shows
 * the group's title served by the stub server. One server serves the class.
 */
package com.weltavan.niumowang.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.im.rongui.conversation.ConversationActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The "conversation" route opens the RongCloud chat of its target group, with the group's title. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConversationRouteTest {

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
    public void conversationRouteOpensTheGroupsChat() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");

        Router.build("conversation").with("targetId", "g-o90002").go(main);
        Activity chat = AppDriver.followAll(main, 3000);
        assertTrue("RongCloud chat, got " + chat, chat instanceof ConversationActivity);
        // The extra must arrive under the same key and with the same value that the route was
        // given.
        assertEquals("g-o90002", chat.getIntent().getStringExtra("targetId"));
        // The title comes from the server, so the window's texts are polled for up to 10000 ms
        // rather than read once.
        assertTrue("the group's title", AppDriver.waitFor(() -> AppDriver.texts(chat.getWindow().getDecorView())
                .contains("星光巡回演唱会 上海站·订单服务群"), 10000));
    }
}
