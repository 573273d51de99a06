/*
 * Shows one page of the user's coupons, filtered by a status code, as a paged list that can
 * refresh from the top and load more at the bottom. The static factory stores a title and status
 * code in a CouponFragment's arguments, and init reads them back. FilterParam then sends that
 * code, with the current offset and length, on every load request. loadingData asks the model for
 * a page, and initHandleData wraps the returned list in an adapter whose CouponViewHolder rows
 * show each coupon and link its use button to a show. An empty result gets a holder linking to the
 * discovery tab of the main screen.
 */
package com.weltavan.niumowang.other.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.CouponFragmentView;
import com.weltavan.niumowang.other.couponselect.vm.ICouponModel;
import com.weltavan.niumowang.other.couponselect.vm.CouponModel;
import com.weltavan.niumowang.other.helper.OtherTrackHelper;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.other.view.ui.CouponFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CouponFragmentPresenter extends NMWBothRefreshPresenter<CouponFragmentView, ICouponModel, CouponEn> {
    /**
     * Both keys are shared by getCouponFragment, which writes them, and init, which reads them. If
     * one side changes without the other, init gets 0 from Bundle.getInt and null from getString.
     */
    private static String pageCodeKey = "couponPageCode";
    private static String pageTitleKey = "couponPageTitle";
    LayoutInflater inflater;
    BaseBothEndRecyclerViewAdapter adapter;
    private int pageCode;
    private String pageTitle;
    /**
     * FilterParam is an inner class that reads pageCode each time getParams runs, so init must be
     * called before the first loadingData. Otherwise the request goes out with status code 0.
     */
    final FilterParam filterParams = new FilterParam();

    /**
     * Builds the fragment only; the presenter for that fragment picks up the title and code later
     * through init.
     */
    public static CouponFragment getCouponFragment(String pageTitle, int couponPageCode) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(pageCodeKey, couponPageCode);
        bundle.putString(pageTitleKey, pageTitle);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    public CouponFragmentPresenter(CouponFragmentView uiView) {
        super(uiView, new CouponModel(uiView.getActivity()));
        // This one inflater, tied to the view's activity, is used both by the adapter's rows and
        // by the empty-result holder.
        inflater = LayoutInflater.from(uiView.getActivity());
    }

    /**
     * The bundle must not be null, because getInt on a null reference throws a
     * NullPointerException.
     */
    public void init(Bundle bundle) {
        pageCode = bundle.getInt(pageCodeKey);
        pageTitle = bundle.getString(pageTitleKey);
    }


    @Override
    public BaseListEn getBaseListEn() {
        return model.getCouponEnList();
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    public void loadingData() {
        // A zero offset means the first page or a refresh. Only then is the refreshing indicator
        // switched on, so loading more at the bottom does not show it.
        if (filterParams.offsetEqualsZero()) {
            updateRefreshingStatus(true);
        }
        model.loadingData(filterParams, createResponseListener());
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParams;
    }

    @Override
    protected void initHandleData(BaseListEn<CouponEn> listEn) {
        // Each call replaces the adapter and hands it to the view.
        // getBaseBothEndRecyclerViewAdapter returns null until the first call. The anonymous
        // adapter keeps a reference to listEn and reads listEn.data on every count and bind, so
        // changes to that list show up on the next refresh of the adapter.
        adapter = new BaseBothEndRecyclerViewAdapter(uiView.getActivity()) {
            @Override
            public int getItemCount_() {
                return listEn.data.size();
            }

            @Override
            public void onBindViewHolder_(RecyclerView.ViewHolder holder, int position) {
                ((CouponViewHolder) holder).onBindViewData(listEn.data.get(position));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
                return new CouponViewHolder(inflater.inflate(R.layout.other_layout_coupon_item, parent, false));
            }

            @Override
            public int getItemViewType_(int position) {
                // There is only one view type, so every row is a CouponViewHolder, and the cast in
                // onBindViewHolder_ depends on this.
                return 0;
            }
        };
        setRecycleViewAdapter(adapter);
    }

    class FilterParam extends BaseFilterParams {

        @Override
        public String getParams() {
            // For example, pageCode 2, offset 20 and length 10 give
            // "&couponStatusCode=2&clientOID=000&offset=20&length=10".
            String startResult = "&couponStatusCode=" + pageCode;
            String offsetResult = "&offset=" + offset;
            String lengthResult = "&length=" + length;
            return startResult + "&clientOID=000" + offsetResult + lengthResult;
        }
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView valueTv;
        TextView conditionTv;
        TextView validTimeTv;
        TextView limitTv;
        ImageView statusIv;
        ImageView selectIv;
        View useBtn;

        /**
         * Child views are looked up once here, so binding a recycled row only sets their values.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.coupon_title_tv);
            valueTv = itemView.findViewById(R.id.coupon_value_tv);
            conditionTv = itemView.findViewById(R.id.coupon_condition_value_tv);
            validTimeTv = itemView.findViewById(R.id.coupon_valid_time_tv);
            limitTv = itemView.findViewById(R.id.coupon_limit_tv);
            statusIv = itemView.findViewById(R.id.coupon_status_iv);
            selectIv = itemView.findViewById(R.id.coupon_select);
            useBtn = itemView.findViewById(R.id.coupon_use_btn);

        }

        public void onBindViewData(final CouponEn couponEn) {
            valueTv.setText(couponEn.getDiscountStr());
            // A limitation above zero is a spending threshold and is shown as a use condition. A
            // zero or negative value hides the row, and the title check further down uses the same
            // boundary.
            if (couponEn.limitation.floatValue() > 0) {
                conditionTv.setText(getContext().getString(R.string.coupon_use_condition, couponEn.getLimitation()));
                conditionTv.setVisibility(View.VISIBLE);
            } else {
                conditionTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(couponEn.couponRuleComment)) {
                limitTv.setText(couponEn.couponRuleComment);
                limitTv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the rule text's space, so rows with and without
                // a rule keep the same layout.
                limitTv.setVisibility(View.INVISIBLE);
            }
            // Status code 1 gets a dark title and no badge. Codes 2 and 3 get their own badges,
            // and any other code or a null status falls through to the third badge. These are the
            // same values 1, 2 and 3 that CouponListPresenter passes as page codes.
            if (couponEn.couponStatus != null && couponEn.couponStatus.code == 1) {
                statusIv.setVisibility(View.INVISIBLE);
                titleTv.setTextColor(uiView.getActivity().getResources().getColor(R.color.color_331511));
            } else {
                titleTv.setTextColor(uiView.getActivity().getResources().getColor(R.color.color_95949D));
                if (couponEn.couponStatus != null && couponEn.couponStatus.code == 2) {
                    statusIv.setImageDrawable(uiView.getActivity().getResources().getDrawable(R.drawable.other_coupon_status_used));
                } else if (couponEn.couponStatus != null && couponEn.couponStatus.code == 3) {
                    statusIv.setImageDrawable(uiView.getActivity().getResources().getDrawable(R.drawable.other_coupon_status_expire));
                } else {
                    statusIv.setImageDrawable(uiView.getActivity().getResources().getDrawable(R.drawable.other_coupon_status_usless));
                }
                statusIv.setVisibility(View.VISIBLE);
            }

            // The usable flag decides both whether the use button shows and which accessibility
            // string the row gets. The row's content description is filled with the couponOID.
            useBtn.setVisibility(couponEn.usable ? View.VISIBLE : View.GONE);

            if (couponEn.usable) {
                itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.available_coupon_cell), couponEn.couponOID));
            } else {
                itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.unavailable_coupon_cell), couponEn.couponOID));
            }
            useBtn.setContentDescription(MTLApplication.getInstance().getResources().getString(R.string.coupon_to_use_btn));
            // A new listener is set on every bind because rows are recycled. It replaces the one
            // from the coupon shown before, so the click always acts on the coupon currently
            // bound.
            useBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openCouponTarget(couponEn);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // A null or empty title becomes "" so the suffix is not appended to the text "null".
            String couponTitle = couponEn.title;
            if (StringUtils.isEmpty(couponTitle)) {
                couponTitle = "";
            }
            // With limitation 0 the title ends in the cash-coupon suffix. With limitation 50 it
            // ends in the general coupon suffix and the condition row shows 50.
            if (couponEn.limitation.floatValue() <= 0.0) {
                titleTv.setText(couponTitle + "现金券");
            } else {
                titleTv.setText(couponTitle + "优惠券");
            }
            validTimeTv.setText(couponEn.getAvailableTimeStr());
        }
    }

    // Opens the show detail when the coupon is bound to a show, otherwise the list of shows it can be used on.
    private void openCouponTarget(CouponEn couponEn) {
        (!StringUtils.isEmpty(couponEn.showOID)
                ? Router.build("show_detail").with("showOID", couponEn.showOID)
                : Router.build("show_coupon_usable_list").with("couponOID", couponEn.couponOID)).go(getContext());
        // Tracking runs after the navigation request, and the entrance property is recorded for
        // whatever show screen opens next.
        OtherTrackHelper.trackClickUserCoupon(uiView.getActivity(), couponEn);
        NMWAppTrackHelper.registerShowEntranceProperties(uiView.getActivity(),"使用优惠券");
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        // The view is inflated with no parent, so the layout params set below are needed to make
        // it fill the RecyclerView.
        View loadMoreView = inflater.inflate(R.layout.layout_result_no_data, null);
        ImageView resultImage = loadMoreView.findViewById(R.id.result_image);
        TextView resultMessage = loadMoreView.findViewById(R.id.result_message);
        TextView resultTips = loadMoreView.findViewById(R.id.result_tips);
        TextView lookMoreTv = loadMoreView.findViewById(R.id.lookMoreTv);
        resultTips.setText(NMWAppHelper.getContext().getResources().getString(R.string.result_coupon_empty_data_desc));
        resultMessage.setText(NMWAppHelper.getContext().getResources().getString(R.string.result_coupon_empty_data_tips));
        resultImage.setImageResource(R.drawable.app_result_coupon_no_data);
        // Opens the main screen on its discovery tab and reports the click to the analytics
        // helper.
        lookMoreTv.setOnClickListener(v->{
            Router.build("app_main").with("TAB_TYPE", "discovery").go(uiView.getActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        lookMoreTv.setVisibility(View.VISIBLE);
        loadMoreView.setVisibility(View.VISIBLE);
        loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));

        return new NoResultViewHolder(loadMoreView);
    }
}
