/*
 * Drives the home feed screen: a pull-to-refresh list whose content, site name, hints, banners and
 * badges are all pushed in by HomePresenter through the HomeView callbacks. Setup runs init, then
 * initView, which wires the title bar, the RecyclerView and its shared view pool, then the refresh
 * layout; initData and every refresh call loadMultiData on the presenter. Scrolling feeds a
 * ScrollScaleHelper whose scale drives the title bar tint, a banner scroll listener and a floating
 * layer banner that slides in and out. Scroll position and taps also post ScrollTopMessage events
 * over EventBus. The fragment registers on EventBus in onCreate and unregisters in onDestroy, and
 * a shake message animates the coming-soon icon.
 */
package com.weltavan.niumowang.home.view.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.adapter.HomeMultiAdapter;
import com.weltavan.niumowang.app.base.MTLPagerFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.common.message.ScrollTopMessage;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.event.ComingSoonShakeMeseage;
import com.weltavan.niumowang.app.helper.AMapHelper;
import com.weltavan.niumowang.app.helper.AdHelper;
import com.weltavan.niumowang.app.helper.CustomRecommendHelper;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.loader.ImageLoader;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.widgets.HomeRefreshHeader;
import com.weltavan.niumowang.app.widgets.MarqueeTextView;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.h.ViewShowRecorder;
import com.weltavan.niumowang.home.i.HomeView;
import com.weltavan.niumowang.home.presenter.HomePresenter;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeBannerEntryHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MTLPagerFragment<HomePresenter> implements HomeView, IScrollTopOrRefreshView {
    public static final String TAG = "HomeFragment";

    public static final int ID_FRAGMENT = 3001;

    /**
     * The list's layout manager and view pool are exposed through getLayoutManager and
     * getRecyclerViewPool, so both must exist before nmwPresenter.initAdapter runs in
     * initRecyclerView.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerView.RecycledViewPool recycledViewPool;

    private ConstraintLayout topTitleBar;
    public static int mTopSearchBarHeight;//标题栏搜索框的高度
    /**
     * Static, like mTopSearchBarHeight, so the value is shared by every instance and is rewritten
     * each time init runs.
     */
    public static int sHorizontalShowWidth;
    private TextView searchText;
    private TextView locationText;
    private CardView searchCard;
    private SmartRefreshLayout smartRefresh;
    private ImageView msgIcon;
    private TextView msgTip;

    private MarqueeTextView announcementText;
    private View announcementLayout;
    private View announcementClose;
    private HomeRefreshHeader refreshHeader;

    /**
     * Only read while refreshBgEnabled is true; setRefreshBg sets both together.
     */
    private int refreshBgColor;
    private ImageView comingSoonIcon;
    private AnimationDrawable comingSoonAnimation;
    private ObjectAnimator shakeAnimator;
    /**
     * Zero means not yet computed; it is filled lazily from 86dp on the first shake.
     */
    private int shakeOffset;

    /**
     * Measured once the announcement bar is laid out; it stays at its previous value, 0 at first,
     * until then.
     */
    private int announcementHeight;
    private int searchBarBottomMargin;
    private int windowPadding;
    private ViewShowRecorder viewShowRecorder;
    private HomeBannerEntryHolder.ScrollListener scrollListener;
    private ScrollScaleHelper scrollHelper;

    private ImageView layerBanner;
    private ObjectAnimator layerInAnimator;
    private ObjectAnimator layerOutAnimator;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_main;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.HOME;
    }

    /**
     * Records whether the last-visible position has reached the presenter's first recommend item,
     * so each crossing posts one ScrollTopMessage instead of one per scroll callback.
     */
    boolean pendingFlag = false;
    private boolean recommendShown = false;

    @Override
    public void init() {
        // Reads dimensions from the application resources rather than the fragment's context, so
        // this can run before views exist.
        windowPadding = (int) MTLApplication.getInstance().getResources().getDimension(R.dimen.MTLDiscoveryWindowPadding);
        searchBarBottomMargin = (int) MTLApplication.getInstance().getResources().getDimension(R.dimen.home_search_bottom_margin);
        int horizontalSpace = (int) MTLApplication.getInstance().getResources().getDimension(R.dimen.home_recycle_horizontal_show_item_space);
        // The screen width, minus padding on both sides and two gaps, is split into three columns;
        // the division is integer, so with width 1080, padding 30 and space 15 it gives
        // (1080-60-30)/3 = 330, then +0.5f and the cast leave 330.
        sHorizontalShowWidth = (int) ((NMWUtils.getScreenWidth(activity) - windowPadding * 2 - horizontalSpace * 2) / 3 + 0.5f);
    }

    @Override
    public void initView() {
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 17);
        recyclerView = (RecyclerView) findViewById(R.id.homeRv);
        topTitleBar = (ConstraintLayout) findViewById(R.id.topTitleBarCl);
        searchText = (TextView) findViewById(R.id.searchTv);
        locationText = (TextView) findViewById(R.id.locationTv);
        searchCard = (CardView) findViewById(R.id.searchCv);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        msgIcon = (ImageView) findViewById(R.id.msgIv);
        msgTip = (TextView) findViewById(R.id.msgTipTv);
        announcementText = (MarqueeTextView) findViewById(R.id.marqueeTextView);
        announcementLayout = findViewById(R.id.announcementRl);
        announcementClose = findViewById(R.id.announcementCloseTv);
        layerBanner = (ImageView) findViewById(R.id.layerIv);
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nmwPresenter.toSiteActivity();
            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nmwPresenter.toSearchActivity("", searchText.getText().toString());
            }
        });

        msgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.toMsgActivity();
            }
        });

        // The title bar sits under a transparent status bar, so on KitKat and later its top
        // padding grows by the status bar height to keep its content visible; each call adds to
        // the existing padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topTitleBar.setPadding(topTitleBar.getPaddingLeft(), topTitleBar.getPaddingTop() + MtlStatusBarUtils.getStatusBarHeight(context), topTitleBar.getPaddingRight(), topTitleBar.getPaddingBottom());
        }
        // Registers a one-shot layout listener; the height it records is read when the list items
        // bind later, so it must run before the adapter is set.
        measureSearchBarHeight(false);
        initRecyclerView();
        // Runs after initRecyclerView, so the adapter and scroll listener are in place before any
        // site data arrives.
        nmwPresenter.initSite();
        initRefreshLayout();
        comingSoonIcon = (ImageView) findViewById(R.id.comingSoonIv);
        comingSoonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.onComingSoonClick();
            }
        });
        // Runs last so the gray filter covers the root view after all children are found.
        applyGrayMode();
    }

    /**
     * Builds the list, its view pool and scroll handling; the pool and scrollHelper are created
     * before nmwPresenter.initAdapter because the presenter reads the pool through
     * getRecyclerViewPool.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // cache sizes per home item view type
        recycledViewPool.setMaxRecycledViews(0, 20);
        recycledViewPool.setMaxRecycledViews(1101, 1);
        recycledViewPool.setMaxRecycledViews(101, 20);
        recycledViewPool.setMaxRecycledViews(301, 20);
        recycledViewPool.setMaxRecycledViews(401, 10);
        recycledViewPool.setMaxRecycledViews(701, 10);
        recycledViewPool.setMaxRecycledViews(801, 6);
        recycledViewPool.setMaxRecycledViews(901, 30);
        recycledViewPool.setMaxRecycledViews(1001, 6);
        recycledViewPool.setMaxRecycledViews(1201, 3);
        recycledViewPool.setMaxRecycledViews(601, 3);
        recycledViewPool.setMaxRecycledViews(1301, 2);
        recycledViewPool.setMaxRecycledViews(1801, 2);
        recycledViewPool.setMaxRecycledViews(1501, 2);
        recycledViewPool.setMaxRecycledViews(1601, 15);
        recycledViewPool.setMaxRecycledViews(1701, 2);
        recycledViewPool.setMaxRecycledViews(1401, 30);

        // One pool is set on this list and returned by getRecyclerViewPool, so views of the same
        // type can be reused wherever that pool is set.
        recyclerView.setRecycledViewPool(recycledViewPool);
        scrollHelper = new ScrollScaleHelper(searchCard);
        nmwPresenter.initAdapter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The helper must see every dy first, because getScale below and the other
                // consumers read the scale it has just updated.
                scrollHelper.onScrolled(dy);
                if (scrollListener != null)
                    scrollListener.onScrollChange(scrollHelper.getScale());
                if (refreshBgEnabled) {
                    float scale = scrollHelper.getScale();
                    // The ratio moves toward the background color as the scale grows: scale 0
                    // gives ratio 1 (fully transparent), scale 0.4 gives 0.4, and any scale at or
                    // above about 0.67 gives ratio 0, the full refreshBgColor.
                    int color = ColorUtils.blendARGB(refreshBgColor, Color.TRANSPARENT, Math.max(0, 1f - scale * 1.5f));
                    topTitleBar.setBackgroundColor(color);
                } else {
                    if (topTitleBar.getAlpha() != 0)
                        topTitleBar.setAlpha(1f);
                }
                // A dy of 0 carries no direction, so the layer banner is left alone; negative dy
                // means the list is moving back toward its top.
                if (dy != 0) {
                    setLayerBannerAnim(dy < 0);
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int lastItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // Fires once when the last visible row reaches the first recommend row
                    // (position 0 is excluded) and again with code 2 when it scrolls back above
                    // it; the flag stops repeats while staying on one side.
                    if (lastItem > 0 && lastItem >= nmwPresenter.getFirstRecommendShowItemIndex() && recommendShown == false) {
                        recommendShown = true;
                        EventBus.getDefault().post(new ScrollTopMessage(1, HomeFragment.TAG));
                    } else if (lastItem < nmwPresenter.getFirstRecommendShowItemIndex() && recommendShown) {
                        recommendShown = false;
                        EventBus.getDefault().post(new ScrollTopMessage(2, HomeFragment.TAG));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        nmwPresenter.loadMultiData();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * A pull triggers onRefresh, which reruns initData; finishRefresh later stops the header and
     * resets the scroll state.
     */
    private void initRefreshLayout() {
        smartRefresh.setEnableOverScrollBounce(false);
        // This default color is replaced by setRefreshBg or setBackgroundColor when the presenter
        // supplies one.
        smartRefresh.setBackgroundColor(MTLApplication.getInstance().getResources().getColor(R.color.AppColor214));
        refreshHeader = (HomeRefreshHeader) findViewById(R.id.refreshHeader);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        smartRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Fades the title bar out over the first third of the pull: percent 0 gives alpha
                // 1, 0.2 gives 0.4, and 1/3 or more gives 0.
                float abs = 1 - Math.min(percent * 3, 1);

                LogUtils.i(TAG, "onHeaderMoving=" + percent + "------offset=" + offset + "------alpha=" + abs);
                topTitleBar.setAlpha(abs);
            }
        });
    }

    @Override
    public int getNMWFragmentID() {
        return ID_FRAGMENT;
    }

    /**
     * The success flag is not used; the header always finishes and the scale resets to the
     * top-of-list state, so the title bar tint starts again from zero.
     */
    @Override
    public void finishRefresh(boolean success) {
        smartRefresh.finishRefresh();
        scrollHelper.resetScrollStatus();
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 17);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RecyclerView.RecycledViewPool getRecyclerViewPool() {
        return recycledViewPool;
    }

    /**
     * Jumps without animation so position 0 sits exactly at the top, then resets the helper so its
     * scale matches the new position.
     */
    private void scrollToTop() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
        scrollHelper.resetScrollStatus();
    }

    private boolean refreshBgEnabled = false;

    @Override
    public void setAdapter(HomeMultiAdapter multiAdapter) {
        // A null adapter is ignored and the list keeps any adapter it already has.
        if (multiAdapter != null) {
            recyclerView.setAdapter(multiAdapter);
        }
    }

    @Override
    public void setSiteName(String cityName) {
        locationText.setText(cityName);
    }

    @Override
    public void setMsgTips(String tips) {
        // Null and empty both hide the badge.
        if (TextUtils.isEmpty(tips)) {
            msgTip.setVisibility(View.GONE);
        } else {
            msgTip.setVisibility(View.VISIBLE);
            msgTip.setText(tips);
        }
    }

    /**
     * Returns early unless the fragment is visible and on top, so hidden tabs neither start
     * animations nor make requests.
     */
    @Override
    protected void onResumeLoadingView() {
        if (!isVisible()) return;
        if (isTopFragmentDisplay()) {
            startComingSoonAnim();
            NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 17);
            // Coming-soon data is only fetched for a logged-in user; otherwise the icon is hidden
            // and the last branch of onResumeLoadingView leaves it gone.
            if (NMWAppManager.get().isHasLogined()) {
                nmwPresenter.loadComingSoonData();
            } else {
                if (comingSoonIcon != null)
                    comingSoonIcon.setVisibility(View.GONE);
            }
            // A change to the custom recommend settings reloads the whole feed from the top.
            if (CustomRecommendHelper.INSTANCE.hasRecommendChanged()) {
                refreshLayout();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AMapHelper.getInstance().destroyLocation();
        // Paired with the register in onCreate; without it EventBus would keep delivering shake
        // messages to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        comingSoonAnimation = null;
        shakeAnimator = null;
    }

    @Override
    public void refreshLayout() {
        scrollToTop();
        smartRefresh.autoRefresh();
    }

    @Override
    public void showTopContentOrRefresh(boolean isRefresh) {
        // If the list can still scroll up it only returns to the top and clears the recommend
        // flag, posting code 2 as the scroll listener would; a second tap, now at the top,
        // refreshes instead.
        if (recyclerView.canScrollVertically(-1)) {
            scrollToTop();
            if (recommendShown) {
                recommendShown = false;
                EventBus.getDefault().post(new ScrollTopMessage(2, HomeFragment.TAG));
            }
            MtlTrackHelper.trackClickBackTop("精选", 0);
        } else {
            refreshLayout();
        }
    }

    @Override
    public void setRefreshBg(int color) {
        // Zero is the same value as Color.TRANSPARENT, so passing it turns the tint off and the
        // scroll listener then leaves the title bar background unchanged.
        if (color != 0) {
            refreshBgEnabled = true;
            refreshBgColor = color;
            smartRefresh.setBackgroundColor(color);
            // A blend ratio of 1 returns the second color, so the title bar starts fully
            // transparent and gains color only as the scroll listener raises the scale.
            topTitleBar.setBackgroundColor(ColorUtils.blendARGB(color, Color.TRANSPARENT, 1));
        } else {
            refreshBgEnabled = false;
        }
    }

    @Override
    public void setSearchBarShow(String searchHint) {
        searchText.setText(searchHint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setComingSoonShow(boolean isShow) {
        if (isShow) {
            // The drawable is set first and then read back as an AnimationDrawable, so
            // home_coming_soon_bg must be a frame animation or the cast fails.
            comingSoonIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.home_coming_soon_bg));
            comingSoonAnimation = ((AnimationDrawable) comingSoonIcon.getBackground());
            comingSoonIcon.setVisibility(View.VISIBLE);
            startComingSoonAnim();
        } else {
            comingSoonIcon.setVisibility(View.GONE);
        }
    }

    private void startComingSoonAnim() {
        // Checks visibility first so hidden icons are never started, and a null animation, meaning
        // setComingSoonShow has not shown it yet, is skipped.
        if (comingSoonIcon.getVisibility() != View.VISIBLE) return;
        if (comingSoonAnimation != null) {
            comingSoonAnimation.start();
        }
    }

    private void stopComingSoonAnim() {
        if (comingSoonIcon.getVisibility() != View.VISIBLE) return;
        if (comingSoonAnimation != null && comingSoonAnimation.isRunning()) {
            comingSoonAnimation.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both animations stop when the fragment is no longer visible; onResumeLoadingView
        // restarts only the frame animation.
        stopComingSoonAnim();
        stopComingSoonShakeAnim();
    }

    /**
     * Delivered on the main thread because it starts a view animator; ignored while the icon is
     * hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startComingSoonShakeAnim(ComingSoonShakeMeseage meseage) {
        if (meseage == null) return;
        if (comingSoonIcon.getVisibility() != View.VISIBLE) return;
        if (shakeOffset == 0) shakeOffset = NMWUtils.dipToPx(context, 86);
        // The animator is built once, sliding the icon from shakeOffset back to 0 over 350 ms, and
        // restarted on each message.
        if (shakeAnimator == null) {
            shakeAnimator = ObjectAnimator.ofFloat(comingSoonIcon, "translationX", shakeOffset, 0);
            shakeAnimator.setDuration(350);
            shakeAnimator.setInterpolator(new DecelerateInterpolator());
        }
        shakeAnimator.start();
    }


    public void stopComingSoonShakeAnim() {
        if (shakeAnimator == null) return;
        if (shakeAnimator.isRunning()) {
            shakeAnimator.cancel();
        }
    }

    @Override
    public void measureSearchBarHeight(final boolean whole) {
        topTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topTitleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.i(TAG, "mTopSearchBarHeight=" + mTopSearchBarHeight + "------mTopTitleBarClHeight=" +
                        topTitleBar.getHeight());
                int searchBarHeight = whole ? topTitleBar.getHeight() : topTitleBar.getHeight() - searchBarBottomMargin;
                // Only a changed height rebinds the list, since the items read this static value;
                // an unchanged height skips the full rebind.
                if (mTopSearchBarHeight != searchBarHeight) {
                    mTopSearchBarHeight = searchBarHeight;
                    //如果Adapter已经赋值，需要重新刷新一下
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        //更新曝光数量
                        if (viewShowRecorder == null) {
                            viewShowRecorder = new ViewShowRecorder();
                            viewShowRecorder.recordViewShowCount(recyclerView);
                        }
                        viewShowRecorder.reset();
                    }
                }
            }
        });
    }

    @Override
    public void setAnnouncementShow(boolean isShow, BannerEn globalAnnouncementBannerEn) {
        announcementLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The close listener is replaced on every call, so it always uses the current presenter
        // and measurements.
        announcementClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.saveAnnouncementBannerId();
                announcementLayout.setVisibility(View.GONE);
                // Closing removes the bar and its margin from the shared height and feeds the same
                // amount as an upward scroll, so the helper's scale and the rebound items match
                // the shorter header.
                mTopSearchBarHeight = mTopSearchBarHeight - announcementHeight - searchBarBottomMargin;
                scrollHelper.onScrolled(-announcementHeight - searchBarBottomMargin);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The height is measured only when the bar is shown; a hidden bar keeps its old
        // announcementHeight.
        if (isShow)
            announcementLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    announcementLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    announcementHeight = announcementLayout.getHeight();
                }
            });
        // Visibility and the close action are set even without a banner; only the text and
        // tap-to-open details need it.
        if (globalAnnouncementBannerEn == null) {
            return;
        }
        announcementText.setText(globalAnnouncementBannerEn.getNoticeTitle());
        announcementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnnouncementFragment.newInstance(globalAnnouncementBannerEn.getNoticeTitle(), globalAnnouncementBannerEn.getNoticeContent())
                        .show(getChildFragmentManager(), "AnnouncementFragment");
            }
        });

    }

    /**
     * 设置页面的背景色
     *
     * @param rootView        需要设置背景色的根元素
     * @param backgroundColor 颜色值
     */
    @Override
    public void setBackgroundColor(View rootView, int backgroundColor) {
        // All three views get the same color, so the page, the area behind the refresh header and
        // the title bar read as one surface.
        rootView.setBackgroundColor(backgroundColor);
        smartRefresh.setBackgroundColor(backgroundColor);
        topTitleBar.setBackgroundColor(backgroundColor);
    }

    //灰色模式全局
    private void applyGrayMode() {
        // Setting the saturation to 0 in the color matrix drops all color, and drawing the root
        // view through a hardware layer with that paint renders the whole page in grayscale.
        if (NMWAppManager.get().getPropertiesEn().isEnableGrayMode()) {
            View rootView = getRootView();
            Paint grayPaint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        }
    }

    /**
     * 首页滚动监听
     */
    @Override
    public void setOnScrollListener(HomeBannerEntryHolder.ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setLayerBannerShow(BannerEn bannerEn) {
        // A missing banner or an empty poster URL hides the layer image.
        if (bannerEn == null || TextUtils.isEmpty(bannerEn.getPosterUrl())) {
            layerBanner.setVisibility(View.GONE);
        } else {
            layerBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadHomeLayerBanner(layerBanner, bannerEn.getPosterUrl());
            layerBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdHelper.toActivity(context, bannerEn);
                }
            });
        }
    }

    /**
     * Returns at once while the banner is gone or either slide is still running, so one gesture's
     * stream of scroll callbacks starts at most one slide.
     */
    public void setLayerBannerAnim(boolean isUp) {
        boolean inAnimator = layerBanner.getVisibility() == View.GONE || (layerInAnimator != null && layerInAnimator.isStarted());
        boolean outAnimator = (layerOutAnimator != null && layerOutAnimator.isStarted());
        if (inAnimator || outAnimator) {
            return;
        }
        if (isUp) {
            // Slides in only from the fully hidden position, a translation equal to the measured
            // width, moving it to 0 over 250 ms.
            if (layerBanner.getTranslationX() != layerBanner.getMeasuredWidth()) return;
            if (layerInAnimator == null) {
                // The width is captured when the animator is first built, so later size changes do
                // not alter its end points.
                layerInAnimator = ObjectAnimator.ofFloat(layerBanner, "translationX", layerBanner.getMeasuredWidth(), 0);
                layerInAnimator.setDuration(250);
            }
            if(layerInAnimator.isStarted())return;
            layerInAnimator.start();
        } else {
            // Slides out only from the fully shown position, translation 0, moving right by the
            // measured width.
            if (layerBanner.getTranslationX() != 0) return;
            if (layerOutAnimator == null) {
                layerOutAnimator = ObjectAnimator.ofFloat(layerBanner, "translationX", 0, layerBanner.getMeasuredWidth());
                layerOutAnimator.setDuration(250);
            }
            if(layerOutAnimator.isStarted())return;
            layerOutAnimator.start();
        }
    }
}
