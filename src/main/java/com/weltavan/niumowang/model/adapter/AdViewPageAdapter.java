/*
 * Feeds a ViewPager with prebuilt image views. As each page is created, the poster of the ad at
 * the same index is loaded into its view.
 */
package com.weltavan.niumowang.model.adapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.entity.AdHomeEn;

import java.util.List;

public class AdViewPageAdapter extends PagerAdapter {

    public static final String TAG = AdViewPageAdapter.class.getSimpleName();
    List<SimpleDraweeView> imageViews;
    List<AdHomeEn> ads;

    public AdViewPageAdapter(List<SimpleDraweeView> imageViews, List<AdHomeEn> ads){
        this.imageViews = imageViews;
        this.ads = ads;
        // Each view needs an ad at its own index, so when there are fewer ads than views the view
        // list is dropped and getCount reports the size of a null list.
        if(ArrayUtils.size(ads)< ArrayUtils.size(imageViews)){
            LogUtils.w(TAG,"list size < views size  is invalid");
            this.imageViews = null;
        }

    }

    @Override
    public int getCount() {
        return ArrayUtils.size(imageViews);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pages are the views themselves, because instantiateItem returns the view it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView view = imageViews.get(position);
        view.setImageURI(ads.get(position).getPosterURI());
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
