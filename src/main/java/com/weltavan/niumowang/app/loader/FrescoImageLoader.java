/*
 * Banner image loader backed by Fresco. createImageView makes each banner cell a rounded drawee
 * view with a placeholder, and displayImage later binds a URL to that same view. displayImage acts
 * only on views of the type created here and leaves any other ImageView untouched.
 */
package com.weltavan.niumowang.app.loader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.youth.banner.loader.ImageLoader;

public class FrescoImageLoader extends ImageLoader {

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        // The desired aspect ratio is width over height, so a view 1000 px wide is sized about 402
        // px tall. Corners are rounded by 4 dp, converted to pixels.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(R.drawable.app_default_img_big_logo)
                .setDesiredAspectRatio(2.489F)
                .setRoundingParams(new RoundingParams().setCornersRadius(NMWUtils.dipToPx(context, 4)))
                .build();
        simpleDraweeView.setHierarchy(hierarchy);
        return simpleDraweeView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (imageView instanceof SimpleDraweeView) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) imageView;
            // The cast throws ClassCastException if the banner passes a path that is not a String.
            // A null or empty string becomes a single space because Uri.parse(null) throws.
            String urlStr = (String) path;
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(TextUtils.isEmpty(urlStr) ? " " : urlStr));
            // Width and height are zero before layout, so resizing is applied only once the view
            // has been measured. Until then the image decodes at full size.
            if (simpleDraweeView.getWidth() > 0 && simpleDraweeView.getHeight() > 0) {
                builder.setResizeOptions(new ResizeOptions(simpleDraweeView.getWidth(), simpleDraweeView.getHeight()));
            }
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(builder.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(simpleDraweeView.getController())
                    .build();
            simpleDraweeView.setController(controller);
        }
    }
}
