// Stand-in for RongCloud push's MiMessageReceiver (io.rong.push.platform.mi): Rong's receiver for Xiaomi push,
// which the app extends; Xiaomi's broadcasts reach it through PushMessageReceiver.onReceive.
package io.rong.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiMessageReceiver extends PushMessageReceiver {
}
