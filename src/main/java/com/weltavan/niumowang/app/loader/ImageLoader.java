package com.weltavan.niumowang.app.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.util.NMWUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide loads of the app's fixed image places: banners show the default logo while loading and on
 * failure; the category icon and the home layer picture are shown as they come.
 */
public class ImageLoader {

    public static void loadOrderSuccessBanner(ImageView imageView, String url) {
        int cornersRadius = NMWUtils.dipToPx(imageView.getContext(), 4);
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.app_default_img_big_logo)
                .error(R.drawable.app_default_img_big_logo)
                .transform(new CenterCrop(), new RoundedCornersTransformation(cornersRadius, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    public static void loadShowCategoryEntry(ImageView imageView, String url) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadHomeLayerBanner(ImageView imageView, String url) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .into(imageView);
    }
}
