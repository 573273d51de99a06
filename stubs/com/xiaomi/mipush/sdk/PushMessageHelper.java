// Stand-in for Xiaomi push's PushMessageHelper (com.xiaomi.mipush.sdk): the extras of the push service's broadcast.
package com.xiaomi.mipush.sdk;

public class PushMessageHelper {
    public static final String MESSAGE_TYPE = "message_type";
    public static final int MESSAGE_COMMAND = 3;
    public static final String KEY_COMMAND = "key_command";
}
