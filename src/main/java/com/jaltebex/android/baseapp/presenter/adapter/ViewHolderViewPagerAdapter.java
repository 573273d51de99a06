package com.jaltebex.android.baseapp.presenter.adapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.jaltebex.android.baseapp.common.helper.CircleViewPageHelper;
import com.jaltebex.android.baseapp.presenter.viewholder.IViewHolder;

import java.util.List;

/**
 * 可以结合CircleViewPageHelper使用
 */
public class ViewHolderViewPagerAdapter<T> extends PagerAdapter {
    public static final String TAG = "ViewHolderViewPagerAdapter";

    /**
     * The list objects are kept by reference, not copied.
     */
    final List<IViewHolder<T>> views;
    final List<T> lists;

    /**
     * Pairs page i with view holder i and data item i.
     */
    public ViewHolderViewPagerAdapter(List<IViewHolder<T>> views, List<T> advertisementResponse) {
        this.views = views;
        this.lists = advertisementResponse;

        // For example, 3 items and 5 views empties the caller's views list, so getCount becomes 0.
        // Having more items than views is allowed, and the extra items are never shown.
        if (ArrayUtils.size(advertisementResponse) < ArrayUtils.size(views)) {
            LogUtils.e(TAG, "list size < views size  is invalid");
            if (views != null) {
                views.clear();
            }
        }
    }

    /**
     * Shares the helper's list objects, so holders added to its views list later change getCount
     * once the pager is notified.
     */
    public ViewHolderViewPagerAdapter(CircleViewPageHelper<T, IViewHolder<T>> viewPageHelper) {
        this(viewPageHelper.getViews(), viewPageHelper.getDatas());
    }

    @Override
    public int getCount() {
        return ArrayUtils.size(views);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are keyed by the root view itself, because instantiateItem returns that view as
        // the page object.
        return view == obj;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A holder is rebound each time its page is instantiated, including when the pager
        // recreates a page it destroyed off-screen.
        IViewHolder<T> iViewHolder = views.get(position);
        iViewHolder.bindViewData(lists.get(position));
        ((ViewPager) container).addView(iViewHolder.getRootView());
        return iViewHolder.getRootView();
    }

    /**
     * Removes only the view; the holder stays in views and is reused when the page is instantiated
     * again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
