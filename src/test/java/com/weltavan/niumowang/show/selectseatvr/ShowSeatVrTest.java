/*
 * Opens the VR seat view twice through the presenter's static starter: first with an activity,
 * then with the application context. Each time it checks that the area name passed in appears on
 * screen. The first view must also load a page bundled in the app's assets into its web view. The
 * image URLs point at the stub server's origin.
 */
package com.weltavan.niumowang.show.selectseatvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.selectseatvr.vm.ShowSeatVrPresenter;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The VR seat view opens for a seat area with its title and loads its page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowSeatVrTest {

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
    public void seatAreaOpensVrView() throws Exception {
        Activity main = AppDriver.startToMain();
        String origin = server.origin();
        // Arguments are the area name, then two image URLs served by the stub server.
        ShowSeatVrPresenter.startShowSeatVr(main, "内场A区", origin + "/img/vr-a-md.png", origin + "/img/vr-a-lg.png");
        Activity vr = AppDriver.followAll(main, 3000);
        assertTrue("VR seat view, got " + vr, vr instanceof ShowSeatVrActivity);
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(vr.getWindow().getDecorView())).contains("内场A区"), 5000));
        // The view is the Tencent SDK web view, not android.webkit.WebView, so the field type must
        // match.
        com.tencent.smtt.sdk.WebView web = vr.findViewById(R.id.show_seat_vr_webview);
        // The page is always the same bundled asset, whatever the area; the area's images come
        // from the URLs passed in.
        assertEquals("file:///android_asset/html/detail2.html", web.getUrl());

        // The first view is finished before the second start, so it does not stay on the stack.
        vr.finish();
        // This start uses a non-activity context, exercising the starter's other calling path.
        ShowSeatVrPresenter.startShowSeatVr(main.getApplicationContext(), "看台B区", origin + "/img/vr-b-md.png", origin + "/img/vr-b-lg.png");
        Activity vr2 = AppDriver.followAll(main, 3000);
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(vr2.getWindow().getDecorView())).contains("看台B区"), 5000));
    }
}
