// Stand-in for RongCloud's ImageMessage (io.rong.message): a picture; its remote address is set once uploaded.
package io.rong.message;

import android.net.Uri;

public class ImageMessage extends MediaMessageContent {
    public Uri getRemoteUri() {
        return getMediaUrl();
    }
}
