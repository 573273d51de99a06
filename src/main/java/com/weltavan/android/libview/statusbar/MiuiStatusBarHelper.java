/*
 * Switches status bar text style on MIUI through reflection. It reads a flag from MIUI's window
 * layout params class and passes it to the window's setExtraFlags(value, mask). Any reflective
 * failure, such as the class being absent, is caught and yields false. Only after success on API
 * 23 and above are the standard system UI flags also set.
 */
package com.weltavan.android.libview.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 小米状态栏颜色修改帮助类
 */
public class MiuiStatusBarHelper implements IStatusBarHelper {

    @Override
    public boolean updateStatusBarFontStyle(Activity activity, @NonNull @Style int style) {

        boolean result=true;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;

                /**反射查找MiuiWindowManager的layoutParams的EXTRA_FLAG_STATUS_BAR_DARK_MODE的值 FIXME ,需要考虑该方法的可拷贝性，以及稳定性**/
                Class layoutPrams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutPrams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutPrams);

                Class[] classParams = new Class[2];
                classParams[0] = int.class;
                classParams[1] = int.class;

                Method extraFlagField = clazz.getMethod("setExtraFlags", classParams);

                //精简逻辑的同时，考虑默认值为light
                if(STYLE_DARK == style){//深色字体时取反 默认为白 修改为黑
                    // A value equal to the mask sets the dark-mode bits, and 0 with the same mask
                    // clears them. Other extra flags are left untouched either way.
                    extraFlagField.invoke(window,darkModeFlag,darkModeFlag);
                } else {
                    extraFlagField.invoke(window,0,darkModeFlag);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result=false;
            }
        } else {
            result=false;
        }

        /**最后统一处理 MIUI系统 特殊的状态栏颜色处理 **/
        if(result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // setSystemUiVisibility replaces the whole flag set, so each branch repeats
            // LAYOUT_FULLSCREEN. LIGHT_STATUS_BAR asks for dark icons in the dark style.
            if(STYLE_DARK == style){
                //统一处理为白色状态栏
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else{
                //统一处理为白色状态栏
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        return result;
    }
}
