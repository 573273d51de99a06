/*
 * Installs a Cockroach handler for the application, with one MtlUnCaughtExceptionHandler shared by
 * two of its callbacks. Uncaught exceptions are reported to LLogServiceUtil.trackCrash, and
 * bandage exceptions only print their stack trace. A suspected black screen is passed to the
 * shared handler as if thrown on the main thread, and entering safe mode does nothing.
 */
package com.weltavan.niumowang.app.helper;

import android.app.Application;
import android.os.Looper;

import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.niumowang.thirdpart.cockroach.Cockroach;
import com.weltavan.niumowang.thirdpart.cockroach.ExceptionHandler;

public class MtlAppCrashHelper {
    public static final String TAG = "MtlAppCrashHelper_AndroidRuntime";

    public static void initialize(final Application application) {
        final MtlUnCaughtExceptionHandler mtlHandler = new MtlUnCaughtExceptionHandler(application);
        Cockroach.install(application, new ExceptionHandler() {
            // handle crash
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                LLogServiceUtil.INSTANCE.trackCrash(throwable,"ExceptionHandler");
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // The callback gets only the throwable, so the main looper's thread is supplied as
                // the failing thread.
                Thread thread = Looper.getMainLooper().getThread();
                mtlHandler.uncaughtException(thread, e);
            }

            // 安装失败时交给默认的 uncaughtException 处理
            @Override
            protected void onInstallError() {
                Thread.setDefaultUncaughtExceptionHandler(mtlHandler);
            }

            @Override
            protected void onEnterSafeMode() {
            }
        });
    }
}
