/*
 * Shows one IViewHolder per ViewPager page, pairing views and data by index. A page's holder is
 * bound to its data and its root view is added when the pager instantiates the page, then the view
 * is removed when the page is destroyed. The first constructor takes a CircleViewPageHelper's
 * views and padded data list, so indexes line up with pager positions.
 */
package com.weltavan.android.baseapp.presenter.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.android.baseapp.common.helper.CircleViewPageHelper;
import com.weltavan.android.baseapp.presenter.viewholder.IViewHolder;

import java.util.List;

/**
 * 通用的ViewPagerAdapter， 用ViewHolder 实现的view， 通过viewHolder 绑定数据
 *
 */

public class ViewHolderViewPagerAdapter<T> extends PagerAdapter {
    public static final String TAG ="VHVPagerAdapter";

    final List<IViewHolder<T>> views;
    final List<T> lists;

    public ViewHolderViewPagerAdapter(CircleViewPageHelper<T,IViewHolder<T>> circleViewPageHelper){
        this(circleViewPageHelper.getViews(),circleViewPageHelper.getDatas());
    }

    public ViewHolderViewPagerAdapter(List<IViewHolder<T>> views,List<T> lists) {
        this.views = views;
        this.lists = lists;
        /**************当List的长度小于views的长度，说明数据异常****************/
        if(size(lists)<size(views)){
            Log.e(TAG,"list size < views size  is invalid");
            if(views!=null){
                views.clear();
            }
        }

    }

    private int size(List list){
        if(list == null)
            return 0;
        else
            return list.size();
    }


    @Override
    public int getCount() {

        // The page count comes only from views, so the data list may be longer but never shorter.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the root view itself as the page key, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The same holder is rebound each time its page is re-created, using the data at the same
        // index.
        IViewHolder<T> vh = views.get(position);
        vh.bindViewData(lists.get(position));
        ((ViewPager)container).addView(vh.getRootView());

        return vh.getRootView();
    }


}
