/*
 * Runs the shows screen: a tabbed ViewPager of pages and a drop-down filter list, with
 * ShowsPresenter supplying the adapters, the city name and the data. initView looks up the views
 * and attaches the search, filter and backdrop listeners. loadingData creates the FilterAnimator
 * and asks the presenter to build the pages and load data, and the presenter hands results back
 * through the ShowsView setters. The filter panel's visibility is flipped directly by the click
 * and touch handlers and mirrored by FilterAnimator's animation listeners. EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.event.MessageEvent;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.ShowsPresenter;
import com.weltavan.niumowang.show.view.ShowsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowsFragment extends NMWFragment implements ShowsView {
    ViewPager viewPager;
    TabLayout tabLayout;
    View filterLayout;
    ListView filterListView;
    TextView whereText;
    View toolbar;
    ShowsPresenter presenter;
    Handler handler = new Handler();
    /**
     * Stays null until loadingData runs, yet every filter listener set in initView calls into it,
     * so those listeners rely on loadingData having run before the first tap.
     */
    FilterAnimator filterAnimator = null;

    @Override
    protected NMWPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the new presenter in the presenter field, which reload, the listeners and loadingData
     * all call through.
     */
    protected ShowsPresenter newPresenter() {
        presenter = new ShowsPresenter(this);
        return null;
    }

    @Override
    protected void onInflateView(Bundle bundle) {
        setContentView(R.layout.show_fragment_show_ui);
    }

    @Override
    public void reload() {
        presenter.reloadData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so EventBus keeps no reference to the
        // fragment after it is destroyed. EventBus requires at least one @Subscribe method to
        // register, and onMessageEvent provides it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void initData() {
        setUserVisibleHint(true);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.show_id_toolbar);

        whereText = (TextView) findViewById(R.id.where);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(0);
        tabLayout = (TabLayout) findViewById(R.id.tab);
        findViewById(R.id.searchLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSearch();
            }
        });
        filterLayout = findViewById(R.id.filter_layout);
        filterListView = (ListView) findViewById(R.id.filter_layout_listview);
        // Single choice mode keeps exactly one filter row checked at a time.
        filterListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Collapses the panel first, so the list closes whatever selectFilter returns.
                if (filterLayout.getVisibility() == View.VISIBLE) {
                    filterLayout.setVisibility(View.GONE);
                    filterAnimator.hideFilter();
                }
                // When selectFilter returns false, the page of the visible tab is refreshed, with
                // getCurrentItem giving its index; for example, 2 for the third tab.
                boolean selected = presenter.selectFilter(position);
                if (!selected) {
                    presenter.refreshShows(getChildFragmentManager(), viewPager.getCurrentItem());
                }
            }
        });
        findViewById(R.id.show_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the panel: visibility flips at once, and the matching pair of animations
                // plays on the backdrop and the list.
                if (filterLayout.getVisibility() == View.VISIBLE) {
                    filterLayout.setVisibility(View.GONE);
                    filterAnimator.hideFilter();
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    filterAnimator.showFilter();
                }
            }
        });
        filterLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch while the panel is shown closes it.
                if (filterLayout.getVisibility() == View.VISIBLE) {
                    filterLayout.setVisibility(View.GONE);
                    filterAnimator.hideFilter();
                }
                // Returning true consumes every touch on the panel, so touches never reach the
                // views beneath it.
                return true;
            }
        });
        findViewById(R.id.searchLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSearchClicked();
            }
        });
        whereText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Adds the status bar height to the toolbar's top padding so that its content sits below
        // the status bar.
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(getActivity(), toolbar);

    }

    @Override
    protected void onVisible() {
        // getActivity and getResources need the fragment to be attached. The guard skips all
        // visible handling, including super.onVisible, when the fragment is not attached.
        if (isAdded()) {
            super.onVisible();
            MtlStatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.statusBarColor));
        }
    }

    @Override
    public void loadingData() {
        filterAnimator = new FilterAnimator();

        // Pages are built with the child fragment manager, so the page fragments are nested under
        // this fragment. refreshShows is later given the same manager.
        presenter.initPages(getChildFragmentManager());

        presenter.loadData();
    }

    @Override
    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        viewPager.setAdapter(pagerAdapter);
        // Raises the offscreen limit to the page count, so every page stays alive once it has been
        // created; for example, 5 tabs give a limit of 5.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll sideways,
        // instead of squeezing the tabs to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void setFilterAdapter(BaseAdapter adapter) {
        filterListView.setAdapter(adapter);
    }

    @Override
    public void setCityName(String cityName) {
        whereText.setText(cityName);
    }

    /**
     * Holds two pairs of animations, one for the list and one for the blank backdrop. showFilter
     * plays the two "in" animations together, and hideFilter plays the two "out" animations
     * together.
     */
    class FilterAnimator {
        Animation listInAnim;
        Animation listOutAnim;
        Animation blankInAnim;
        Animation blankOutAnim;

        public FilterAnimator() {
            // The animations are loaded from the fragment's context field, so the animator can
            // only be built once that context is set.
            listInAnim = AnimationUtils.loadAnimation(ShowsFragment.this.context, R.anim.show_anim_listview_in);
            listOutAnim = AnimationUtils.loadAnimation(ShowsFragment.this.context, R.anim.show_anim_listview_out);
            blankInAnim = AnimationUtils.loadAnimation(ShowsFragment.this.context, R.anim.show_anim_blank_background_in);
            blankOutAnim = AnimationUtils.loadAnimation(ShowsFragment.this.context, R.anim.show_anim_blank_background_out);

            listInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Forces the panel visible as the list slides in, matching the toggle that
                    // already made it visible.
                    filterLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            listOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the panel once the list's out-animation ends. The backdrop's
                    // out-animation has no listener, so this is the only deferred hide.
                    filterLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        public void showFilter() {
            // setAnimation attaches each animation to its view and start begins it, so the
            // backdrop and the list animate at the same time.
            filterLayout.setAnimation(blankInAnim);
            blankInAnim.start();
            filterListView.setAnimation(listInAnim);
            listInAnim.start();
        }

        public void hideFilter() {
            filterLayout.setAnimation(blankOutAnim);
            blankOutAnim.start();
            filterListView.setAnimation(listOutAnim);
            listOutAnim.start();
        }
    }
}
