/*
 * Checks that once a user is logged in, a successful "register" command result, broadcast with the
 * Xiaomi receive action to the app's own package, leads the app to send the registration id to the
 * server for that user. The message is built by hand with result code 0 and the id as its only
 * argument, and the server's record is polled until it holds that id.
 */
package com.weltavan.niumowang.im.push;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** Xiaomi's registration result, broadcast to the app's Xiaomi receiver, registers its id as the logged-in user's push client. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MiPushReceiverTest {

    /**
     * The same number logs in and is later used to look up the id the server stored.
     */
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
    public void registrationIdIsKeptForTheUser() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        result.setResultCode(0);
        result.setCommandArguments(new ArrayList<>(List.of("mi-reg-0001")));
        // setPackage limits the broadcast to this app's receivers; the command result travels as
        // the receiver's expected extra.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND_RESULT, result));
        // Polls for up to 10000 ms, because the id reaches the server asynchronously after the
        // broadcast is handled.
        assertTrue("the server keeps the id for the user", AppDriver.waitFor(() -> "mi-reg-0001".equals(server.pushClientId(PHONE)), 10000));
    }
}
