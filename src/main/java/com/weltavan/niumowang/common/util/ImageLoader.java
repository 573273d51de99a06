package com.weltavan.niumowang.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image as a bitmap for code that draws with it (the old show detail's blurred poster).
 */
public final class ImageLoader {

    /**
     * Told of the loaded bitmap, or of null when the image could not be loaded.
     */
    public interface Callback {
        void onLoaded(@Nullable Bitmap bitmap);
    }

    private ImageLoader() {
    }

    public static void loadImage(Uri uri, Context context, final Callback callback) {
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A copy, so the receiver may keep or recycle it apart from Glide's pool.
                callback.onLoaded(resource.copy(Bitmap.Config.ARGB_8888, false));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoaded(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
