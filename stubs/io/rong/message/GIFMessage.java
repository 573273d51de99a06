// Stand-in for RongCloud's GIFMessage (io.rong.message): an animated picture; its remote address is set once uploaded.
package io.rong.message;

import android.net.Uri;

public class GIFMessage extends MediaMessageContent {
    public Uri getRemoteUri() {
        return getMediaUrl();
    }
}
