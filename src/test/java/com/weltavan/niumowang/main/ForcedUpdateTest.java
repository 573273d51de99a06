/*
 * Checks the app-update prompt in two ways. The first test starts the app, closes the new-version
 * guide, finds the shown UpdateDialogBottom and checks that it is forced, with no later option and
 * not cancelable. It then taps update and runs the DownloadService that the tap started, until the
 * button reads 安装. The second test shows a prompt on a bare activity and checks that it adds
 * exactly one download listener to the shared UpdateManager and that dismissing it removes that
 * listener.
 */
package com.weltavan.niumowang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.weltavan.android.appupdate.dialog.UpdateDialogBottom;
import com.weltavan.android.appupdate.listener.OnDownloadListener;
import com.weltavan.android.appupdate.manager.UpdateManager;
import com.weltavan.android.appupdate.service.DownloadService;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** After the guide closes, the server's release (lowest version above the app's) forces an update that downloads. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForcedUpdateTest {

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
    public void forcedUpdatePromptDownloadsTheRelease() throws Exception {
        Activity main = AppDriver.startToMain();
        // the new-version guide shows on the first start (the app's version differs from the last guide's)
        assertTrue("the new-version guide", AppDriver.waitFor(
                () -> main.findViewById(com.weltavan.niumowang.home.R.id.closeTv) != null, 5000));
        // The guide must be closed first; the update prompt is looked for only after this tap.
        main.findViewById(com.weltavan.niumowang.home.R.id.closeTv).performClick();

        assertTrue("the update prompt", AppDriver.waitFor(() -> updatePrompt() != null, 10000));
        Dialog prompt = updatePrompt();
        List<String> texts = AppDriver.texts(prompt.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("发现新版本") && texts.contains("立即更新"));
        assertFalse("forced: no later", texts.contains("以后再说"));
        // Besides the missing later button, the dialog must refuse back-press cancellation for the
        // update to be forced.
        assertFalse("forced: not cancelable", shadowOf(prompt).isCancelable());

        Button update = find(prompt.getWindow().getDecorView(), "立即更新");
        update.performClick();
        // Robolectric records the started service without running it, so the test takes the intent
        // here and runs the service itself below.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // startCommand(0, 1) delivers one start with no flags and start id 1, which makes the
        // service download from the server.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The button turning to 安装 means the download finished; polled for up to 10000 ms.
        assertTrue("the server's installer downloaded", AppDriver.waitFor(() -> "安装".contentEquals(update.getText()), 10000));
    }

    @Test
    public void closedUpdatePromptNoLongerListensToDownloads() throws Exception {
        // the update manager lives as long as the app; each prompt listens to its downloads
        UpdateManager manager = UpdateManager.Companion.instance();
        // Snapshot of the listeners present before the prompt, so removeAll below leaves only the
        // ones the prompt added.
        List<OnDownloadListener> earlier = new ArrayList<>(manager.getOnDownloadListeners());
        // A bare Activity hosts the prompt, so no app screen or server is involved in this test.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog prompt = new UpdateDialogBottom(screen);
        prompt.show();
        // The condition never holds, so the call waits the full 500 ms before the listeners are
        // read.
        AppDriver.waitFor(() -> false, 500);
        List<OnDownloadListener> promptListeners = new ArrayList<>(manager.getOnDownloadListeners());
        promptListeners.removeAll(earlier);
        assertEquals("the shown prompt listens to downloads", 1, promptListeners.size());

        prompt.dismiss();
        AppDriver.waitFor(() -> false, 500);
        // The exact listener object that the shown prompt added must be gone after dismiss.
        assertFalse("the closed prompt is no longer called on downloads",
                manager.getOnDownloadListeners().contains(promptListeners.get(0)));
    }

    /**
     * Returns the first UpdateDialogBottom among all dialogs shown that is still showing, or null;
     * a dismissed earlier prompt is skipped.
     */
    private static Dialog updatePrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialogBottom && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /**
     * Like a text search, but only Buttons match, so the result can be clicked and its label read
     * again later.
     */
    private static Button find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                Button found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
