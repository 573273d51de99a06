// Stand-in for TUICore's TUIThemeManager (com.tencent.qcloud.tuicore): the style the chat pages are themed with.
package com.tencent.qcloud.tuicore;

public class TUIThemeManager {
    private static int lightThemeResId;

    public static void addLightTheme(int resId) {
        lightThemeResId = resId;
    }
}
