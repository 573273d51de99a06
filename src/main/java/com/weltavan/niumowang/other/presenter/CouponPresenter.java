package com.weltavan.niumowang.other.presenter;

import android.view.LayoutInflater;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.MultiTypeBaseAdapter;
import com.weltavan.niumowang.other.common.data.api.OtherApi;
import com.weltavan.niumowang.other.common.data.entity.CouponShowResultEn;
import com.weltavan.niumowang.other.common.data.entity.CouponShowSupportEn;
import com.weltavan.niumowang.other.couponselect.vm.CouponModel;
import com.weltavan.niumowang.other.couponselect.vm.ICouponModel;
import com.weltavan.niumowang.other.presenter.viewholder.ShowCouponViewHolder;
import com.weltavan.niumowang.other.view.CouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the coupons that the show named by the screen's "showOID" extra supports (those the user
 * can still receive, then those received) and hands the view a list of coupon rows.
 */
public class CouponPresenter extends NMWPresenter<CouponView, ICouponModel> {
    private static final int TYPE_COUPON = 1;
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public CouponPresenter(CouponView uiView) {
        super(uiView, new CouponModel(uiView.getActivity()));
    }

    public void loadingCoupons() {
        String showOID = uiView.getActivity().getIntent().getStringExtra("showOID");
        OtherApi.INSTANCE.getSupportCoupons(httpNet, showOID, new MFRespListener<CouponShowResultEn>() {
            @Override
            public void onSuccess(CouponShowResultEn bean) {
                List<BaseTypeData> rows = new ArrayList<>();
                CouponShowSupportEn supportEn = bean != null ? bean.getResult() : null;
                if (supportEn != null) {
                    addRows(rows, supportEn.getAvailableCoupons());
                    addRows(rows, supportEn.getData());
                }
                MultiTypeBaseAdapter adapter = new MultiTypeBaseAdapter(LayoutInflater.from(uiView.getActivity()),
                        (inflater, parent, viewType) -> new ShowCouponViewHolder(inflater, parent));
                adapter.setFootViewVisible(false);
                adapter.setMultiTypeDatas(rows);
                uiView.setCouponAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    private static void addRows(List<BaseTypeData> rows, List<CouponEn> coupons) {
        if (coupons == null) return;
        for (CouponEn couponEn : coupons) {
            rows.add(new BaseTypeData<>(TYPE_COUPON, couponEn));
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        httpNet.cancelAll();
    }
}
