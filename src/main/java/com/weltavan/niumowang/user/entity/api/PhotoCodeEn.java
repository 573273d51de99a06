/*
 * Holds a need flag and a photoCode string; getPhotoBitmap converts photoCode through
 * MTLBitmapUtils.stringToBitmap on each call.
 */
package com.weltavan.niumowang.user.entity.api;

import android.graphics.Bitmap;

import com.weltavan.niumowang.app.util.MTLBitmapUtils;

public class PhotoCodeEn {
    private boolean isNeed;
    private String photoCode;

    public boolean isNeed() {
        return isNeed;
    }

    public String getPhotoCode() {
        return photoCode;
    }

    public Bitmap getPhotoBitmap() {
        return MTLBitmapUtils.stringToBitmap(photoCode);
    }
}
