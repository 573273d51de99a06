/*
 * Opens the list of shows usable with coupon c-50 and checks its texts against what the stub
 * server serves. Two named shows must appear and two others must not.
 */
package com.weltavan.niumowang.show.showcouponlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** A coupon's show list holds the city's shows of the kinds the server says it applies to. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class CouponShowsTest {

    /**
     * Shared across the class; started before and stopped after the test.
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
    public void listsShowsTheCouponAppliesTo() throws Exception {
        Activity main = AppDriver.startToMain();
        // The coupon is identified only by the "couponOID" extra.
        Activity list = AppDriver.start(new Intent(main, ShowCouponUsableListActivity.class).putExtra("couponOID", "c-50"));

        View root = list.getWindow().getDecorView();
        // Once the first show appears, the rest of the checks read the texts a single time without
        // waiting further.
        assertTrue(String.join("|", AppDriver.texts(root)),
                AppDriver.waitFor(() -> String.join("|", AppDriver.texts(root)).contains("城市交响乐团新年音乐会"), 10000));
        String texts = String.join("|", AppDriver.texts(root));
        assertTrue(texts, texts.contains("星光巡回演唱会 上海站"));
        // Absence checks prove the list is filtered to the coupon rather than showing every show.
        assertFalse(texts, texts.contains("音乐剧《灯塔》中文版"));
        assertFalse(texts, texts.contains("星光巡回演唱会 北京站"));
    }
}
