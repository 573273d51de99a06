/*
 * Runs a coupon picker screen. It reads its setup from the launching intent and fetches the
 * coupons that match a price, show, session and seat plan. It splits them into a usable and an
 * unusable list, each with its own adapter, and finishes the activity with the chosen coupon as
 * its result. init must run before loadingData, since every load returns early while the init info
 * is null. selectedCouponOID is shared by init, the item views that draw the selection mark and
 * the click that picks a coupon. Adding a coupon by code reloads the list on success.
 */
package com.weltavan.niumowang.other.couponselect.vm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.CouponSelectInitInfo;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.ICreateRecyclerViewHolder;
import com.weltavan.niumowang.app.base.NMWPullRefreshPresenter;
import com.weltavan.niumowang.app.base.adapter.MTLCommonRecyclerAdapter;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.common.data.api.OtherApi;
import com.weltavan.niumowang.other.common.data.api.PrimeApi;
import com.weltavan.niumowang.other.helper.OtherTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectPresenter extends NMWPullRefreshPresenter<ICouponSelectView, ICouponModel> {

    /**
     * Carries both requests this presenter sends: the matching coupon list and adding a coupon.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private CouponSelectInitInfo initInfo;
    /**
     * Starts as the coupon id from the init info, is set when a coupon's flag is tapped and is
     * cleared by useNoCoupon. Usable item views compare against it to pick their selected icon.
     */
    private String selectedCouponOID = null;
    /**
     * Holds only the usable list's adapter and is rebuilt on each refresh; the select flag's click
     * handler notifies it.
     */
    private MTLCommonRecyclerAdapter<CouponEn> adapter;
    /**
     * Created lazily by the first view holder and then shared by both adapters.
     */
    LayoutInflater layoutInflater;
    /**
     * Count from the last refresh, reported in the result when the user leaves without a coupon.
     */
    private int usableCouponCount = 0;

    public CouponSelectPresenter(ICouponSelectView uiView) {
        super(uiView, new CouponModel(uiView.getActivity()));
    }

    public void init(Intent intent) {
        if (intent != null) {
            // With no intent or no such extra, both initInfo and selectedCouponOID stay null.
            initInfo = (CouponSelectInitInfo) intent.getSerializableExtra("couponSelectEn");
            if(initInfo != null)
                selectedCouponOID = initInfo.getCouponId();
        }
    }

    public void loadingData() {
        // The 0 default never reaches a request: with no init info, loadingMatchData returns at
        // once.
        float priceF = 0;
        if(initInfo != null) {
            priceF = initInfo.getPriceFloat();
        }
        loadingMatchData(priceF);
    }

    /**
     * Marks each coupon whose id equals the init info's coupon id. It compares against the init
     * info, not selectedCouponOID, and TextUtils.equals counts two nulls as equal.
     */
    private void syncSelectedCouponDatas(List<CouponEn> couponEns) {
        if(initInfo == null) {
            return;
        }
        String couponId = initInfo.getCouponId();
        for (CouponEn couponEn: couponEns) {
            couponEn.mtlSelected = TextUtils.equals(couponId, couponEn.couponOID);
        }
    }

    public void loadingMatchData(float price) {
        if(initInfo == null) {
            return;
        }
        // Both callbacks clear the refreshing state, so the spinner stops even on a null list or
        // an error.
        setRefreshing(true);
        PrimeApi.INSTANCE.getMatchCouponList(httpNet, price, initInfo.getShowId(),
                initInfo.getShowSessionId(), initInfo.getSeatPlanId(),
                new MFRespListener<ArrayList<CouponEn>>() {
                    @Override
                    public void onSuccess(@Nullable ArrayList<CouponEn> couponEns) throws Throwable {
                        refreshCouponInfo(couponEns);

                        setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int status, @Nullable String message, @Nullable Throwable errorCause) throws Throwable {
                        super.onFailure(status, message, errorCause);
                        // 510: no matching coupon
                        if(status == 510) {
                            uiView.displayNoCouponInfo("没有匹配的优惠券");
                        }else {
                            LuxToast.INSTANCE.showToast(message);
                        }
                        setRefreshing(false);
                    }
                });
    }

    public void useNoCoupon(){
        // The usable count from the last load goes out with the result, for example 3 if three
        // usable coupons were shown.
        selectedCouponOID = null;
        setResultOk(null);
    }

    private void refreshCouponInfo(List<CouponEn> couponEns) {
        if(couponEns == null) {
            return;
        }
        syncSelectedCouponDatas(couponEns);
        // The split keeps the server's order inside each list.
        List<CouponEn> usableCoupons = new ArrayList<>();
        List<CouponEn> unUsableCoupons = new ArrayList<>();
        for (CouponEn couponEn: couponEns) {
            if(couponEn.usable) {
                usableCoupons.add(couponEn);
            }else {
                unUsableCoupons.add(couponEn);
            }
        }
        // For example, 5 coupons with 3 usable give a count of 3, a usable adapter of 3 rows and
        // an unusable adapter of 2.
        usableCouponCount = usableCoupons.size();
        // 可用
        if(usableCoupons.size() > 0) {
            adapter = new MTLCommonRecyclerAdapter(getContext(), usableCoupons, new ICreateRecyclerViewHolder() {
                @Override
                public IRecyclerViewHolder createViewHolder(ViewGroup parent, int viewType) {
                    layoutInflater = layoutInflater == null ? LayoutInflater.from(uiView.getActivity()) : layoutInflater;
                    CouponItemViewHolder itemViewHolder = new CouponItemViewHolder(layoutInflater.inflate(R.layout.other_layout_coupon_item, parent, false));
                    // Only the usable list gets this click: tapping a row picks that coupon and
                    // finishes the activity at once.
                    itemViewHolder.setOnViewHolderClickListener(new OnViewHolderClickListener<CouponEn>() {
                        @Override
                        public void onViewHolderClick(View view, final CouponEn couponEn) {
                            uiView.setUseNoCouponStatus(true, false);
                            setResultOk(couponEn);
                        }
                    });
                    return itemViewHolder;
                }
            });
            uiView.setUsableListAdapter(adapter);
        }else { //可用优惠券为空
            // No usable adapter is handed to the view on this refresh.
            uiView.displayNoCouponInfo("没有匹配的优惠券");
        }

        // 不可用
        if(unUsableCoupons.size() > 0) {
            MTLCommonRecyclerAdapter unusableAdapter = new MTLCommonRecyclerAdapter(getContext(), unUsableCoupons, new ICreateRecyclerViewHolder() {
                @Override
                public IRecyclerViewHolder createViewHolder(ViewGroup parent, int viewType) {
                    layoutInflater = layoutInflater == null ? LayoutInflater.from(uiView.getActivity()) : layoutInflater;
                    return new CouponItemViewHolder(layoutInflater.inflate(R.layout.other_layout_coupon_item, parent, false));
                }
            });
            uiView.setUnusableListAdapter(unusableAdapter);
        }
    }

    public void addCoupon(final String code) {
        // An empty code stops here, before tracking, the dialog or any request.
        if (StringUtils.isEmpty(code)) {
            LuxToast.INSTANCE.showToast("请填写兑换码");
            return;
        }
        OtherTrackHelper.trackClickAddCoupon(uiView.getActivity(), code);
        // The dialog is dismissed in both callbacks, so it stays up only while the request is
        // open.
        final NMWLoadingDialog nmwLoadingDialog = new NMWLoadingDialog();
        nmwLoadingDialog.show(uiView.getActivityFragmentManager(), "处理中");
        OtherApi.INSTANCE.addCoupon(httpNet, code,
                new MFRespListener<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object data) throws Throwable {
                        nmwLoadingDialog.dismiss();
                        LuxToast.INSTANCE.showToast("添加成功");
                        uiView.resetCouponEdit();
                        // Reloads with the price from the init info, so the new coupon shows in
                        // whichever list it falls into.
                        loadingData();
                    }

                    @Override
                    public void onFailure(int status, @Nullable String message, @Nullable Throwable errorCause) throws Throwable {
                        super.onFailure(status, message, errorCause);
                        nmwLoadingDialog.dismiss();
                        LuxToast.INSTANCE.showToast(message);
                    }
                });
    }

    /**
     * Binds one coupon to an item row for both lists; the coupon's usable flag decides the title
     * colour, the row alpha and whether the select flag shows.
     */
    class CouponItemViewHolder extends IRecyclerViewHolder<CouponEn> {
        private final View rootView;
        TextView useTitleTv;
        TextView discountTv;
        TextView useConditionTv;
        TextView useTimeTv;
        TextView limitTv;
        ImageView statusIv;
        ImageView selectFlagIv;
        private TextView mUnUsableReasonTv;
        private LinearLayout mUnUsableReasonLl;

        public CouponItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(R.id.rootView);
            this.useTitleTv = itemView.findViewById(R.id.coupon_title_tv);
            this.discountTv = itemView.findViewById(R.id.coupon_value_tv);
            this.useConditionTv = itemView.findViewById(R.id.coupon_condition_value_tv);
            this.useTimeTv = itemView.findViewById(R.id.coupon_valid_time_tv);
            this.limitTv = itemView.findViewById(R.id.coupon_limit_tv);
            this.statusIv = itemView.findViewById(R.id.coupon_status_iv);
            // The status icon stays hidden for every row this holder builds.
            this.statusIv.setVisibility(View.GONE);

            selectFlagIv = itemView.findViewById(R.id.coupon_select);
            this.mUnUsableReasonLl = itemView.findViewById(R.id.unUsableReasonLl);
            this.mUnUsableReasonTv = itemView.findViewById(R.id.unUsableReasonTv);
        }

        @Override
        public void onBindViewData(final CouponEn couponEn, int position) {
            discountTv.setText(couponEn.getDiscountStr());
            // limitation must be non-null. Any positive limitation, fractions included, shows the
            // condition line, as the title check below gives it the 优惠券 suffix.
            if(couponEn.limitation.floatValue() > 0) {
                useConditionTv.setText(CouponSelectPresenter.this.getContext().getString(R.string.coupon_use_condition, couponEn.getLimitation()));
                useConditionTv.setVisibility(View.VISIBLE);
            }else {
                useConditionTv.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(couponEn.couponRuleComment)){
                limitTv.setText(couponEn.couponRuleComment);
                limitTv.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the rule line's space, while the condition line above collapses
                // with GONE.
                limitTv.setVisibility(View.INVISIBLE);
            }

            // Reasons are joined with CRLF, so ["a", "b"] shows as "a\r\nb" on two lines.
            if (ArrayUtils.isEmpty(couponEn.unAvailableReasons)) {
                mUnUsableReasonLl.setVisibility(View.GONE);
                mUnUsableReasonTv.setVisibility(View.GONE);
            } else {
                mUnUsableReasonLl.setVisibility(View.VISIBLE);
                mUnUsableReasonTv.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < couponEn.unAvailableReasons.size(); i++) {
                    if (i != 0) {
                        sb.append("\r\n");
                    }
                    sb.append(couponEn.unAvailableReasons.get(i));
                }
                mUnUsableReasonTv.setText(sb);
            }
            if (couponEn.usable) {
                useTitleTv.setTextColor(uiView.getActivity().getResources().getColor(mf.common.res.R.color.color_331511));
                selectFlagIv.setVisibility(View.VISIBLE);
                // couponOID must be non-null for usable coupons, since equals is called on it.
                if (couponEn.couponOID.equals(selectedCouponOID)) {
                    selectFlagIv.setImageDrawable(uiView.getActivity().getResources().getDrawable(R.drawable.other_coupon_selected));
                } else {
                    selectFlagIv.setImageDrawable(uiView.getActivity().getResources().getDrawable(R.drawable.other_coupon_unselected));
                }
                // Tapping the flag records the pick, finishes with this coupon, redraws the usable
                // list and sets the view's no-coupon status.
                selectFlagIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        selectedCouponOID = couponEn.couponOID;
                        setResultOk(couponEn);
                        adapter.notifyDataSetChanged();
                        uiView.setUseNoCouponStatus(true, false);
                    }
                });
                itemView.setAlpha(1);
            } else {
                useTitleTv.setTextColor(uiView.getActivity().getResources().getColor(mf.common.res.R.color.color_95949D));
                itemView.setAlpha(0.5f);
            }
            String title = couponEn.title;
            // A null or empty title leaves only the suffix below.
            if (StringUtils.isEmpty(title)) {
                title = "";
            }
            // A limitation of 0 or less makes the title end in 现金券; for example, 100 gives 优惠券.
            if(couponEn.limitation.floatValue() <= 0.0) {
                useTitleTv.setText(title + "现金券");
            }else {
                useTitleTv.setText(title + "优惠券");
            }
            useTimeTv.setText(couponEn.getAvailableTimeStr());
            // The tag keeps the bound coupon on the row view.
            this.itemView.setTag(couponEn);
        }

    }

    /**
     * A coupon goes back under "intent:data". Null sends the usable count under "coupon:count"
     * instead. Either way the result is RESULT_OK and the activity finishes.
     */
    private void setResultOk(CouponEn couponEn) {
        Activity activity = uiView.getActivity();
        Intent intent = new Intent();
        if(couponEn != null) {
            intent.putExtra("intent:data", couponEn);
        }else {//无优惠券
            intent.putExtra("coupon:count", usableCouponCount);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
