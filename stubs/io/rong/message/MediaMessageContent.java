// Stand-in for RongCloud's MediaMessageContent (io.rong.message): a payload with a file, sent as its local and
// remote (uploaded) addresses.
package io.rong.message;

import android.net.Uri;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() { return localPath; }
    public void setLocalPath(Uri localPath) { this.localPath = localPath; }
    public Uri getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(Uri mediaUrl) { this.mediaUrl = mediaUrl; }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().putOpt("localPath", localPath == null ? null : localPath.toString())
                    .putOpt("remoteUrl", mediaUrl == null ? null : mediaUrl.toString()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
