package com.weltavan.niumowang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weltavan.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the Android host for the app under Robolectric: starts the launcher activity the manifest
 * names, starts each activity the app asks for, and lets the main looper and the network run.
 */
public final class AppDriver {

    public static final String SERVER_SETTING = "niumowang.server";

    private AppDriver() {
    }

    /** Starts the backend replacement and points the app's origins at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty(SERVER_SETTING, server.origin());
        return server;
    }

    /** The activity the manifest marks as MAIN/LAUNCHER, started as the launcher would. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(intent);
    }

    private static final java.util.Map<String, ActivityController<? extends Activity>> RUNNING = new java.util.HashMap<>();

    /**
     * Starts the activity an intent names, as Android does: a singleTask or singleTop activity
     * that is already running gets the intent through onNewIntent. An activity left by an earlier
     * test case belongs to that case's application, which is gone, so it is not running.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ActivityController<? extends Activity> running = RUNNING.get(name);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        if (running != null && !running.get().isFinishing() && running.get().getApplication() == RuntimeEnvironment.getApplication()
                && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            return running.newIntent(intent).get();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        RUNNING.put(name, controller);
        return controller.get();
    }

    /** Follows the activities the app starts, one after another, until it starts no more. */
    public static Activity followAll(Activity current, long millis) throws Exception {
        Activity last = current;
        while (waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, millis)) {
            Activity started = followStarted();
            last = started == null ? last : started;
        }
        return last;
    }

    /** First run: launcher, splash, privacy consent (agree tapped in the app's dialog), main screen. */
    public static Activity startToMain() throws Exception {
        Activity loading = launch();
        agreeToPrivacy(loading);
        return followAll(loading, 5000);
    }

    /** Waits on the splash for the privacy dialog (or the next page) and taps agree when it shows. */
    public static void agreeToPrivacy(Activity loading) throws Exception {
        waitFor(() -> dialog(loading, com.weltavan.niumowang.home.common.dialog.UserAgreementDialog.class) != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        com.weltavan.niumowang.home.common.dialog.UserAgreementDialog agreement =
                dialog(loading, com.weltavan.niumowang.home.common.dialog.UserAgreementDialog.class);
        if (agreement != null) {
            agreement.requireDialog().findViewById(com.weltavan.niumowang.home.R.id.duaBtnYes).performClick();
        }
    }

    /** Sends a link to the app as Android does: to the activity whose intent filter takes it. */
    public static Activity openLink(Intent view) throws Exception {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        Intent intent = new Intent(view).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return followAll(start(intent), 5000);
    }

    /** Starts the activity that the app asked for last, if any. */
    public static Activity followStarted() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            // an implicit intent: this app's activity if one takes it, else another app's (not run here)
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(next, 0);
            if (found.isEmpty() || !found.get(0).activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return null;
            }
            next = new Intent(next).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        }
        return next == null ? null : start(next);
    }

    /** Runs the main looper (and lets background threads answer) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    /** The dialog fragment of a given class that the activity shows, or null. */
    public static <T extends DialogFragment> T dialog(Activity activity, Class<T> cls) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Every visible text under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the window's content into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("app.shots", "target"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
