/*
 * Reports every font-style change as unsupported by returning false, which makes MtlStatusBar
 * apply the light background colour.
 */
package com.weltavan.android.libview.statusbar;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 状态栏字体颜色修改帮助类，不支持修改字体样式
 */
public class OtherStatusBarHelper implements IStatusBarHelper {
    @Override
    public boolean updateStatusBarFontStyle(Activity activity, @NonNull @Style int style) {
        return false;
    }
}
