/*
 * Runs the home tab: it finds the top bar, search card, swipe-refresh list and a coming-soon
 * image, sends their clicks to HomePresenter, and shows what the presenter reports through the
 * HomeView callbacks (city, message count, search hint, announcement). Scrolling the list drives
 * HomeMainAnimHelper for the collapsing top bar, and posts ScrollTopMessage events when the first
 * recommended item comes into view or leaves it. The fragment is registered with EventBus from
 * onCreate to onDestroy and reacts to ComingSoonShakeMeseage by sliding the coming-soon image in.
 * The view callbacks use fields set in initView, so they need initView to have run first.
 */
package com.weltavan.niumowang.home.view.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.MTLPagerFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.common.message.ScrollTopMessage;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;
import com.weltavan.niumowang.app.event.ComingSoonShakeMeseage;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.home.presenter.HomePresenter;
import com.weltavan.niumowang.home.view.HomeView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainFragment extends MTLPagerFragment<HomePresenter> implements IScrollTopOrRefreshView, HomeView {
    public static final int ID_FRAGMENT = 3001;
    /**
     * Also sent as the sender in every ScrollTopMessage this fragment posts.
     */
    public static final String TAG = "HomeMainFragment";

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getNMWFragmentID() {
        return ID_FRAGMENT;
    }

    @Override
    public void init() {

    }

    @Override
    public void setCityName(String cityName) {
        topSiteTv.setText(cityName);
    }

    @Override
    public void setNewMsgNum(int msgNum) {
        // Counts above 99 are capped, so 150 shows "99+" and 42 shows "42"; zero or a negative
        // count hides the badge.
        topMsgNumTv.setText(msgNum <= 99 ? Integer.toString(msgNum) : "99+");
        topMsgNumTv.setVisibility(msgNum > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSearchHintText(int discountCount) {
        // The resource string is used as a format pattern, with discountCount as its only
        // argument.
        String hint = String.format(getResources().getString(R.string.home_search_discount_hint_text), discountCount);
        searchTitleTv.setText(hint);
    }

    TextView topSiteTv;
    TextView topCalendarTv;
    TextView topMsgNumTv;
    ImageView topLogoIv;
    ImageView topMsgIv;
    View topLayout;
    private View searchShadowLayout;

    CardView searchLayout;
    ImageButton searchIconIB;
    TextView searchTitleTv;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ViewGroup mainLayout;

    HomeMainAnimHelper homeMainAnimHelper;
    /**
     * Records whether the first recommended item was last reported visible, so each crossing posts
     * exactly one ScrollTopMessage rather than one per scroll event.
     */
    private boolean hasShowFirstRecommendShowItem = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calendar.DATE is the day of the month, so on the seventh the icon shows "7"; it is
        // refreshed on every resume.
        int date = Calendar.getInstance().get(Calendar.DATE);
        topCalendarTv.setText(Integer.toString(date));
        startComingSoonAnimation();
    }

    /**
     * The frame animation runs only while the image is visible; mAnimationDrawable is null before
     * initView reads the background and after onDestroy.
     */
    private void startComingSoonAnimation() {
        if (mComingSoonIv.getVisibility() == View.VISIBLE) {
            if (mAnimationDrawable != null) {
                mAnimationDrawable.start();
            }
        }
    }

    private void stopComingSoonAnimation() {
        if (mComingSoonIv.getVisibility() == View.VISIBLE) {
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both the frame animation and the slide animation are halted here and restarted only on
        // resume or by a later shake event.
        stopComingSoonAnimation();
        stopComingSoonShakeAnim();
    }

    @Override
    protected void onResumeLoadingView() {
        // Does nothing unless the fragment is visible; as top fragment, logged-in users get a
        // top-data refresh, while logged-out users have the coming-soon image hidden.
        if (!isVisible()) {
            return;
        }
        if (isTopFragmentDisplay()) {
            NMWViewHelper.updateStatusBarStyleWithTopTransparent(getActivity(), 18, false);
            if (NMWAppManager.get().isHasLogined()) {
                nmwPresenter.refreshTopData();
            } else {
                if (mComingSoonIv != null)
                    mComingSoonIv.setVisibility(View.GONE);
            }
        }
    }

    private ImageView mComingSoonIv;
    private AnimationDrawable mAnimationDrawable;
    private ObjectAnimator objectAnimator;
    /**
     * Slide distance in pixels, computed once from 86dp at the first shake event and then reused.
     */
    private int mComingSoonOffset;
    /**
     * Built lazily on the first shake event and reused for later ones; stopComingSoonShakeAnim
     * cancels it.
     */
    private ObjectAnimator mObjectAnimator;

    @Override
    public void initView() {
        mComingSoonIv = findViewById(R.id.comingSoonIv);
        mComingSoonIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePresenter) nmwPresenter).onComingSoonClick();
            }
        });
        // The image's background must be an AnimationDrawable, or this cast throws.
        mAnimationDrawable = (AnimationDrawable) mComingSoonIv.getBackground();

        swipeRefreshLayout = findViewById(R.id.swipRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        nmwPresenter.initRefreshView(swipeRefreshLayout, recyclerView);
        // Zeroing every item-animator duration and turning off change animations makes list
        // updates redraw items in place, without cross-fades or sliding.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mainLayout = findViewById(R.id.main_layout);
        searchShadowLayout = findViewById(R.id.searchShadowLayout);
        topLayout = findViewById(R.id.main_top_layout);
        topSiteTv = findViewById(R.id.home_site_tv);
        topLogoIv = findViewById(R.id.home_top_logo_iv);
        topMsgIv = findViewById(R.id.home_top_msg_iv);
        topMsgNumTv = findViewById(R.id.home_new_msg_tv);
        topMsgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePresenter) nmwPresenter).onMsgClick();
            }
        });
        topCalendarTv = findViewById(R.id.home_top_calendar_tv);

        topCalendarTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePresenter) nmwPresenter).onCalendarClick();
            }
        });
        topSiteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePresenter) nmwPresenter).onSiteClick();
            }
        });

        searchLayout = findViewById(R.id.searchLayout);
        searchIconIB = findViewById(R.id.search_icon);
        searchTitleTv = findViewById(R.id.searchTitle);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logo alpha of 0 marks the top bar as collapsed, and the search is then tracked
                // with the first label rather than the second.
                if (topLogoIv.getAlpha() == 0) {
                    HomeTrackHelper.trackSearch(getActivity(), "置顶", MTLScreenTrackEnum.HOME.getScreenName());
                } else {
                    HomeTrackHelper.trackSearch(getActivity(), "默认", MTLScreenTrackEnum.HOME.getScreenName());
                }
                ((HomePresenter) nmwPresenter).onSearchClick();
            }
        });

        // Runs after the listeners are attached, so results from the first load reach views that
        // are already wired.
        nmwPresenter.initLoadingData();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the main layout is pushed down by the status bar height so its
            // content sits below the transparent status bar.
            mainLayout.setPadding(mainLayout.getPaddingLeft(), mainLayout.getPaddingTop() + MtlStatusBarUtils.getStatusBarHeight(context), mainLayout.getPaddingRight(), mainLayout.getPaddingBottom());
        }
        // The helper's scroll range is the screen width divided by 2.5, so a 1080px-wide screen
        // gives 432.
        homeMainAnimHelper = new HomeMainAnimHelper(getActivity(), (int) (MobileUtils.getScreenDisplayMetrics(getActivity()).widthPixels / 2.5));

        // Posting delays binding until after layout, so the helper sees measured view sizes.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                homeMainAnimHelper.bindTopViews(topLayout, searchShadowLayout, searchLayout, searchIconIB, searchTitleTv,
                        topSiteTv, topLogoIv, topCalendarTv);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every vertical delta goes to the helper, which uses it to animate the top bar.
                homeMainAnimHelper.updateScroll(dy);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof LinearLayoutManager) {
                    int lastItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                    // With the first recommended position at 5, scrolling until the last visible
                    // item is 6 posts a message with 1 once, and scrolling back to 4 posts a
                    // message with 2 once.
                    if (lastItemPosition > 0 && lastItemPosition >= nmwPresenter.getFirstRecommendPosition() && !hasShowFirstRecommendShowItem) {
                        hasShowFirstRecommendShowItem = true;
                        EventBus.getDefault().post(new ScrollTopMessage(1, TAG));
                    } else if (lastItemPosition < nmwPresenter.getFirstRecommendPosition() && hasShowFirstRecommendShowItem) {
                        hasShowFirstRecommendShowItem = false;
                        EventBus.getDefault().post(new ScrollTopMessage(2, TAG));
                    }
                }
            }
        });
    }

    @Override
    public void showAnnouncementFragment(String title, String gsonAlluncemmentList) {
        AnnouncementFragment.newInstance(title, gsonAlluncemmentList).show(getChildFragmentManager(), "AnnouncementFragment");
    }

    @Override
    public void closeAnnouncementFragment() {
        // The helper exists only after initView, so before that this call does nothing; otherwise
        // it clears the data, resets the pager, and returns the search bar to its collapsed,
        // unscrolled state.
        if (homeMainAnimHelper != null) {
            nmwPresenter.clearHomeData();
            nmwPresenter.resetPagerState();
            homeMainAnimHelper.collapseSearch();
            homeMainAnimHelper.updateScroll(0);
        }
    }

    @Override
    public void setComingSoonShow(boolean show) {
        mComingSoonIv.setVisibility(show ? View.VISIBLE : View.GONE);
        // Starting right after the visibility change means the frame animation runs only when show
        // is true.
        startComingSoonAnimation();
    }

    /**
     * Estimates the scroll offset by assuming every item is as tall as the first visible one:
     * position 3, height 200 and top -50 give 3*200 - (-50) = 650. It needs a LinearLayoutManager
     * and at least one visible item.
     */
    public int getRecycleViewScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstItemView = layoutManager.findViewByPosition(firstVisibleItem);
        return firstVisibleItem * firstItemView.getHeight() - firstItemView.getTop();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Binds the top views again after state is restored, deferred until layout in the same way
        // as in initView.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                homeMainAnimHelper.bindTopViews(topLayout, searchShadowLayout, searchLayout, searchIconIB, searchTitleTv,
                        topSiteTv, topLogoIv, topCalendarTv);
            }
        });
    }

    public void newMsgNumShow(int newMsgNum) {
        // Same capping as setNewMsgNum: over 99 shows "99+", and zero or less hides the badge.
        if (newMsgNum > 0) {
            topMsgNumTv.setText(newMsgNum <= 99 ? Integer.toString(newMsgNum) : "99+");
            topMsgNumTv.setVisibility(View.VISIBLE);
        } else {
            topMsgNumTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void entryShowList(ShowTypeEnum showTypeEnum) {
        // The hosting activity must implement ShowListHost, or the cast on the next line throws.
        HomeTrackHelper.trackShowType(showTypeEnum.getType());
        ((ShowListHost) getActivity()).entryShowList(showTypeEnum);
    }

    @Override
    public void initData() {
        // Reloads the data and then resets the top bar and list position to the presenter's
        // preferred expanded or collapsed state.
        nmwPresenter.refreshLoadingData();
        resetSearchViewAnimScroll(nmwPresenter.shouldExpandSearch());
    }

    @Override
    public void showTopContentOrRefresh(boolean isRefresh) {
        // canScrollVertically(-1) is true when the list is not at the top. A first tap only
        // returns to the top and sends a message with 2 if the recommended item had been reported,
        // while a tap already at the top reloads through initData.
        if (recyclerView.canScrollVertically(-1)) {
            resetSearchViewAnimScroll(nmwPresenter.shouldExpandSearch());
            if (hasShowFirstRecommendShowItem) {
                hasShowFirstRecommendShowItem = false;
                EventBus.getDefault().post(new ScrollTopMessage(2, TAG));
            }
        } else {
            initData();
        }
    }

    @Override
    public void resetSearchViewAnimScroll(boolean isHeadShow) {
        // The helper is expanded or collapsed first, then its animation state and scroll offset
        // are reset so that later onScrolled deltas count from the top again.
        if (isHeadShow) {
            homeMainAnimHelper.expandSearch();
        } else {
            homeMainAnimHelper.collapseSearch();
        }
        homeMainAnimHelper.resetAnim();
        homeMainAnimHelper.updateScroll(0);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        // Jumping to position 0 with offset 0 keeps the list in step with the helper's zeroed
        // offset.
        if (mLayoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(0, 0);
        }
        // Restores the status bar font style for the top-of-list state.
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 18);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.HOME;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        mAnimationDrawable = null;
        mObjectAnimator = null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startComingSoonShakeAnim(ComingSoonShakeMeseage event) {
        // Only acts when the image is visible; it moves translationX from the offset to 0 over
        // 350ms with deceleration, so the image slides in from the right by 86dp.
        if (event != null) {
            if (mComingSoonIv.getVisibility() == View.VISIBLE) {
                if (mComingSoonOffset == 0) {
                    mComingSoonOffset = NMWUtils.dipToPx(context, 86f);
                }
                if (mObjectAnimator == null) {
                    mObjectAnimator = ObjectAnimator.ofFloat(mComingSoonIv,
                            "translationX", mComingSoonOffset, 0f);
                    mObjectAnimator.setDuration(350L);
                    mObjectAnimator.setInterpolator(new DecelerateInterpolator());
                }
                mObjectAnimator.start();
            }
        }
    }

    public void stopComingSoonShakeAnim() {
        if (mObjectAnimator == null) return;
        // Cancels only a running slide, so calling this before any shake event or after the slide
        // ends does nothing.
        if (mObjectAnimator.isRunning()) {
            mObjectAnimator.cancel();
        }
    }

    /**
     * Implemented by the activity that hosts this fragment; entryShowList hands it the chosen show
     * type.
     */
    public interface ShowListHost {
        void entryShowList(ShowTypeEnum showTypeEnum);
    }
}
