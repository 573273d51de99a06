// Stand-in for the QQ SDK's Tencent (com.tencent.tauth). No QQ request is ever started here (there is no QQ SDK or
// app), so an activity result never belongs to one: nothing is delivered and false is returned.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
