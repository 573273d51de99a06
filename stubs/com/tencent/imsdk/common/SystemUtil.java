// Stand-in for Tencent IM's SystemUtil (com.tencent.imsdk.common): the phone maker as the IM push vendor code.
package com.tencent.imsdk.common;

import android.os.Build;

import java.util.Locale;

public class SystemUtil {
    /** 2000 Xiaomi, 2001 Huawei, 2003 Meizu, 2004 Oppo, 2005 Vivo, 2006 Honor; 0 for any other maker. */
    public static int getInstanceType() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        switch (maker) {
            case "xiaomi": return 2000;
            case "huawei": return 2001;
            case "meizu": return 2003;
            case "oppo": return 2004;
            case "vivo": return 2005;
            case "honor": return 2006;
            default: return 0;
        }
    }
}
