/*
 * Logs in, opens a show's detail page through a link, and then shows the presale guide directly
 * through its manager with fixed titles and benefits. The test gathers every visible text of the
 * dialog's window and checks all four strings. It then taps confirm and waits for a toast whose
 * view holds the expected failure text. The stub server is shared by the class and stopped after
 * it.
 */
package com.weltavan.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weltavan.module.commonui.dialog.presalewecom.PresaleWeComGuideDialog;
import com.weltavan.module.commonui.dialog.presalewecom.PresaleWeComGuideManager;
import com.weltavan.module.commonui.dialog.presalewecom.PresaleWeComGuidePromptEn;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeCom presale guide, shown on a show's detail, shows its titles and benefits; its confirm asks the server to prepare the
 * diversion, which wants the user's WeChat bound first, and the WeChat SDK answers that WeChat is missing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PresaleWeComGuideTest {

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
    public void confirmAsksWeChatToBind() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        Activity detail = AppDriver.openLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-backend.example/show_detail?showId=s1001"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));

        // The benefits are copied into an ArrayList because List.of gives an immutable list.
        List<String> benefits = new ArrayList<>(List.of("开票提醒", "专属优惠"));
        // The dialog is then looked up among the detail activity's fragments, so this call has to
        // attach it to that activity.
        PresaleWeComGuideManager.showWithAddFlow("SALE", "cfg1", "s1001",
                new PresaleWeComGuidePromptEn(null, "添加福利官", "预售不错过", benefits), null);
        assertTrue("guide shown", AppDriver.waitFor(() -> AppDriver.dialog(detail, PresaleWeComGuideDialog.class) != null, 5000));
        PresaleWeComGuideDialog guide = AppDriver.dialog(detail, PresaleWeComGuideDialog.class);
        // The texts are joined with "|" so that a failing assertion prints everything the dialog
        // shows.
        String texts = String.join("|", AppDriver.texts(guide.requireDialog().getWindow().getDecorView()));
        assertTrue(texts, texts.contains("添加福利官") && texts.contains("预售不错过")
                && texts.contains("开票提醒") && texts.contains("专属优惠"));

        guide.requireDialog().findViewById(R.id.appPresaleWecomConfirm).performClick();
        // Every shown toast is searched by the texts inside its view, not only the latest one;
        // toasts without a view are skipped.
        assertTrue("WeChat's answer", AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
                .stream().anyMatch(t -> t.getView() != null && AppDriver.texts(t.getView()).contains("微信打开失败，请重试")), 10000));
    }
}
