/*
 * Two screens drive this presenter. The show coupon screen calls loadingCoupons; the user's coupon
 * list calls initFromIntent, initRefreshLayout and loadCoupons, then addCoupon from its input.
 * Both loads turn coupons into TYPE_COUPON rows through addRows and build a fresh
 * MultiTypeBaseAdapter, with the footer hidden, whose factory makes a ShowCouponViewHolder for
 * every row. Every request goes through the one httpNet, which onDestory cancels.
 */
package com.weltavan.niumowang.other.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
 * can still receive, then those received) and hands the view a list of coupon rows; for the user's
 * coupon list screen it loads the usable coupons and adds new ones by code.
 */
public class CouponPresenter extends NMWPresenter<CouponView, ICouponModel> {
    /**
     * The only row type; the adapter factories ignore viewType, so every row is bound as a coupon.
     */
    private static final int TYPE_COUPON = 1;
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private SwipeRefreshLayout refreshLayout;

    public CouponPresenter(CouponView uiView) {
        super(uiView, new CouponModel(uiView.getActivity()));
    }

    public void loadingCoupons() {
        // A missing "showOID" extra is passed on as null.
        String showOID = uiView.getActivity().getIntent().getStringExtra("showOID");
        OtherApi.INSTANCE.getSupportCoupons(httpNet, showOID, new MFRespListener<CouponShowResultEn>() {
            @Override
            public void onSuccess(CouponShowResultEn bean) {
                List<BaseTypeData> rows = new ArrayList<>();
                // A null reply or null result leaves rows empty, and an empty adapter is still
                // handed to the view.
                CouponShowSupportEn supportEn = bean != null ? bean.getResult() : null;
                if (supportEn != null) {
                    // Rows from getAvailableCoupons come first, followed by those from getData,
                    // each list in its own order.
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
                // On failure no adapter is set, so the view keeps whatever it showed before.
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    /**
     * The user's coupon list screen: its title comes from the "title" extra, else "抵用券".
     */
    public void initFromIntent(Intent intent) {
        String title = intent != null ? intent.getStringExtra("title") : null;
        // A null or empty "title" extra falls back to the default title.
        uiView.showTitle(TextUtils.isEmpty(title) ? "抵用券" : title);
    }

    public void initRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same request as the first load.
                loadCoupons();
            }
        });
    }

    /**
     * Loads the user's usable coupons (status code 1) and shows them, or a message when there are
     * none.
     */
    public void loadCoupons() {
        // The 0 and 20 are passed as given, and nothing asks for more, so every load, refresh
        // included, sends this same request.
        OtherApi.INSTANCE.fetchCouponList(httpNet, 1, 0, 20, new MFRespListener<ArrayList<CouponEn>>() {
            @Override
            public void onSuccess(ArrayList<CouponEn> coupons) {
                // The spinner stops on both outcomes before anything else is shown.
                stopRefreshing();
                // A null or empty list shows the message and leaves the adapter as it was.
                if (coupons == null || coupons.isEmpty()) {
                    uiView.showResultMessage("暂无抵用券");
                    return;
                }
                List<BaseTypeData> rows = new ArrayList<>();
                addRows(rows, coupons);
                MultiTypeBaseAdapter adapter = new MultiTypeBaseAdapter(LayoutInflater.from(uiView.getActivity()),
                        (inflater, parent, viewType) -> new ShowCouponViewHolder(inflater, parent));
                adapter.setFootViewVisible(false);
                adapter.setMultiTypeDatas(rows);
                uiView.showCouponList(adapter);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                stopRefreshing();
                // Failures here go to the result message, not to a toast as in loadingCoupons.
                uiView.showResultMessage(reason);
            }
        });
    }

    public void addCoupon(String couponCode) {
        // An empty or null code only shows a toast; no request is sent.
        if (TextUtils.isEmpty(couponCode)) {
            LuxToast.INSTANCE.showToast("请填写抵用码");
            return;
        }
        // The loading dialog stays up until one of the two callbacks hides it.
        uiView.showLoading("处理中");
        OtherApi.INSTANCE.addCoupon(httpNet, couponCode, new MFRespListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                uiView.hideLoading();
                LuxToast.INSTANCE.showToast("添加成功");
                // After a success the input is cleared and the list reloaded, so the new coupon
                // shows up.
                uiView.clearCouponInput();
                loadCoupons();
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                uiView.hideLoading();
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    private void stopRefreshing() {
        // refreshLayout is null on screens that never called initRefreshLayout.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    private static void addRows(List<BaseTypeData> rows, List<CouponEn> coupons) {
        // A null list adds no rows.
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
