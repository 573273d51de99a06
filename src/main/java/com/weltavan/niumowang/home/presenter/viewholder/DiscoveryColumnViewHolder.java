/*
 * Shows one article column as a titled row with a view-more link and a horizontally swiping pager
 * of article cards. bindData builds a new ArticlePagerAdapter over the column's article list on
 * each bind, resets the pager to the first card, and wires the view-more tap to the ColumnListener
 * with the whole column. The adapter inflates one card per position and caches it by position. It
 * fills each card's picture, title and lead text, and sends card taps to the listener with that
 * card's article.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.weltavan.niumowang.app.entity.api.DiscoveryArticleEn;
import com.weltavan.niumowang.app.entity.api.DiscoveryColumnEn;
import com.weltavan.niumowang.app.ui.widget.ImageDraweeView;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DiscoveryColumnViewHolder extends BaseViewHolder<DiscoveryColumnEn> {
    ViewPager viewPager;
    LayoutInflater inflater;
    TextView titleView;
    View viewMoreView;
    ColumnListener listener;

    /**
     * Host callbacks: opening the whole column, or one article from it.
     */
    public interface ColumnListener {
        void onViewMore(DiscoveryColumnEn columnEn);

        void onArticleClick(DiscoveryArticleEn articleEn);
    }

    public DiscoveryColumnViewHolder(LayoutInflater inflater, ViewGroup parent, ColumnListener listener) {
        super(inflater, parent, R.layout.discovery_item_column);
        this.inflater = inflater;
        titleView = itemView.findViewById(R.id.title_tv);
        viewMoreView = itemView.findViewById(R.id.view_more_tv);
        viewPager = itemView.findViewById(R.id.article_viewpager);
        // Gap between neighbouring cards, taken from the app's view padding dimension.
        viewPager.setPageMargin(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.AppViewPadding));
        this.listener = listener;
    }

    @Override
    protected void bindData(DiscoveryColumnEn object) {
        // A new adapter on every bind means cached card views never carry over from one column to
        // another when the holder is recycled.
        ArticlePagerAdapter articlePagerAdapter = new ArticlePagerAdapter(object.discoveryArticles);
        viewPager.setAdapter(articlePagerAdapter);
        // Keeps one card on each side of the current one instantiated, so the next card is already
        // built when a swipe starts.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        // The click listener is replaced on every bind, so it always refers to the column bound
        // last.
        viewMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onViewMore(object);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleView.setText(object.articleColumnName);
    }

    class ArticlePagerAdapter extends PagerAdapter {
        List<DiscoveryArticleEn> articles;
        SparseArray<View> views;

        ArticlePagerAdapter(List<DiscoveryArticleEn> banners) {
            this.articles = banners;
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
            // The pager shows exactly one card per entry in the article list.
            return articles.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached card is reused as is, but its click target, texts and picture are set again
            // below on every call.
            View itemView = views.get(position);
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.discovery_item_one_article, container, false);
                views.put(position, itemView);
            }

            DiscoveryArticleEn articleEn = articles.get(position);
            ImageDraweeView imageDraweeView = itemView.findViewById(R.id.article_sdv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onArticleClick(articleEn);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            TextView viewNumView = itemView.findViewById(R.id.article_view_num_tv);
            TextView titleView = itemView.findViewById(R.id.article_name_tv);
            TextView leadView = itemView.findViewById(R.id.article_desc_tv);

            // The picture is loaded only when the card layout has the image view and the entry is
            // non-null. Otherwise the card keeps whatever image it already had.
            if (imageDraweeView != null && articleEn != null) {
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(articleEn.articlePictureUrl));
                // Size hints apply only after measurement. A card inflated a moment ago still
                // reports zero size, so its first load has no resize options.
                if (imageDraweeView.getWidth() > 0 && imageDraweeView.getHeight() > 0) {
                    builder.setResizeOptions(new ResizeOptions(imageDraweeView.getWidth(), imageDraweeView.getHeight()));
                }
                DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(builder.build())
                        .setAutoPlayAnimations(true)
                        .setOldController(imageDraweeView.getController())
                        .build();
                imageDraweeView.setController(draweeController);
            }

            // The view count is hidden on every card, whatever the article holds.
            viewNumView.setVisibility(View.GONE);
            titleView.setText(articleEn.articleTitle);
            leadView.setText(articleEn.articleLead);

            // A cached card may still be attached, so it is added only when it has no parent.
            // Adding a view that already has a parent throws.
            if (itemView.getParent() == null) {
                container.addView(itemView);
            }
            return itemView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Only delegates to the base class. This pager has no indicator to update.
            super.setPrimaryItem(container, position, object);
        }
    }
}
