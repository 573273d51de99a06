/*
 * Builds one TextView per tab in a LinearLayout inside a horizontal scroll view and keeps one of
 * them marked selected. Only one source is attached at a time. setViewPager and setTabAdapter
 * first detach whatever was there, register their own observer, then rebuild the strip. Pager page
 * changes move the selection through the internal listener, and adapter tabs move it through their
 * click handler. Each selection bolds the tab and scrolls it to the centre after layout.
 */
package com.weltavan.niumowang.app.widgets.smarttablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Horizontal strip of text tabs. Its tabs come either from a ViewPager (one tab per page, titled
 * by the pager adapter, following the current page) or from a SmartTabAdapter (tabs without a
 * pager; a click on a selectable tab moves the adapter's current index there). Both sources are
 * observed, so their notifyDataSetChanged rebuilds the tabs. With distributeEvenly the tabs share
 * the strip's width.
 */
public class SmartTabLayout extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClicked(int position);
    }

    /**
     * Holds only TextViews made by addTab; selectTab casts every child, so any other view added
     * here would throw ClassCastException.
     */
    private final LinearLayout tabStrip;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private SmartTabAdapter tabAdapter;
    private OnTabClickListener onTabClickListener;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    /**
     * Rebuilds the tabs when the pager adapter's notifyDataSetChanged fires. It is registered only
     * while that adapter is the current source.
     */
    private final DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };

    private final DataSetObserver tabAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromTabAdapter();
        }
    };

    /**
     * Added to the pager in setViewPager and removed in detachSources, so only the currently
     * attached pager moves the selection.
     */
    private final ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the visible width when the tabs are narrower, which
        // the weighted layout of distributeEvenly needs in order to divide that width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Receives the pager's page events after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.viewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, false);
    }

    public void setViewPager(ViewPager viewPager, boolean distributeEvenly) {
        // Detaching first means that calling this again, with the same pager or another, never
        // leaves a second listener or observer behind.
        detachSources();
        this.distributeEvenly = distributeEvenly;
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(internalPageListener);
            // Only the adapter the pager holds at this call is observed and used for titles.
            pagerAdapter = viewPager.getAdapter();
            if (pagerAdapter != null) {
                pagerAdapter.registerDataSetObserver(pagerObserver);
            }
        }
        // Also runs for a null pager or adapter, which just empties the strip.
        populateFromPager();
    }

    public void setTabAdapter(SmartTabAdapter tabAdapter) {
        setTabAdapter(tabAdapter, false);
    }

    /**
     * A null adapter removes the tabs.
     */
    public void setTabAdapter(SmartTabAdapter tabAdapter, boolean distributeEvenly) {
        detachSources();
        this.distributeEvenly = distributeEvenly;
        this.tabAdapter = tabAdapter;
        if (tabAdapter != null) {
            tabAdapter.registerDataSetObserver(tabAdapterObserver);
        }
        populateFromTabAdapter();
    }

    /**
     * Clears all three references, so afterwards both observers and the page listener are
     * unhooked, and the populate methods return early.
     */
    private void detachSources() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(internalPageListener);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerObserver);
            pagerAdapter = null;
        }
        if (tabAdapter != null) {
            tabAdapter.unregisterDataSetObserver(tabAdapterObserver);
            tabAdapter = null;
        }
    }

    private void populateFromPager() {
        tabStrip.removeAllViews();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final int position = i;
            CharSequence title = pagerAdapter.getPageTitle(i);
            TextView tab = addTab(title != null ? title : "");
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears of the click before the page changes; setCurrentItem then
                    // triggers onPageSelected, which selects the tab.
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClicked(position);
                    }
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // A non-null pagerAdapter here implies a non-null pager, since setViewPager only takes the
        // adapter from a pager it has stored.
        selectTab(viewPager.getCurrentItem());
    }

    private void populateFromTabAdapter() {
        tabStrip.removeAllViews();
        if (tabAdapter == null) {
            return;
        }
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            final int position = i;
            String title = tabAdapter.getTabTitle(i);
            TextView tab = addTab(title != null ? title : "");
            tab.setContentDescription(tabAdapter.getTabContentDescription(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current field rather than a captured copy, so once the adapter is
                    // detached this handler does nothing.
                    if (tabAdapter == null) {
                        return;
                    }
                    // A non-selectable tab still reaches onTabClickListener below, but it leaves
                    // the adapter's index and the highlighted tab unchanged.
                    if (tabAdapter.isSelectAbleTab(position)) {
                        tabAdapter.setCurrTabIndex(position);
                        selectTab(position);
                    }
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClicked(position);
                    }
                }
            });
        }
        tabAdapter.setNotifyDataSetChanged(false);
        selectTab(tabAdapter.getCurrTabIndex());
    }

    private TextView addTab(CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12dp on the sides and 6dp top and bottom: at density 2 that is 24px and 12px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding / 2, padding, padding / 2);
        // With distributeEvenly each tab gets width 0 and weight 1, so three tabs in a 360px strip
        // get 120px each. Otherwise tabs take their text width and the strip may scroll.
        LinearLayout.LayoutParams params = distributeEvenly
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tabStrip.addView(tab, params);
        return tab;
    }

    /**
     * Marks the tab at position selected (bold) and the others not, and scrolls it into view.
     */
    private void selectTab(int position) {
        // A position outside the tabs, such as -1, clears every selection and skips the scroll,
        // since getChildAt then gives null.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View selectedTab = tabStrip.getChildAt(position);
        if (selectedTab != null) {
            // Posted because after a rebuild the new tabs have not been laid out yet, so their
            // left and width would still read 0.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: left 400 and width 100 in a 300px view scroll to 400 - (300
                    // - 100) / 2 = 300. The scroll view clamps targets before the start or past
                    // the end.
                    smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
