package com.weltavan.niumowang.view.custom;

import com.weltavan.android.libthree.share.ShareEnum;

/**
 * Told which share target was picked in ShareDialog.
 */
public interface ShareListener {
    void onShare(ShareEnum share);
}
