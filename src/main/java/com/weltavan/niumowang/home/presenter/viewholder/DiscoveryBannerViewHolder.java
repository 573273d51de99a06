/*
 * Shows a list of banners as a horizontally swiping pager with a page indicator inside a recycler
 * item, and reports banner taps and the banner in view to a BannerListener. bindData builds a
 * fresh BannerPagerAdapter for each list, sizes the indicator, and replaces the page-change
 * listener so only callbacks for the current list fire. The adapter inflates one image page per
 * position, caches it by position, and loads the poster through Fresco. setPrimaryItem keeps the
 * indicator in step with the page the pager settles on.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weltavan.android.libview.NMWPagedirector;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.ui.widget.ImageDraweeView;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DiscoveryBannerViewHolder extends BaseViewHolder<List<BannerEn>> {
    ViewPager viewPager;
    NMWPagedirector pageDirector;
    BannerListener listener;
    LayoutInflater inflater;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public DiscoveryBannerViewHolder(LayoutInflater inflater, ViewGroup parent, BannerListener listener) {
        super(inflater, parent, R.layout.discovery_item_banners);
        this.inflater = inflater;
        viewPager = itemView.findViewById(R.id.banner_viewpager);
        pageDirector = itemView.findViewById(R.id.banner_pagedirector);
        viewPager.setPageMargin(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.AppNormalPadding));
        // Forwards every touch on the outer layout to the pager, so drags on the surrounding area
        // also swipe the banners.
        itemView.findViewById(R.id.ll_gallery_outer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        this.listener = listener;
    }

    @Override
    protected void bindData(List<BannerEn> object) {
        viewPager.setAdapter(new BannerPagerAdapter(object));
        pageDirector.setItemCount(object.size());
        // Drops the listener from the previous bind before adding a new one. Without this, a
        // recycled holder would keep listeners that read from an old list, and the host would be
        // told once for every past bind.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position comes from the pager, which has exactly object.size() pages, so
                // get(position) stays inside this list.
                listener.onShowBannerChanged(position, object.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
        // Reports the first banner at once so the host learns what is shown on bind, not only
        // after a swipe. An empty list reports nothing.
        if (ArrayUtils.isNotEmpty(object)) {
            listener.onShowBannerChanged(0, object.get(0));
        }
    }

    class BannerPagerAdapter extends PagerAdapter {
        List<BannerEn> banners;
        /**
         * Page views keyed by position, so a page that is destroyed and later instantiated again
         * reuses its view instead of inflating a new one.
         */
        SparseArray<View> views;

        BannerPagerAdapter(List<BannerEn> banners) {
            this.banners = banners;
            views = new SparseArray<>();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return banners==null ? 0 : banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached view is reused as is, but its image, click target and attach check below
            // still run on every call.
            View itemView = views.get(position);
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.discovery_item_one_banner_page, container, false);
                views.put(position, itemView);
            }

            BannerEn banner = banners.get(position);
            ImageDraweeView imageView = (ImageDraweeView) itemView;
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(banner.getPosterUrl()));
            // Size hints apply only once the view has been measured. A freshly inflated page has
            // zero width and height, so its first load is requested without resizing.
            if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                builder.setResizeOptions(new ResizeOptions(imageView.getWidth(), imageView.getHeight()));
            }
            // Passing the old controller lets Fresco reuse it when a cached page is bound again.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(builder.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(draweeController);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onBannerClick(position, banner);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // A cached view may still be attached, so it is added only when it has no parent.
            // Adding a view that already has a parent throws.
            if (itemView.getParent() == null) {
                container.addView(itemView);
            }
            return itemView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            // The pager calls this with its current page, so the indicator follows swipes without
            // relying on the page-change listener.
            pageDirector.setSelectPosition(position);
        }
    }

    /**
     * Host callbacks: a banner tap with its position, and the banner that became the one in view.
     */
    public interface BannerListener {
        void onBannerClick(int position, BannerEn banner);

        void onShowBannerChanged(int position, BannerEn banner);
    }
}
