/*
 * Checks at runtime that the MD5 string SecurityUtils reports for this package equals an expected
 * value. On a mismatch it shows a warning dialog whose only exit is a Close button that kills the
 * app's process; a match only logs. The one-argument validateApp supplies the built-in expected
 * value.
 */
package com.weltavan.niumowang.app.helper;

import android.text.TextUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.android.securitylib.utils.SecurityUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SecurityHelper {

    private static final String TAG = "SecurityHelper";

    private static final boolean isVerifyMd5(Context context, String apkZwMd5) {
        // The result is lowercased because the comparison is case-sensitive and the expected value
        // is written in lowercase.
        String md5 = SecurityUtils.getMD5(context, context.getPackageName()).toLowerCase();
        return TextUtils.equals(md5, apkZwMd5);
    }

    private static final boolean validateApk(Context context, String apkZwMd5) {
        return isVerifyMd5(context, apkZwMd5);
    }

    public static final void validateApp(final Context context, final String apkZwMd5) {
        if (!validateApk(context, apkZwMd5)) {
            LogUtils.d(TAG, "当前版本非官方版本");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("警告");
            builder.setMessage("当前版本非官方版本请去正规渠道下载");
            builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // killProcess ends the current process, so the user cannot continue past the
                    // warning.
                    Process.killProcess(Process.myPid());
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            // Dismissal by the Back key and by tapping outside are both disabled, leaving Close as
            // the only way out.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            LogUtils.d(TAG, "APK验证通过");
        }
    }

    public static final void validateApp(final Context context) {
        validateApp(context, "fb:eb:a3:71:f2:6e:35:72:f9:77:ff:37:1e:98:da:f2");
    }
}
