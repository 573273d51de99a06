/*
 * Banner image loader backed by Glide. Each path is center-cropped and given 4 dp rounded corners,
 * and the default logo shows while loading and on failure.
 */
package com.weltavan.niumowang.app.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        int cornersRadius = NMWUtils.dipToPx(context, 4);
        int defaultCover = R.drawable.app_default_img_big_logo;
        // The main request is bound to the application context, so it is not cancelled with the
        // hosting screen. The path goes to Glide untouched, so any source type Glide accepts works
        // here.
        Glide.with(context.getApplicationContext())
                .load(path)
                .dontAnimate()
                .placeholder(defaultCover)
                .error(defaultCover)
                .transform(new CenterCrop(), new RoundedCornersTransformation(cornersRadius, 0, RoundedCornersTransformation.CornerType.ALL))
                .thumbnail(loadTransform(imageView.getContext(), defaultCover, cornersRadius))
                .into(imageView);
    }

    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int defaultCover, int cornersRadius) {
        return Glide.with(context).load(defaultCover).transform(new CenterCrop(), new RoundedCornersTransformation(cornersRadius, 0, RoundedCornersTransformation.CornerType.ALL));
    }
}
