/*
 * Picks a status bar helper once per process and routes font-style and background-colour calls
 * through it. The first call to setStatusBarFontStyle or supportChangeFontStyle detects the
 * system, stores it in systemVersion and builds statusBarHelper. Both static fields then stay set
 * for the life of the process. Detection tries MIUI V6 and above first, then API 23 and above, and
 * otherwise falls back to the helper that reports no support.
 */
package com.weltavan.android.libview.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;

import com.weltavan.android.libview.helper.MtlSystemHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MtlStatusBar {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {SYSTEM_MIUI, SYSTEM_MEIZU, SYSTEM_ANDROID_6 , SYSTEM_OTHER})
    public @interface System{
    }

    public static final int SYSTEM_MIUI = 17;
    public static final int SYSTEM_MEIZU = 18;
    public static final int SYSTEM_ANDROID_6 = 19;
    public static final int SYSTEM_OTHER = 20;

    /**
     * Once set, this helper is never replaced, even when a later call passes a different Activity.
     */
    private static IStatusBarHelper statusBarHelper;
    /**
     * Zero, the default, means not yet detected. Detection runs only while the value is zero or
     * below.
     */
    private static int systemVersion;

    /**
     * 设置状态栏样式 FontStyle为IStatusBarHelper系统提供的明确值，其他值无效且自动切换为亮色
     * @param activity
     * @param fontStyle
     */
    public static void setStatusBarStyle(Activity activity, int fontStyle, @ColorInt int fontStyleDarkColor, @ColorInt int fontStyleLightColor){
        // The background follows the helper's result: fontStyleDarkColor when the font style
        // changed, fontStyleLightColor when it did not. On a system mapped to
        // OtherStatusBarHelper, the light colour is therefore always used.
        boolean supportChangeStatusBarFontStyle = setStatusBarFontStyle(activity,fontStyle);
        setStatusBarBackgroundColor(activity , supportChangeStatusBarFontStyle?fontStyleDarkColor:fontStyleLightColor);
    }

    /**
     * 设置状态栏字体样式 FontStyle为IStatusBarHelper系统提供的明确值，其他值无效且自动切换为亮色
     *
     * @param activity
     * @param fontStyle 字体样式定符 <code>IStatusBarHelper.STYLE_LIGHT</code> <code>IStatusBarHelper.STYLE_DARK</code>
     * @return 是否允许成功更改字体样式
     *
     * 注：当前App一旦判定为使用特定手机、将继续沿用而不改变。
     */
    public static boolean setStatusBarFontStyle(Activity activity , int fontStyle){
        if(statusBarHelper == null){
            statusBarHelper = getStatusBarHelper(activity.getApplicationContext());
        }
        return statusBarHelper.updateStatusBarFontStyle(activity,fontStyle);
    }

    /**
     * 设置状态栏背景色
     */
    public static void setStatusBarBackgroundColor(Activity activity , @ColorInt int bkgColor){
        MtlStatusBarUtils.setStatusBarColor(activity,bkgColor);
    }

    /**
     * 设置状态栏背景色
     */
    public static void setStatusBarBackgroundColor(Activity activity , @ColorInt int bkgColor, int upLevel){
        MtlStatusBarUtils.setStatusBarColor(activity,bkgColor,upLevel);
    }


    /**
     * 判断 Activity 是否支持修改 FontStyle【DARK（深色状态栏）、LIGHT（浅色状态栏）】。
     *
     * @param activity
     * @return true is support , or else is not support.
     */
    public static boolean supportChangeFontStyle(Activity activity){
        if(statusBarHelper == null){
            statusBarHelper = getStatusBarHelper(activity.getApplicationContext());
        }
        // Any helper except OtherStatusBarHelper counts as support, so the Meizu and fallback
        // cases both report false.
        return statusBarHelper != null && !(statusBarHelper instanceof OtherStatusBarHelper);
    }

    private static IStatusBarHelper getStatusBarHelper(Context context){
        IStatusBarHelper consequence = null;

        if(systemVersion<=0){
            systemVersion = ensureSystem(context);
        }
        switch (systemVersion){
            case SYSTEM_MIUI:
                consequence = new MiuiStatusBarHelper();
                break;
            case SYSTEM_ANDROID_6:
                consequence = new Android6StatusBarHelper();
                break;
            case SYSTEM_MEIZU:
                consequence = new OtherStatusBarHelper();
                break;
            default:
                consequence = new OtherStatusBarHelper();
        }
        return consequence;
    }

    /**
     * MIUI is tested before the API level, so a MIUI V6+ device on API 23 or above still gets the
     * MIUI helper. The result is only ever SYSTEM_MIUI, SYSTEM_ANDROID_6 or SYSTEM_OTHER.
     */
    private static @System int ensureSystem(Context context){
        @System int result ;
        String brand = Build.MANUFACTURER;
        int systemSdkVersion = android.os.Build.VERSION.SDK_INT;
        if(MtlSystemHelper.isMiui6(context)){//MIUI V6+
            result =  SYSTEM_MIUI;
        } else if (systemSdkVersion >= Build.VERSION_CODES.M){//Android sdk 6.0
            result = SYSTEM_ANDROID_6;
        } else{
            result = SYSTEM_OTHER;
        }

        return result;
    }
}
