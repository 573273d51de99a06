package com.weltavan.niumowang.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps for sharing: snapshots of views, thumbnails, size limits, and the blurred poster
 * background.
 */
public final class MTLBitmapUtils {

    private MTLBitmapUtils() {
    }

    /** PNG bytes of the bitmap (WeChat thumbData); recycles it afterwards when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** The view as shown, at its current size, on a transparent background. */
    public static Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The whole content of the view on white; for a scroll view that is all of its content, also
     * the part scrolled out of sight.
     */
    public static Bitmap getBitmapByView(View view) {
        int height = view.getHeight();
        if ((view instanceof ScrollView || view instanceof NestedScrollView) && ((ViewGroup) view).getChildCount() > 0) {
            height = 0;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                height += group.getChildAt(i).getHeight();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A thumbnail of at most width x height keeping the proportions; with crop it fills width x
     * height exactly and the overhang is cut off evenly on both sides.
     */
    public static Bitmap extractThumbNail(Bitmap src, int width, int height, boolean crop) {
        if (src == null || width <= 0 || height <= 0) return null;
        double scaleX = (double) width / src.getWidth();
        double scaleY = (double) height / src.getHeight();
        double scale = crop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int scaledWidth = Math.max(1, (int) Math.round(src.getWidth() * scale));
        int scaledHeight = Math.max(1, (int) Math.round(src.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
        if (!crop || (scaledWidth <= width && scaledHeight <= height)) {
            return scaled;
        }
        int cropWidth = Math.min(width, scaledWidth);
        int cropHeight = Math.min(height, scaledHeight);
        Bitmap cropped = Bitmap.createBitmap(scaled, (scaledWidth - cropWidth) / 2, (scaledHeight - cropHeight) / 2, cropWidth, cropHeight);
        if (cropped != scaled) {
            scaled.recycle();
        }
        return cropped;
    }

    /** Lowers the JPEG quality until the image takes at most maxKb kilobytes. */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Halves the width and height until the image, as a JPEG, takes at most maxKb kilobytes. */
    public static Bitmap compressImageSize(Bitmap image, int maxKb) {
        Bitmap result = image;
        while (jpegSize(result) / 1024 > maxKb && result.getWidth() > 1 && result.getHeight() > 1) {
            Bitmap half = Bitmap.createScaledBitmap(result, result.getWidth() / 2, result.getHeight() / 2, true);
            if (result != image) {
                result.recycle();
            }
            result = half;
        }
        return result;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size();
    }

    /** A Base64 image (a captcha), with or without a "data:image/...;base64," prefix; null if unreadable. */
    public static Bitmap stringToBitmap(String string) {
        if (TextUtils.isEmpty(string)) return null;
        String data = string.startsWith("data:") ? string.substring(string.indexOf(',') + 1) : string;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Frosted glass: the bitmap shrunk to a sixteenth of its area and box-blurred with the radius
     * (1 to 25); the views that show it stretch it back.
     */
    public static Bitmap grossGlassEffect16(Context context, Bitmap src, int radius) {
        int width = Math.max(1, src.getWidth() / 4);
        int height = Math.max(1, src.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(src, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, Math.min(25, radius));
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    /** One pass of a box blur along rows (horizontal) or columns, averaging 2r+1 pixels per channel. */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    count++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
            }
        }
    }
}
