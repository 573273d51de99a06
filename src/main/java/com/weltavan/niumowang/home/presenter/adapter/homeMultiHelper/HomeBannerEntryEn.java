/*
 * Bundles the data for the home page's top section into one Serializable object that is passed
 * around as a single unit. It holds the banner list, an ad, the category entries, the hot search
 * keywords and a service-guarantee floor.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;

import java.io.Serializable;
import java.util.List;

public class HomeBannerEntryEn implements Serializable {
    private List<BannerEn> homeTopBannerList;//首页banner数据
    private BannerEn homeAdEn;//首页广告数据
    private List<FloorBean.ItemBean> mCategoryList;//首页分类入口
    private List<KeywordEn> mHotKeyWordList;//热搜关键词
    private FloorBean mServiceGuaranteeEn;//服务保证


    /**
     * The argument order differs from the field order, and the popup ad argument is stored in
     * homeAdEn. The category list and the service guarantee are fixed here because they have no
     * setters. Nothing checks the arguments, so any of them may be null.
     */
    public HomeBannerEntryEn(List<BannerEn> bannerList,
                             BannerEn homePopupAdEn,
                             List<FloorBean.ItemBean> categoryList,
                             List<KeywordEn> hotKeyWordList,
                             FloorBean serviceGuaranteeLayout) {
        this.mServiceGuaranteeEn = serviceGuaranteeLayout;
        this.homeAdEn = homePopupAdEn;
        this.homeTopBannerList = bannerList;
        this.mHotKeyWordList = hotKeyWordList;
        this.mCategoryList = categoryList;
    }


    public List<FloorBean.ItemBean> getCategoryList() {
        return mCategoryList;
    }

    public BannerEn getHomeAdEn() {
        return homeAdEn;
    }

    public List<BannerEn> getHomeTopBannerList() {
        return homeTopBannerList;
    }

    public List<KeywordEn> getHotKeyWordList() {
        return mHotKeyWordList;
    }

    public FloorBean getServiceGuaranteeEn() {
        return mServiceGuaranteeEn;
    }

    public void setHomeAdEn(BannerEn homeAdEn) {
        this.homeAdEn = homeAdEn;
    }

    public void setHomeTopBannerList(List<BannerEn> homeTopBannerList) {
        this.homeTopBannerList = homeTopBannerList;
    }

    public void setHotKeyWordList(List<KeywordEn> hotKeyWordList) {
        mHotKeyWordList = hotKeyWordList;
    }
}
