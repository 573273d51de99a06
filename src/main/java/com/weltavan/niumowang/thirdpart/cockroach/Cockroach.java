package com.weltavan.niumowang.thirdpart.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * Keeps uncaught exceptions from ending the app. A failed worker thread ends alone; when the main
 * thread fails, its message loop is started again inside a catch (the safe loop), so later
 * main-thread exceptions only reach {@link ExceptionHandler#onBandageExceptionHappened}.
 * A failure while an activity is started or shown goes to onMayBeBlackScreen instead.
 */
public final class Cockroach {

    private static final String[] ACTIVITY_LIFECYCLE_METHODS = {
            "handleLaunchActivity", "performLaunchActivity", "handleResumeActivity",
            "performResumeActivity", "handleStartActivity", "handleRelaunchActivity"};

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInSafeMode;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        if (sExceptionHandler != null) {
            return;
        }
        try {
            sExceptionHandler = exceptionHandler;
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                sExceptionHandler.onUncaughtExceptionHappened(thread, throwable);
                if (thread == Looper.getMainLooper().getThread()) {
                    if (isActivityLifecycleFailure(throwable)) {
                        sExceptionHandler.onMayBeBlackScreen(throwable);
                    } else {
                        safeMode();
                    }
                }
            });
        } catch (Throwable e) {
            sExceptionHandler = null;
            exceptionHandler.onInstallError();
        }
    }

    /** Runs the main thread's messages from here on; returns only if the loop quits. */
    private static void safeMode() {
        if (sInSafeMode) {
            return;
        }
        sInSafeMode = true;
        sExceptionHandler.onEnterSafeMode();
        while (true) {
            try {
                Looper.loop();
                return;
            } catch (Throwable e) {
                sExceptionHandler.onBandageExceptionHappened(e);
                if (isActivityLifecycleFailure(e)) {
                    sExceptionHandler.onMayBeBlackScreen(e);
                }
            }
        }
    }

    private static boolean isActivityLifecycleFailure(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (!"android.app.ActivityThread".equals(element.getClassName())) continue;
                for (String method : ACTIVITY_LIFECYCLE_METHODS) {
                    if (method.equals(element.getMethodName())) return true;
                }
            }
            if (t.getCause() == t) break;
        }
        return false;
    }
}
