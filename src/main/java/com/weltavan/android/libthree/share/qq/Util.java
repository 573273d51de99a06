/*
 * Encodes a Bitmap into PNG bytes for QQ sharing.
 */
package com.weltavan.android.libthree.share.qq;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    private Util() {
    }

    /**
     * PNG 编码的字节；needRecycle 为 true 时编码后回收 bitmap
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has finished; the caller must not use the
            // bitmap afterwards.
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
