/*
 * Pager adapter that builds one view holder per position through the subclass's createItemView,
 * keeps it in viewMap, and reuses it whenever ViewPager asks for that page again. Each
 * instantiation rebinds the list item at that position and re-adds the holder's root view. That
 * root view doubles as the page key, checked by identity in isViewFromObject. destroyItem leaves
 * views and the cache untouched.
 */
package com.weltavan.niumowang.app.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.android.baseapp.presenter.viewholder.IViewHolder;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.baseapp.common.helper.CircleViewPageHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CommonViewPagerAdapter<T> extends PagerAdapter {
    public static final String TAG = "CommonViewPagerAdapter";

    List<T> lists;
    /**
     * Holder cache keyed by page position. Entries are never removed, so a position keeps its
     * first holder for the adapter's lifetime.
     */
    Map<Integer, IViewHolder<T>> viewMap = new HashMap<>();

    public CommonViewPagerAdapter(Context context, List<T> lists){
        this.lists = lists;
    }

    public CommonViewPagerAdapter(CircleViewPageHelper<T, ?> mHelper) {
        this.lists = mHelper.getDatas();
    }

    @Override
    public int getCount() {
        return ArrayUtils.size(lists);
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        IViewHolder<T> pageView = viewMap.get(position);
        if(pageView == null) {
            pageView = createItemView(position);
            viewMap.put(position, pageView);
        }
        View view = pageView.getRootView();
        pageView.bindViewData(lists.get(position));
        // A cached root view may still be attached from an earlier instantiation, and adding a
        // view that already has a parent throws, so it is detached first.
        if(view != null){//check it already had parent when recreate(not cache like first createPageView)
            if(view.getParent() != null) {
                container.removeView(view);
            }
        }
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        container.addView(pageView.getRootView(), layoutParams);
        // The root view is the page key that ViewPager later passes back to isViewFromObject and
        // destroyItem.
        return view;
    }

    public abstract IViewHolder<T> createItemView(int position);

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {}
}
