package com.weltavan.niumowang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * The start command (README): runs the app as Android would, from its launcher, through the splash
 * and the privacy consent to the main screen, against the backend replacement; prints the texts the
 * screen shows and saves a screenshot. With -Dapp.link=<link> it then sends that link to the app as
 * Android would and shows the screen it opens. Not one of the tests (surefire runs *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        StubServer server = AppDriver.startServer();
        try {
            System.out.println("backend replacement at " + server.origin());
            Activity main = AppDriver.startToMain();
            show(main, "main-screen");
            String link = System.getProperty("app.link", "").trim();
            if (!link.isEmpty()) {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                Activity opened = AppDriver.openLink(view);
                show(opened, "link-screen");
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        AppDriver.waitFor(() -> false, 1500);
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppDriver.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = AppDriver.screenshot(activity, name);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
