// Stand-in for 7moor's GalleryUtil (com.m7.imkfsdk.image): saves a bitmap into the device's picture gallery
// (MediaStore); true when it was stored.
package com.m7.imkfsdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class GalleryUtil {
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        try {
            String title = "IMG_" + System.currentTimeMillis();
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
