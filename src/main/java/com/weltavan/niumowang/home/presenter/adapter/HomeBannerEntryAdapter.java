/*
 * Supplies the single header row at the top of the home screen. The row holds a carousel of top
 * banners, a four-column category grid, an ad image, one line of hot keywords and three
 * service-guarantee labels. The adapter always reports one item of view type 1101 and builds its
 * Holder with the adapter's view pool. Holder.bind rebuilds every section from a
 * HomeBannerEntryEn, and every user action leaves through OnBannerEntryClickListener. The host can
 * fade the keyword row by passing scroll progress to the listener it gets from getAlphaListener,
 * and recycling detaches the category adapter and releases the carousel.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.app.loader.GlideImageLoader;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.module.third.banner.Banner;
import com.weltavan.niumowang.app.widgets.vlayout.DelegateAdapter;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeBannerEntryEn;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;
import com.weltavan.niumowang.home.view.ui.HomeFragment;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerEntryAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Handed to each Holder on creation; the Holder installs it as the pool of the nested category
     * grid.
     */
    private RecyclerView.RecycledViewPool viewPool;

    /**
     * Takes a scroll-driven alpha. In the Holder's own implementation, 0 leaves the keyword row
     * fully visible and larger values fade it out.
     */
    public interface OnAlphaChangeListener {
        public void onAlphaChanged(float alpha);
    }

    /**
     * All user actions in the header leave through this interface. The carousel also calls
     * onViewClick on every scroll step, passing the blended page colour as the int argument
     * instead of a position.
     */
    public interface OnBannerEntryClickListener {

        public void onBannerClick(BannerEn banner, int position);

        public void onViewClick(View view, int position);

        public void onCategoryClick(ShowTypeEnum showType);

        public void onKeywordClick(String keywordStr);
    }

    public static class Holder extends HomeMainViewHolder<HomeBannerEntryEn> {
        private Banner banner;
        private RecyclerView showEntryRv;
        private SimpleDraweeView adImage;
        private ImageView bannerImage;
        private ImageView posterImage;
        private FlexboxLayout hotKeywordLayout;
        private View searchView;
        private TextView hotView, guaranteeTextOne, guaranteeTextTwo, guaranteeTextThree;
        private OnBannerEntryClickListener listener;
        private RecyclerView.RecycledViewPool viewPool;
        /**
         * Created once in the constructor and returned by getAlphaListener, so the host can drive
         * the keyword fade without touching the views itself.
         */
        private OnAlphaChangeListener alphaListener;

        /**
         * Returns this so the call can be chained after construction. A null listener is allowed,
         * because every callback checks for null before calling it.
         */
        public Holder setListener(OnBannerEntryClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Holder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool viewPool) {
            super(inflater, parent, R.layout.recycle_home_banner_entry_item);

            this.viewPool = viewPool;
            banner = itemView.findViewById(R.id.banner);
            showEntryRv = itemView.findViewById(R.id.showEntryRv);
            adImage = itemView.findViewById(R.id.adIv);
            bannerImage = itemView.findViewById(R.id.showBannerIv);
            posterImage = itemView.findViewById(R.id.showPosterIv);
            hotKeywordLayout = itemView.findViewById(R.id.hotFl);
            searchView = itemView.findViewById(R.id.searchV);
            guaranteeTextOne = itemView.findViewById(R.id.serviceGuaTvOne);
            guaranteeTextTwo = itemView.findViewById(R.id.serviceGuaTvTwo);
            guaranteeTextThree = itemView.findViewById(R.id.serviceGuaTvThree);

            // The carousel's inner pager gets a 44dp page margin, converted to pixels with the
            // parent's context, and auto-advances every 4000 ms.
            BannerViewPager bannerViewPager = banner.findViewById(R.id.bannerViewPager);
            bannerViewPager.setPageMargin(NMWUtils.dipToPx(parent.getContext(), 44));
            banner.setDelayTime(4000);
            hotView = itemView.findViewById(R.id.hotV);
            alphaListener = new OnAlphaChangeListener() {
                @Override
                public void onAlphaChanged(float alpha) {
                    // Fades at double speed, clamped at 1. An alpha of 0 gives opacity 1, 0.25
                    // gives 0.5, and 0.5 or more gives 0, so the keywords are gone by the halfway
                    // point.
                    float temp = 1 - Math.min(alpha * 2, 1);

                    hotKeywordLayout.setAlpha(temp);
                    hotView.setAlpha(temp);
                }
            };
        }

        public OnAlphaChangeListener getAlphaListener() {
            return alphaListener;
        }

        @Override
        public void bind(HomeBannerEntryEn item) {
            // Every section is rebuilt from scratch on each bind, so binding again replaces
            // adapters and listeners instead of updating them.
            adjustSearchHeight();
            setupCategoryList();
            loadAdImage(item.getHomeAdEn());
            setupHotKeywords(item.getHotKeyWordList());
            setupBanners(item.getHomeTopBannerList());
            bindRoomTitles(item.getServiceGuaranteeEn());
        }

        /**
         * Clears all three labels before filling them, so a shorter list leaves no stale text.
         * Only the first three item titles are used: two items fill labels one and two and leave
         * label three empty, and a fourth item is ignored.
         */
        private void bindRoomTitles(FloorBean floor) {
            if (floor == null || floor.getRoom() == null || ArrayUtils.isEmpty(floor.getRoom().getItems())) {
                guaranteeTextOne.setText("");
                guaranteeTextTwo.setText("");
                guaranteeTextThree.setText("");
                return;
            }
            List<FloorBean.ItemBean> items = floor.getRoom().getItems();
            guaranteeTextOne.setText("");
            guaranteeTextTwo.setText("");
            guaranteeTextThree.setText("");
            for (int i = 0; i < items.size(); i++) {
                FloorBean.ItemBean itemBean = items.get(i);
                if (i == 0) {
                    guaranteeTextOne.setText(itemBean.getTitle());
                } else if (i == 1) {
                    guaranteeTextTwo.setText(itemBean.getTitle());
                } else if (i == 2) {
                    guaranteeTextThree.setText(itemBean.getTitle());
                }
            }
        }

        private void setupCategoryList() {
            showEntryRv.setRecycledViewPool(viewPool);
            // A four-column vertical grid. The category adapter gets null data, and its only
            // callback forwards a category tap to listener.onCategoryClick when a listener is set.
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 4, GridLayoutManager.VERTICAL, false);
            manager.setAutoMeasureEnabled(true);
            showEntryRv.setLayoutManager(manager);
            showEntryRv.setHasFixedSize(true);
            HomeCategoryAdapter categoryAdapter = new HomeCategoryAdapter(itemView.getContext(), null, new HomeCategoryAdapter.OnShowTypeClickListener() {
                @Override
                public void onShowTypeClick(ShowTypeEnum showType) {
                    if (listener != null) {
                        listener.onCategoryClick(showType);
                    }
                }
            });
            showEntryRv.setAdapter(categoryAdapter);
        }

        private void adjustSearchHeight() {
            // A stored height of zero leaves the search spacer at its layout height. Any other
            // value makes the spacer exactly as tall as HomeFragment's recorded top search bar.
            if (HomeFragment.mTopSearchBarHeight != 0) {
                // The cast requires searchView's parent in the layout to be a ConstraintLayout.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) searchView.getLayoutParams();
                params.height = HomeFragment.mTopSearchBarHeight;
                searchView.setLayoutParams(params);
            }
        }

        private void setupBanners(List<BannerEn> bannerList) {
            // A null or empty list is replaced by one blank BannerEn. The carousel and the colour
            // list therefore always have at least one entry, which keeps the modulo in
            // onPageScrolled from dividing by zero.
            if (ArrayUtils.isEmpty(bannerList)) {
                bannerList = new ArrayList<BannerEn>() {{
                    add(new BannerEn());
                }};
            }
            // Poster URLs and colours are parallel lists, so index i in either list belongs to
            // carousel page i.
            List<String> temp = new ArrayList<>();
            final List<Integer> colours = new ArrayList<>();
            for (BannerEn banner : bannerList) {
                temp.add(banner.getPosterUrl());
                colours.add(banner.getColour());
            }

            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Wraps the position into range and blends the page's colour with the next
                    // page's colour by the scroll offset, wrapping from the last page back to the
                    // first. With three colours, position 2 at offset 0.5 mixes colours 2 and 0
                    // half and half.
                    position = position % colours.size();
                    int color = ColorUtils.blendARGB(colours.get(position), colours.get((position + 1) % colours.size()), positionOffset);
                    if (listener != null) {
                        listener.onViewClick(bannerImage, color);
                    }
                }
            });
            // A final copy, because the parameter may have been reassigned above and the click
            // listener must capture it.
            final List<BannerEn> bannerList2 = bannerList;
            banner.setImages(temp).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (listener != null) {
                        // The click position indexes the same list that supplied the images, so it
                        // maps straight to the tapped banner.
                        listener.onBannerClick(bannerList2.get(position), position);
                    }
                }
            }).start();
        }

        private void loadAdImage(BannerEn homeAdEn) {
            if (homeAdEn == null) {
                adImage.setVisibility(View.GONE);
                return;
            }

            adImage.setVisibility(View.VISIBLE);

            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(homeAdEn.getPosterUrl()));
            // Width and height are zero before the first layout pass. Resize options are therefore
            // added only once the view has been measured; otherwise the image is requested at full
            // size.
            if (adImage.getWidth() > 0 && adImage.getHeight() > 0) {
                requestBuilder.setResizeOptions(new ResizeOptions(adImage.getWidth(), adImage.getHeight()));
            }

            // Reusing the old controller lets the view swap images in place, and animated images
            // play on their own.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(requestBuilder.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(adImage.getController())
                    .build();

            adImage.setController(controller);
            final BannerEn homeAdEn2 = homeAdEn;

            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the holder's layout position in the list, not a carousel index.
                        listener.onBannerClick(homeAdEn2, getLayoutPosition());
                    }
                }
            });
        }

        private void setupHotKeywords(final List<KeywordEn> hotKeyWordList) {
            // The loop below never shows index 0, so a list with a single keyword would produce no
            // chips. For fewer than two keywords the label is made INVISIBLE, which keeps its
            // space, and the row is emptied.
            if (ArrayUtils.isEmpty(hotKeyWordList) || hotKeyWordList.size() == 1) {
                hotView.setVisibility(View.INVISIBLE);
                hotKeywordLayout.removeAllViews();
                return;
            }

            // Posted so the row has been measured by the time the chips are sized against its
            // width.
            hotKeywordLayout.post(new Runnable() {
                @SuppressLint("InflateParams")
                @Override
                public void run() {
                    int width = hotKeywordLayout.getMeasuredWidth();
                    hotView.setVisibility(View.VISIBLE);
                    hotKeywordLayout.removeAllViews();

                    //计算显示项目是否超过一行，若超过不显示
                    int count = 0;
                    for (int i = 0; i < hotKeyWordList.size(); i++) {
                        if (i == 0) {
                            continue;
                        }
                        final KeywordEn keyword = hotKeyWordList.get(i);
                        // Inflated without a parent, so its paint and padding can measure the chip
                        // before it is added to the row.
                        TextView tView = (TextView) LayoutInflater.from(hotKeywordLayout.getContext()).inflate(R.layout.recycle_home_hot_keyword_tv_item, null, false);
                        float wTextV = tView.getPaint().measureText(keyword.keyword) + tView.getPaddingLeft() + tView.getPaddingRight();
                        // A keyword wider than the whole row is skipped, and later, shorter
                        // keywords can still fit.
                        if (wTextV > width) {
                            continue;
                        }
                        // The compound assignment truncates the running float sum to an int.
                        count += wTextV;
                        //超过1行break出
                        if (count > width) {
                            // Returning ends the whole run: chips already added stay, and every
                            // later keyword is dropped. With a width of 300 and chips of 120, 120
                            // and 90, the third chip brings the total to 330, so only two chips
                            // are shown.
                            return;
                        }
                        tView.setText(keyword.keyword);
                        tView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onKeywordClick(keyword.keyword);
                                }
                            }
                        });
                        hotKeywordLayout.addView(tView);
                    }
                }
            });
        }

        @Override
        public void recycle(HomeMainViewHolder holder) {

        }

    }

    public HomeBannerEntryAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The single header row always uses view type 1101.
        return 1101;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A recycled holder loses its category adapter and releases its carousel; bind creates
        // both again.
        releaseHolder((Holder) holder);
    }

    public void releaseHolder(Holder holder) {
        holder.showEntryRv.setAdapter(null);
        holder.banner.releaseBanner();
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new Holder(LayoutInflater.from(context), parent, viewPool);
    }

    public void bindHolder(Holder holder, int position) {
    }

}
