/*
 * Runs the on-site help list for an upcoming order. loadData fetches the VENUE_HELP problems and
 * gives the view an adapter over them. A tap on a row first asks the server whether support was
 * already recorded for the order, then routes by problem sub-type. Depending on the sub-type, the
 * tap opens the other-problem fragment or the tips fragment, or it records support directly and
 * then opens the success fragment. Routing happens only when the host activity is a
 * RecentlyOrderInfoAdapterActivity. init sets both the order id, from Helper.comingSoonOrderId,
 * and the OrderEn, from the view's arguments.
 */
package com.weltavan.niumowang.order.help.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.entity.api.TipBoolenEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.RecentlyOrderInfoAdapterActivity;
import com.weltavan.niumowang.order.common.sp.OrderPreference;
import com.weltavan.niumowang.order.help.view.IOnSiteHelpView;
import com.weltavan.niumowang.order.help.view.ui.HelpOtherProblemFragment;
import com.weltavan.niumowang.order.help.view.ui.HelpSuccessFragment;
import com.weltavan.niumowang.order.help.view.ui.HelpTipsFragment;
import com.weltavan.niumowang.order.helper.Helper;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class OnSiteHelpPresenter extends NMWPresenter<IOnSiteHelpView, IBaseModel> {
    private OrderEn orderEn;
    /**
     * Key for the preference lookup, the existence check and the support record.
     */
    private String orderId;
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public OnSiteHelpPresenter(IOnSiteHelpView view) {
        super(view, new NMWModel(view.getActivity()));
    }

    @Override
    public void init() {
        super.init();
        orderId = Helper.comingSoonOrderId;
        orderEn = (OrderEn) uiView.getBundle().getSerializable("order");
    }

    public void loadData() {
        // The third argument is 1 once this id has been flagged in OrderPreference and 0
        // otherwise. HelpTipsPresenter.contactSeller sets such a flag.
        boolean hasSubmit = OrderPreference.getInstance().isOrderIdHelp(orderId);
        CommonUserDataApi.INSTANCE.getHelpProblemList(httpNet, "VENUE_HELP", hasSubmit ? 1 : 0, null, new MFRespListener<ArrayList<ProblemEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<ProblemEn> problemLists) throws Throwable {
                // The list may be null. The adapter then reports zero items, so no rows are bound.
                OnSiteHelpPresenter.OnSiteHelpAdapter adapter = new OnSiteHelpPresenter.OnSiteHelpAdapter(problemLists);
                uiView.setAdapter(adapter);
            }

            @Override
            public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, msg, throwable);
                LuxToast.INSTANCE.showToast(msg);
            }
        });
    }

    /**
     * Only sends a tracking event; no call is placed here.
     */
    public void onCallService() {
        OrderTrackHelper.trackClickVenueHelpServiceCall(uiView.getActivity(), orderEn);
    }

    /**
     * Inner class because row clicks use the presenter's order, order id, network client and view.
     */
    public class OnSiteHelpAdapter extends RecyclerView.Adapter<Holder> {

        private List<ProblemEn> problemList;

        public OnSiteHelpAdapter(List<ProblemEn> problemList) {
            this.problemList = problemList;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_on_site_help, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The divider is hidden on the last row only. With three problems, positions 0 and 1
            // show it and position 2 does not.
            holder.mLine.setVisibility(position == problemList.size() - 1 ? View.GONE : View.VISIBLE);
            ProblemEn problemEn = problemList.get(position);
            String problemStr = problemEn.getName();
            holder.mHelpTv.setText(problemStr);
            holder.mHelpTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    OrderTrackHelper.trackVenueHelpQuestionClick(uiView.getActivity(), orderEn, problemEn);
                    // 问题是否已提交
                    CommonUserDataApi.INSTANCE.isOrderSupportExisted(httpNet, orderId, new MFRespListener<TipBoolenEn>() {
                        @Override
                        public void onSuccess(@Nullable TipBoolenEn tipBoolenEn) throws Throwable {
                            // A null response ends the tap with no feedback. An existing record
                            // shows the already-submitted toast, if the activity is still
                            // available, and stops there.
                            if (tipBoolenEn == null) return;
                            if (tipBoolenEn.isExisted()) {
                                if (uiView.getActivity() != null)
                                    LuxToast.INSTANCE.showToast(uiView.getActivity().getResources().getString(R.string.order_help_already));
                                return;
                            }

                            // Any other host activity gets no navigation, so the tap yields only
                            // the tracking event and the existence check.
                            if (uiView.getActivity() instanceof RecentlyOrderInfoAdapterActivity) {
                                RecentlyOrderInfoAdapterActivity activity = (RecentlyOrderInfoAdapterActivity) uiView.getActivity();
                                String helpSubType = problemEn.getSubType();
                                // TextUtils.equals lets a null sub-type match none of the cases,
                                // so the tap does nothing. CAN_NOT_CONTACT_SELLER and the two
                                // seller-requirement cases share HelpTipsFragment, while a seller
                                // refusal records support at once.
                                if (TextUtils.equals(helpSubType, "VENUE_HELP_OTHER")) {
                                    activity.addFragmentWithAnimation("HelpOtherProblemFragment", HelpOtherProblemFragment.getArguments(problemEn, orderEn));
                                    return;
                                }
                                if (TextUtils.equals(helpSubType, "CAN_NOT_CONTACT_SELLER")) {
                                    activity.addFragmentWithAnimation("HelpTipsFragment", HelpTipsFragment.getArguments(orderEn, problemEn));
                                    return;
                                }
                                if (TextUtils.equals(helpSubType, "SELLER_REJECT_GIVE_TICKET")) {
                                    collectTicketHelp(problemEn);
                                    return;
                                }
                                if (TextUtils.equals(helpSubType, "SELLER_REQUIRE_CHANGE_TICKET")) {
                                    activity.addFragmentWithAnimation("HelpTipsFragment", HelpTipsFragment.getArguments(orderEn, problemEn));
                                    return;
                                }
                                if (TextUtils.equals(helpSubType, "SELLER_REQUIRE_EXTRA_FARE")) {
                                    activity.addFragmentWithAnimation("HelpTipsFragment", HelpTipsFragment.getArguments(orderEn, problemEn));
                                    return;
                                }
                            }
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return problemList == null ? 0 : problemList.size();
        }
    }

    /**
     * Holds the problem text view and the divider line of one row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView mHelpTv;
        private View mLine;

        public Holder(View itemView) {
            super(itemView);
            mHelpTv = (TextView) itemView.findViewById(R.id.helpTv);
            mLine = itemView.findViewById(R.id.viewLine);
        }
    }


    /**
     * Tracks the click, then records support for orderId with no sub-tags and the problem name as
     * the text. A null or false result stops there. On success the response comment goes to
     * HelpSuccessFragment, again only inside a RecentlyOrderInfoAdapterActivity.
     */
    private void collectTicketHelp(ProblemEn problemEn) {
        if (problemEn == null) {
            return;
        }
        OrderTrackHelper.trackClickVenueHelpConnectService(uiView.getActivity(), orderEn, problemEn);
        CommonUserDataApi.INSTANCE.recordOrderSupport(httpNet, orderId, problemEn.getId(), null, problemEn.getName(), new MFRespListener<TipBoolenEn>() {
            @Override
            public void onSuccess(@Nullable TipBoolenEn tipBoolenEn) throws Throwable {
                if (tipBoolenEn == null || !tipBoolenEn.isResult()) {
                    return;
                }
                if (uiView.getActivity() instanceof RecentlyOrderInfoAdapterActivity) {
                    ((RecentlyOrderInfoAdapterActivity) uiView.getActivity()).addFragmentWithAnimation("HelpSuccessFragment", HelpSuccessFragment.getArguments(tipBoolenEn.getComment()));
                }
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }
}
