// Stand-in for TUICallEngine's TUICallDefine (com.tencent.cloud.tuikit.engine.call).
package com.tencent.cloud.tuikit.engine.call;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }
}
