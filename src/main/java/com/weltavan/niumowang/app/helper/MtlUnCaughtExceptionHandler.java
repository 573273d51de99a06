/*
 * Logs an uncaught throwable and then ends the process. uncaughtException first passes the
 * throwable to LLogUtils as an error. It then pauses for 500 ms, kills the current process and
 * calls System.exit(1).
 */
package com.weltavan.niumowang.app.helper;

import android.content.Context;

import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.module.utils.LLogUtils;

public class MtlUnCaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        analysisException(thread, ex);
        handleException(thread, ex);
    }

    public MtlUnCaughtExceptionHandler(Context context) {

    }

    /**
     * If the pause is interrupted, that is reported through trackCrash and the shutdown still
     * follows.
     */
    private void handleException(Thread thread, Throwable ex) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LLogServiceUtil.INSTANCE.trackCrash(e, "handle exception exception");
        } catch (Exception e) {
            LLogServiceUtil.INSTANCE.trackCrash(e, "exception");
        }


        //退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    private void analysisException(Thread thread, Throwable ex) {
        LLogUtils.INSTANCE.e("analysisException", ex);
    }

}
