package com.weltavan.niumowang.app.util;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.weltavan.module.third.zxing.ZxingUtilImpl;

/**
 * Square QR code bitmaps for share posters; the size is in pixels.
 */
public class QrcodeUtils {

    /** Null for empty content; an encoding failure is thrown to the caller. */
    public static Bitmap createQRCode(String content, int sizePx) throws WriterException {
        try {
            return ZxingUtilImpl.INSTANCE.createQRCode(content, sizePx, sizePx);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            return null;
        }
    }
}
