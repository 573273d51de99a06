/*
 * Checks the signing certificate of the running app against an expected MD5 fingerprint and, on a
 * mismatch, blocks the user with a modal warning dialog whose only button kills the process. Both
 * validateApp overloads run the same flow; one takes the fingerprint from the caller, the other
 * uses a built-in one. The fingerprint comes from SecurityUtils.getMD5 and is lowercased before
 * the comparison.
 */
package com.weltavan.android.securitylib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.securitylib.utils.SecurityLogUtils;
import com.weltavan.android.securitylib.utils.SecurityUtils;
import com.weltavan.module.utils.java.StringUtils;

/**
 * Security Helper, Validate Signature<p/><p/>
 */
public class SecurityHelper {
    private static final String TAG = "SecurityHelper";

    private final static boolean isVerifyMd5(Context context, String MD5_SIGN) {
        // getMD5 yields uppercase colon-separated hex, so an expected value must be written in
        // lowercase, like "ab:cd:...", to match; an empty result from a failed lookup never
        // matches a non-empty expected value.
        String mdfive = SecurityUtils.getMD5(context, context.getPackageName()).toLowerCase();
        return StringUtils.equals(mdfive,MD5_SIGN);
    }

    /**
     * @Description:验证APK合法性
     * @return boolean 返回类型
     */
    private static final boolean validateApk(Context context,String MD5_SIGN) {
        return isVerifyMd5(context, MD5_SIGN)? true:false;
    }


    /**
     * The context must be able to show an AppCompat dialog; on success only a debug line is
     * logged.
     */
    public final static void validateApp(final Context context, String MD5_SIGN) {
        if (!validateApk(context, MD5_SIGN)) {
            SecurityLogUtils.d(TAG, "当前版本非官方版本");
            AlertDialog.Builder ab = new AlertDialog.Builder(context);
            ab.setTitle("警告");
            ab.setMessage("当前版本非官方版本请去正规渠道下载");
            ab.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Tracker.onClick(dialog, which);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            // Turning off both back-button cancel and outside-touch cancel leaves the close button
            // as the only way out of the dialog.
            ab.setCancelable(false);
            Dialog al = ab.create();
            al.setCanceledOnTouchOutside(false);
            al.show();
        } else {
            SecurityLogUtils.d(TAG, "APK验证通过");
        }
    }
    /**
     * @Description:验证APK合法性
     */
    public final static void validateApp(final Context context) {
        String MD5_SIGN = "fb:eb:a3:71:f2:6e:35:72:f9:77:ff:37:1e:98:da:f2";
        if (!validateApk(context, MD5_SIGN)) {
            SecurityLogUtils.d(TAG, "当前版本非官方版本");
            AlertDialog.Builder ab = new AlertDialog.Builder(context);
            ab.setTitle("警告");
            ab.setMessage("当前版本非官方版本请去正规渠道下载");
            ab.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Tracker.onClick(dialog, which);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            ab.setCancelable(false);
            Dialog al = ab.create();
            al.setCanceledOnTouchOutside(false);
            al.show();
        } else {
            SecurityLogUtils.d(TAG, "APK验证通过");
        }
    }
}
