/*
 * The screen receives the loaded show in parts: base info, status-dependent controls, content,
 * marketing, promotion, map, coupons and FAQ. ShowDetailPresenter calls these from its success
 * callbacks.
 */
package com.weltavan.niumowang.show.showdetail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowFAQEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;
import com.weltavan.niumowang.show.presenter.adapter.ShowDetailCouponAdapter;

import java.util.List;

/**
 * The old show detail screen (ShowDetailActivity) as ShowDetailPresenter sees it.
 */
public interface ShowDetailView extends ICommonView {
    ViewGroup getHotCommentContainer();

    void setShowBaseInfo(ShowEn showEn);

    void setRelateAdapter(RecyclerView.Adapter adapter);

    /**
     * The presenter passes whether the show has a marketing URL.
     */
    void setActiveInfo(String activeInfo, boolean isSupportWeb);

    void setPromotionInfo(String immidiatelyPromotionInfo, String promotionInfo);

    void setShowVariableByShowStatus(ShowEn showEn);

    /**
     * The presenter calls this only for shows that support the map.
     */
    void setSupportMap(String distanceString, boolean isCalculate);

    /**
     * showDetailCouponAdapter null: no coupon list.
     */
    void setCouponState(boolean isSelectActivity, String newUserGiftTip, boolean containAvailableCoupon,
                        ShowDetailCouponAdapter showDetailCouponAdapter);

    void setUserCommentInfo(ShowUserComment comment);

    void setShowContent(String content);

    /**
     * The presenter passes false with null.
     */
    void refreshFAQView(boolean isShow, List<ShowFAQEn> showFAQEnList);
}
