/*
 * Opens a show's detail page through a link after a first start, taps share, and picks the first
 * cell of the share grid. By the cell order noted below, that cell is WeChat. The test passes when
 * the expected toast text from the WeChat SDK appears, showing that the share reached the SDK.
 */
package com.weltavan.niumowang.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.base.dialog.NMWShareDialog;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The share button of a show's detail opens the share picker, and a WeChat share reaches the WeChat SDK's answer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareTest {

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
    public void showIsSharedToWeixin() throws Exception {
        AppDriver.startToMain();
        Activity detail = AppDriver.openLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-backend.example/show_detail?showId=s1001"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The show's name has to appear before share is tapped, which shows that the detail data
        // has loaded.
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(detail.getWindow().getDecorView())).contains("星光巡回演唱会 上海站"), 10000));
        detail.findViewById(R.id.shareIv).performClick();
        assertTrue("share picker", AppDriver.waitFor(() -> AppDriver.dialog(detail, NMWShareDialog.class) != null, 5000));
        GridView grid = AppDriver.dialog(detail, NMWShareDialog.class).requireDialog().findViewById(R.id.shareGV);
        // The grid's cells appear only after layout, so the test waits for at least five child
        // views before clicking.
        assertTrue(AppDriver.waitFor(() -> grid.getChildCount() >= 5, 3000)); // WeChat, moments, QQ, QZone, poster
        // performItemClick calls the grid's item click listener with position 0 and id 0, just as
        // a tap on that cell would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue("the WeChat SDK's answer, got " + ShadowToast.getTextOfLatestToast(),
                AppDriver.waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
