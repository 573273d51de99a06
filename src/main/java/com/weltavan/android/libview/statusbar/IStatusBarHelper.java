/*
 * Defines the single call through which a platform-specific helper switches status bar text
 * between light and dark and reports success. Style has source retention, so the allowed values 17
 * and 18 are checked only by tooling.
 */
package com.weltavan.android.libview.statusbar;

import android.app.Activity;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态栏样式处理帮助接口
 */
public interface IStatusBarHelper {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {STYLE_LIGHT, STYLE_DARK })
    @interface Style{
    }

    int STYLE_LIGHT = 17;       //浅色状态栏
    int STYLE_DARK = 18;       //深色状态栏

    /**
     * 修改状态栏样式
     * @param activity
     * @param style <code>STYLE_DARK</code>表示标题为黑色， <code>STYLE_LIGHT</code>表示标题为亮色。
     * @return 状态栏样式修改结果
     */
    boolean updateStatusBarFontStyle(Activity activity, @NonNull @Style  int style);
}
