/*
 * Shows one banner image in a list row by loading the BannerEn poster URL through Fresco. It
 * reports impressions and clicks to an optional BannerCallback set with the chained
 * setBannerCallback. onBannerShow fires during bindViewHolder only if the callback is already set
 * at that moment. onBannerClick checks the field when the click happens.
 */
package com.weltavan.niumowang.app.adapter.homeHolder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.BannerEn;

public class ShowBannerHolder extends HomeMainViewHolder<BannerEn> {

    private BannerCallback bannerCallback;
    private SimpleDraweeView bannerImageView;
    public interface BannerCallback {
        void onBannerShow(BannerEn banner);

        void onBannerClick(BannerEn banner);
    }

    public ShowBannerHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.app_banner_in_list_item);
        bannerImageView = itemView.findViewById(R.id.app_list_item_banner_view);
    }

    public ShowBannerHolder setBannerCallback(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
        return this;
    }

    @Override
    public void bindViewHolder(final BannerEn bannerEn) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bannerEn.getPosterUrl()));
        // Resize hints apply only once the view has been laid out. On a bind before layout, width
        // and height are 0, so no resize is requested and the image is decoded at its own size.
        if (bannerImageView.getWidth() > 0 && bannerImageView.getHeight() > 0) {
            builder.setResizeOptions(new ResizeOptions(bannerImageView.getWidth(), bannerImageView.getHeight()));
        }

        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(builder.build())
                .setAutoPlayAnimations(true)
                .setOldController(bannerImageView.getController())
                .build();
        bannerImageView.setController(draweeController);

        // Called on every bind, so a banner scrolled away and back is reported as shown again.
        if (bannerCallback != null)
            bannerCallback.onBannerShow(bannerEn);

        // The handler captures the bannerEn of this bind, so clicks on a recycled row report the
        // latest banner.
        bannerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerCallback != null)
                    bannerCallback.onBannerClick(bannerEn);
            }
        });
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {

    }
}
