/*
 * Opens the app from an ACTION_VIEW link, restricted to the app's own package, and checks that the
 * React host shows the order_detail module with the link's orderId as a property. It then presses
 * back and counts how many activities were started. Unlike the other tests, this one sets no
 * screen qualifiers.
 */
package com.weltavan.niumowang.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** An app link to an order detail opens the React host (app_react) with the order_detail module. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReactLinkTest {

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
    public void orderDetailLinkOpensReactModule() throws Exception {
        AppDriver.startToMain();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-backend.example/order_detail?orderId=o90001"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = AppDriver.openLink(link);
        assertTrue("React host, got " + shown, shown instanceof ReactNativeActivity);
        assertEquals("order_detail", ((ReactNativeActivity) shown).moduleName);

        ViewGroup root = shown.findViewById(com.weltavan.niumowang.R.id.root_view);
        // The React view is taken as the last child of root_view.
        ReactRootView reactView = (ReactRootView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("order_detail", reactView.getJSModuleName());
        assertNotNull(reactView.getAppProperties());
        // The orderId from the link's query must reach the React module's properties.
        assertEquals("o90001", reactView.getAppProperties().getString("orderId"));

        // Earlier recorded starts are cleared so that only the starts caused by back are counted.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The condition is never true, so this only lets the full 500 ms pass before counting.
        AppDriver.waitFor(() -> false, 500);
        int started = 0;
        // Each getNextStartedActivity call removes one recorded intent, so the loop both counts
        // the starts and drains them.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            started++;
        }
        // Exactly one start is expected; a second start would fail the assertion.
        assertEquals("back opens the order list once", 1, started);
    }
}
