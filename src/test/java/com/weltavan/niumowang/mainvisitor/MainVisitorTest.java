/*
 * Checks the visitor screen: it lists hot shows from the stub server, tapping its first row brings
 * up UserAgreementDialog, and agreeing opens MainActivity and records the privacy agreement in
 * MFUserPreference. The second test repeats the tap, recreates the screen while the dialog shows,
 * and checks that the dialog is back on the new instance and that agreeing there still reaches
 * MainActivity.
 */
package com.weltavan.niumowang.mainvisitor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.weltavan.module.manager.sp.MFUserPreference;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.home.common.dialog.UserAgreementDialog;
import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The visitor screen lists the server's hot shows; tapping one asks for the agreements, agreeing opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class MainVisitorTest {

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
    public void listsHotShowsAndAgreeingOpensMain() throws Exception {
        // No activity exists yet, so the launch uses the application context and followStarted
        // takes the screen that was started.
        MainVisitorActivity.Companion.launch(RuntimeEnvironment.getApplication());
        Activity visitor = AppDriver.followStarted();
        assertTrue("visitor screen, got " + visitor, visitor instanceof MainVisitorActivity);
        // A listed text counts if it ends with the show title, so text placed before the title
        // does not matter.
        assertTrue("the server's hot shows are listed: " + AppDriver.texts(visitor.getWindow().getDecorView()), AppDriver.waitFor(
                () -> AppDriver.texts(visitor.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("星光巡回演唱会 上海站")), 10000));

        ((ViewGroup) visitor.findViewById(R.id.visitorRecycler)).getChildAt(0).performClick();
        // The dialog is attached as a fragment, looked up by class and polled for up to 10000 ms.
        assertTrue("the agreement dialog", AppDriver.waitFor(
                () -> AppDriver.dialog(visitor, UserAgreementDialog.class) != null, 10000));
        AppDriver.dialog(visitor, UserAgreementDialog.class).requireDialog()
                .findViewById(com.weltavan.niumowang.home.R.id.duaBtnYes).performClick();
        Activity main = AppDriver.followAll(visitor, 5000);
        assertTrue("main screen, got " + main, main instanceof MainActivity);
        // Agreeing must be stored in preferences, not only close the dialog.
        assertTrue(MFUserPreference.getInstance().isPrivacyDone());
    }

    @Test
    public void agreeingAfterTheScreenIsRecreatedOpensMain() throws Exception {
        // Built through a controller so the same screen can be recreated below.
        ActivityController<MainVisitorActivity> controller = Robolectric.buildActivity(MainVisitorActivity.class).setup();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(controller.get().getWindow().getDecorView()).stream()
                .anyMatch(t -> t.endsWith("星光巡回演唱会 上海站")), 10000));
        ((ViewGroup) controller.get().findViewById(R.id.visitorRecycler)).getChildAt(0).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(controller.get(), UserAgreementDialog.class) != null, 10000));

        // recreate returns the controller, and get then gives the new instance; the old activity
        // is not used after this.
        MainVisitorActivity again = controller.recreate().get();
        assertTrue("the agreement dialog again", AppDriver.waitFor(
                () -> AppDriver.dialog(again, UserAgreementDialog.class) != null, 3000));
        AppDriver.dialog(again, UserAgreementDialog.class).requireDialog()
                .findViewById(com.weltavan.niumowang.home.R.id.duaBtnYes).performClick();
        Activity main = AppDriver.followAll(again, 5000);
        assertTrue("main screen, got " + main, main instanceof MainActivity);
    }
}
