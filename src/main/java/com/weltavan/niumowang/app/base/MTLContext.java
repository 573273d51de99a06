/*
 * Declares a small resource lookup that turns colour and string resource ids into their values.
 */
package com.weltavan.niumowang.app.base;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public interface MTLContext {

    @ColorInt int getColor(@ColorRes int resId);

    String getString(@StringRes int resId);

}
