package com.weltavan.niumowang.show.showdetail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** S3: an app link to a show opens its detail page, which shows the show and its sections as the server has them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowDetailLinkTest {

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
    public void showLinkOpensDetailWithServerData() throws Exception {
        AppDriver.startToMain();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-backend.example/show_detail?showId=s1001"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = AppDriver.openLink(link);
        assertTrue("show detail screen, got " + shown, shown instanceof ShowDetailV2Activity);

        android.view.View root = shown.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(root)).contains("星光巡回演唱会 上海站"), 10000));
        String texts = String.join("|", AppDriver.texts(root));
        assertTrue(texts, texts.contains("城市体育馆"));
        assertTrue(texts, texts.contains("上海市徐汇区示例路100号"));
        // the show's service notes, FAQ tags, purchase rules and star tour, as the server has them
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).containsAll(List.of("电子票", "演出时长", "支持条件退票，开演前24小时内不支持退票", "售票中")), 10000));
    }
}
