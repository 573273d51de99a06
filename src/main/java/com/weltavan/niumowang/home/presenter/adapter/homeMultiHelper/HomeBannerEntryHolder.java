/*
 * Builds the top block of the home list: a rotating banner carousel, an optional ad image with an
 * optional background poster, a grid of category entries, a row of hot keywords, and a
 * service-guarantee label. bindViewHolder calls one helper per part in a fixed order. The item's
 * ad BannerEn goes to both bindBanner and bindBannerList, so the carousel's scroll-driven
 * background tint is sent only when that ad has no background URL. Every click goes to the one
 * BannerClickListener set through setOnBannerClickListen. Banner display tracking is deduplicated
 * through trackedBannerIds for the life of the holder, and onViewRecycled detaches the category
 * adapter and releases the carousel.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.app.entity.api.PropertiesEn;
import com.weltavan.niumowang.app.loader.GlideImageLoader;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.module.third.banner.Banner;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.home.presenter.adapter.HomeCategoryAdapter;
import com.weltavan.niumowang.home.view.ui.HomeFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerEntryHolder extends HomeMainViewHolder<HomeBannerEntryEn> {


    private ImageView bannerImage;
    private SimpleDraweeView posterImage;
    private ImageView bannerShadowImage;
    private RecyclerView showEntryRecycler;
    private SimpleDraweeView adImage;
    private Banner banner;
    private FlexboxLayout hotKeywordLayout;
    private View searchView;
    private TextView serviceGuaranteeText;
    private TextView licenseText;

    /**
     * Pool supplied by the caller and installed on the category RecyclerView, so its item views
     * can be reused across holders that share the same pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private BannerClickListener clickListener;
    /**
     * IDs of banners already reported as displayed; the shown code never clears it, so each
     * non-empty ID is reported at most once per holder instance, even across rebinds.
     */
    private List<String> trackedBannerIds = new ArrayList<>();

    /**
     * Horizontal padding in pixels, 16dp, used with the 4-column category grid; compactPadding is
     * 8dp and is used with the 5-column grid.
     */
    private final int widePadding;
    private final int compactPadding;

    /**
     * Created once in the constructor and handed out through getOnScrollListener, so whoever
     * drives the scroll fades the keyword row and license text of this holder.
     */
    private ScrollListener scrollListener;

    public HomeBannerEntryHolder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        super(inflater, parent, R.layout.recycle_home_banner_entry_item);
        this.recycledViewPool = recycledViewPool;

        banner = itemView.findViewById(R.id.banner);
        BannerViewPager bannerViewPager = banner.findViewById(R.id.bannerViewPager);
        showEntryRecycler = itemView.findViewById(R.id.showEntryRv);
        adImage = itemView.findViewById(R.id.adIv);
        bannerImage = itemView.findViewById(R.id.showBannerIv);
        posterImage = itemView.findViewById(R.id.showPosterIv);
        hotKeywordLayout = itemView.findViewById(R.id.hotFl);
        searchView = itemView.findViewById(R.id.searchV);
        serviceGuaranteeText = itemView.findViewById(R.id.serviceGuaTvOne);
        bannerShadowImage = itemView.findViewById(R.id.bannerShadowIv);
        // Leaves a 44dp margin between neighbouring carousel pages.
        bannerViewPager.setPageMargin(NMWUtils.dipToPx(parent.getContext(), 44));
        banner.setDelayTime(4000);

        licenseText = itemView.findViewById(R.id.licenseTv);

        scrollListener = new ScrollListener() {
            @Override
            public void onScrollChange(float scrollY) {
                // Fades linearly over the first half of the scroll range: scrollY 0 gives alpha
                // 1.0, 0.25 gives 0.5, and 0.5 or more gives 0.
                float alpha = 1.0f - Math.min(scrollY * 2.0f, 1.0f);
                hotKeywordLayout.setAlpha(alpha);
                licenseText.setAlpha(alpha);
            }
        };

        licenseText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener is optional, so the click is dropped when none is set; the
                // auto-track call below runs either way.
                if (clickListener != null) clickListener.onClickLicense();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Pixel values are worked out once from the application context and reused on every bind.
        widePadding = NMWUtils.dipToPx(NMWAppHelper.getContext(), 16);
        compactPadding = NMWUtils.dipToPx(NMWAppHelper.getContext(), 8);

    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
        // Removing the adapter lets the category item views go back to the shared pool, and
        // clearing the page listener stops callbacks that hold the old banner and colour lists.
        showEntryRecycler.setAdapter(null);
        banner.setOnPageChangeListener(null);
        banner.releaseBanner();
    }

    /**
     * Returns the holder itself so the call can be chained after construction.
     */
    public HomeBannerEntryHolder setOnBannerClickListen(BannerClickListener clickListener) {
        this.clickListener = clickListener;
        return HomeBannerEntryHolder.this;
    }

    /**
     * Callbacks for this block. setBackgroundColor receives bannerImage and the colour blended
     * between the current and the next carousel page.
     */
    public interface BannerClickListener {

        void clickBanner(BannerEn bannerEn, int position);

        void setBackgroundColor(View view, int color);

        void onHotKeywordClick(String keyword);

        void onClickLicense();
    }

    @Override
    public void bindViewHolder(HomeBannerEntryEn homeCategory) {
        // This single ad banner drives the ad and poster images, and it also decides whether the
        // carousel may recolour the background.
        BannerEn bannerEn = homeCategory.getHomeAdEn();

        // 设置search bar的高度
        adjustSearchBarHeight();

        bindCategoryList(homeCategory.getCategoryList());

        bindBanner(bannerEn);

        showHotKeywords(homeCategory.getHotKeyWordList());

        bindBannerList(homeCategory.getHomeTopBannerList(), bannerEn);

        bindServiceGuarantee(homeCategory.getServiceGuaranteeEn());
    }


    private void showHotKeywords(final List<KeywordEn> keywordEns) {


        // The loop below skips index 0, so the first keyword is never shown; a list with only one
        // entry would show nothing, and it is cleared right away.
        if (ArrayUtils.isEmpty(keywordEns) || 1 == keywordEns.size()) {
            this.hotKeywordLayout.removeAllViews();
            return;
        }

        // Posted so that the layout has been measured first; before layout, getMeasuredWidth can
        // still be 0 and every keyword would be skipped.
        hotKeywordLayout.post(new Runnable() {
            @Override
            public void run() {
                int measuredWidth = hotKeywordLayout.getMeasuredWidth();

                // Running total of the widths of the keywords added so far, checked against the
                // layout's width.
                int currWidth = 0;
                hotKeywordLayout.removeAllViews();
                for (int i = 0; i < keywordEns.size(); i++) {
                    if (i != 0) {
                        final KeywordEn keywordEn = keywordEns.get(i);


                        TextView textView = (TextView) LayoutInflater.from(hotKeywordLayout.getContext())
                                .inflate(R.layout.recycle_home_hot_keyword_tv_item, null, false);


                        String keyword = keywordEn.keyword;

                        // A keyword's width is its measured text plus the text view's left and
                        // right padding.
                        float allWidth = textView.getPaint().measureText(keyword) + textView.getPaddingLeft() + textView.getPaddingRight();

                        // A keyword wider than the whole row is skipped, and later ones are still
                        // tried. Example with a width of 300: widths 120, 400, 100 and 90 give 120
                        // added, 400 skipped, 100 added (total 220), and then 90 makes the total
                        // 310, which ends the loop.
                        if (allWidth > measuredWidth) {
                            continue;
                        }

                        currWidth += allWidth;
                        // Once the running total passes the width the loop stops, so no later,
                        // shorter keyword is tried.
                        if (currWidth > measuredWidth) {
                            break;
                        }

                        textView.setText(keywordEn.keyword);
                        textView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.hot_keywords_btn), keywordEn.keyword));


                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // Uses the keyword captured for this text view, so each chip
                                // reports its own text.
                                if (clickListener != null) clickListener.onHotKeywordClick(keyword);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        hotKeywordLayout.addView(textView);
                    }
                }
            }
        });


    }

    private static PropertiesEn getProperties() {
        return NMWAppManager.get().getPropertiesEn();
    }

    private void bindBanner(final BannerEn bannerEn) {
        // With an ad, the ad image is shown and loaded; without one, it is hidden and no display
        // is tracked.
        if (bannerEn != null) {
            adImage.setContentDescription(String.format(
                    MTLApplication.getInstance().getString(R.string.ad_banner),
                    bannerEn.getBannerOID()
            ));
            adImage.setVisibility(View.VISIBLE);
            ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bannerEn.getPosterUrl()));

            // The resize hint is only set once the view has a size; on the first bind, before
            // layout, the image is requested without a target size.
            if (adImage.getWidth() > 0 && adImage.getHeight() > 0) {
                request.setResizeOptions(new ResizeOptions(adImage.getWidth(), adImage.getHeight()));
            }

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(adImage.getController())
                    .build();
            adImage.setController(controller);
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.clickBanner(bannerEn, getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The source page is set before tracking, so the display event carries it.
            bannerEn.setFromPage(MTLScreenTrackEnum.HOME.getScreenUrl());
            trackBannerDisplay(bannerEn);
        } else {
            adImage.setVisibility(View.GONE);
        }
        // A non-empty background URL shows the poster and hides the plain banner image and its
        // shadow. Otherwise the banner image stays visible, and it is the view that the carousel
        // tint in onPageScrolled colours.
        if (bannerEn != null && !TextUtils.isEmpty(bannerEn.getBgUrl())) {
            posterImage.setVisibility(View.VISIBLE);
            ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bannerEn.getBgUrl()));

            if (posterImage.getWidth() > 0 && posterImage.getHeight() > 0) {
                request.setResizeOptions(new ResizeOptions(posterImage.getWidth(), posterImage.getHeight()));
            }

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(posterImage.getController())
                    .build();
            posterImage.setController(controller);
            bannerImage.setVisibility(View.GONE);
            bannerShadowImage.setVisibility(View.GONE);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            bannerShadowImage.setVisibility(View.VISIBLE);
            posterImage.setVisibility(View.GONE);
        }
    }

    private void bindBannerList(List<BannerEn> bannerEns, final BannerEn bannerEn) {
        // An empty or missing list is replaced with one blank BannerEn, so the carousel always has
        // a page and colours.size() below is never 0.
        if (ArrayUtils.isEmpty(bannerEns)) {
            bannerEns = new ArrayList<BannerEn>() {
                {
                    add(new BannerEn());
                }
            };
        }

        final List<BannerEn> banners = bannerEns;
        List<String> bannerImageUrls = new ArrayList<>();
        final List<String> bannerIds = new ArrayList<>();
        final List<Integer> colours = new ArrayList<>();

        // Builds three parallel lists in banner order, so index i in each refers to the same
        // banner.
        for (BannerEn banner : bannerEns) {
            bannerImageUrls.add(banner.getPosterUrl());
            bannerIds.add(banner.getBannerOID());
            colours.add(banner.getColour());
        }

        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected position indexes banners directly; the banner gets that index and
                // the home page as its source, and is tracked at most once.
                BannerEn bannerEn = banners.get(position);
                bannerEn.setIndex(position);
                bannerEn.setFromPage(MTLScreenTrackEnum.HOME.getScreenUrl());
                trackBannerDisplay(bannerEn);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends the current page's colour toward the next page's by the scroll offset,
                // wrapping at the end. With 3 banners, position 2 at offset 0.5 gives the colour
                // halfway between banner 2 and banner 0.
                int color = ColorUtils.blendARGB(colours.get(position % colours.size()),
                        colours.get((position + 1) % colours.size()), positionOffset);
                // The tint is only sent when there is no ad background, because then bannerImage
                // is the visible background.
                if (null != clickListener && (null == bannerEn || TextUtils.isEmpty(bannerEn.getBgUrl())))
                    clickListener.setBackgroundColor(bannerImage, color);
            }
        });

        // URLs and IDs are passed in the same order as banners, so a click position maps straight
        // back to its BannerEn; start() begins the carousel with these settings.
        banner.setImages(bannerImageUrls)
                .setBannerIds(bannerIds)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (clickListener != null)
                            clickListener.clickBanner(banners.get(position), position);
                    }
                })
                .start();
    }

    private void adjustSearchBarHeight() {

        // The static height from HomeFragment is copied only when it is non-zero; otherwise the
        // search bar keeps its height from the layout.
        if (HomeFragment.mTopSearchBarHeight != 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.searchView.getLayoutParams();
            layoutParams.height = HomeFragment.mTopSearchBarHeight;
            searchView.setLayoutParams(layoutParams);
        }
    }


    private void bindCategoryList(List<FloorBean.ItemBean> categoryList) {

        // With no categories the grid is hidden, and no adapter or layout manager is set.
        if (ArrayUtils.isEmpty(categoryList)) {
            this.showEntryRecycler.setVisibility(View.GONE);
            return;
        }

        this.showEntryRecycler.setVisibility(View.VISIBLE);
        this.showEntryRecycler.setRecycledViewPool(this.recycledViewPool);
        this.showEntryRecycler.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager;

        // More than 8 entries uses 5 columns with compact padding; otherwise 4 columns with wide
        // padding. Example: 10 entries fill two rows of 5, and 6 entries give a row of 4 and a row
        // of 2. Top and bottom padding stay as they were.
        if (categoryList.size() > 8) {
            layoutManager = new GridLayoutManager(itemView.getContext(), 5, RecyclerView.VERTICAL, false);
            this.showEntryRecycler.setPadding(this.compactPadding, showEntryRecycler.getPaddingTop()
                    , compactPadding, showEntryRecycler.getPaddingBottom());
        } else {
            layoutManager = new GridLayoutManager(itemView.getContext(), 4, RecyclerView.VERTICAL, false);
            this.showEntryRecycler.setPadding(this.widePadding, showEntryRecycler.getPaddingTop()
                    , widePadding, showEntryRecycler.getPaddingBottom());
        }

        layoutManager.setAutoMeasureEnabled(true);

        showEntryRecycler.setLayoutManager(layoutManager);

        // A new adapter is built on every bind from the given list.
        HomeCategoryAdapter adapter = new HomeCategoryAdapter(itemView.getContext(), categoryList);
        showEntryRecycler.setAdapter(adapter);
    }

    private void bindServiceGuarantee(final FloorBean serviceGuaranteeEn) {
        // The label is shown only when the floor, its room, and the room's items are all present;
        // its text comes from the app properties, not from the floor.
        if (serviceGuaranteeEn == null
                || serviceGuaranteeEn.getRoom() == null
                || ArrayUtils.isEmpty(serviceGuaranteeEn.getRoom().getItems())) {
            this.serviceGuaranteeText.setVisibility(View.GONE);
        } else {
            this.serviceGuaranteeText.setText(getProperties().getServiceTitle());
            this.serviceGuaranteeText.setVisibility(View.VISIBLE);
        }
    }

    private void trackBannerDisplay(BannerEn bannerEn) {
        // Banners with an empty ID are never reported; any other ID is reported the first time it
        // is seen, checked by a linear search of the list.
        if (!TextUtils.isEmpty(bannerEn.getBannerOID())) {
            if (!trackedBannerIds.contains(bannerEn.getBannerOID())) {
                trackedBannerIds.add(bannerEn.getBannerOID());
                HomeTrackHelper.trackDisplayBanner(bannerEn);
            }
        }
    }

    /**
     * Receives a scroll value; the holder's own listener treats 0.5 and above as fully faded.
     */
    public interface ScrollListener {
        void onScrollChange(float scrollY);
    }

    public ScrollListener getOnScrollListener() {
        return scrollListener;
    }
}
