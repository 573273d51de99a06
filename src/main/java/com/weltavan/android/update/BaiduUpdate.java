/*
 * An empty class marked @DoNotStrip that declares no members.
 */
package com.weltavan.android.update;

import com.weltavan.android.common.annotation.DoNotStrip;

@DoNotStrip
public class BaiduUpdate {
    //帮助引用库 不被混淆
}
