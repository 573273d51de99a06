// Stand-in for 7moor's ImageLoaderUtil (com.m7.imkfsdk.image): loads a picture (path or URL) into a view through
// Glide, at sizeMultiplier of the view's size.
package com.m7.imkfsdk.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtil {
    public static void loadImage(Context context, String path, float sizeMultiplier, ImageView imageView) {
        Glide.with(context).load(path).sizeMultiplier(sizeMultiplier).into(imageView);
    }
}
