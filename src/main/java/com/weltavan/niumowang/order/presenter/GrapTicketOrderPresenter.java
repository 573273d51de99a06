/*
 * Drives a refreshable, paginated list of agent orders. loadingData asks OrderModel for a page
 * using filterParams, and initHandleData, when handed a result list, builds the adapter whose rows
 * come from createOrderViewHolder. Each row's callbacks lead to one of three flows: opening the
 * detail screen, a confirm-then-cancel flow, or payment. A successful cancel reloads the list and
 * raises a static flag in NMWAppHelper. Paying first fetches the order detail when the row has no
 * unpaid transaction id, then opens the payment dialog through MFModuleManager.
 */
package com.weltavan.niumowang.order.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.ICreateRecyclerViewHolder;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.base.adapter.NMWSingleTypeRecyclerAdapter;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.niumowang.app.entity.api.AgentOrderEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn;
import com.weltavan.module.route.info.PayRequestEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.order.iview.GrapTicketOrderView;
import com.weltavan.niumowang.order.model.OrderModel;
import com.weltavan.niumowang.order.model.impl.OrderModelImpl;
import com.weltavan.niumowang.order.presenter.viewholder.GrapTicketOrderViewHolder;
import com.weltavan.niumowang.order.presenter.viewholder.NoOrderResultViewHolder;
import com.weltavan.niumowang.order.track.OrderTrack;
import com.weltavan.niumowang.order.view.ui.GrapTicketOrderFragment;

import java.util.ArrayList;
import java.util.List;

import com.weltavan.module.MFModuleManager;

public class GrapTicketOrderPresenter extends NMWBothRefreshPresenter<GrapTicketOrderView, OrderModel, AgentOrderEn> {
    /**
     * Filter whose query fragment repeats a process key once per status: with orderStatus [1, 3],
     * getParams returns "&process=1&process=3", and with an empty list it returns an empty string.
     */
    class FilterParam extends BaseFilterParams {
        List<Integer> orderStatus = new ArrayList<>();

        @Override
        public String getParams() {
            StringBuilder params = new StringBuilder();

            if (ArrayUtils.isNotEmpty(orderStatus)) {
                for (Integer status : orderStatus) {
                    params.append("&process=").append(status);
                }
            }
            return params.toString();
        }

    }

    /**
     * Paging state shared with the base class through getBaseFilterParams; loadingData checks its
     * offset to tell a first page from a later one.
     */
    BaseFilterParams filterParams = new BaseFilterParams();
    /**
     * The adapter and listData stay null until initHandleData runs, so
     * getBaseBothEndRecyclerViewAdapter and getBaseListEn return null before then.
     */
    NMWSingleTypeRecyclerAdapter<AgentOrderEn> adapter;
    BaseListEn<AgentOrderEn> listData;

    /**
     * Factory for the fragment that hosts this list; it returns a new instance on every call.
     */
    public static GrapTicketOrderFragment getGrapTicketOrderFragment() {
        return new GrapTicketOrderFragment();
    }

    public GrapTicketOrderPresenter(GrapTicketOrderView uiView) {
        // The model is bound to the view's activity once, at construction time.
        super(uiView, new OrderModelImpl(uiView.getActivity()));
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        // Returns null when the view has no activity, because the factory checks its context
        // first.
        return NoOrderResultViewHolder.createViewHolder(uiView.getActivity());
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParams;
    }

    @Override
    public BaseListEn getBaseListEn() {
        return listData;
    }

    @Override
    public void initHandleData(BaseListEn<AgentOrderEn> listData) {
        this.listData = listData;
        adapter = new NMWSingleTypeRecyclerAdapter<>(uiView.getActivity(), this.listData.data,
                new ICreateRecyclerViewHolder<IRecyclerViewHolder<AgentOrderEn>>() {
                    public IRecyclerViewHolder<AgentOrderEn> createViewHolder(ViewGroup parent, int viewType) {
                        return createOrderViewHolder(parent, viewType);
                    }
                });
        setRecycleViewAdapter(adapter);
    }

    @Override
    public void loadingData() {
        // A zero offset means the first page, the only case that shows the refreshing indicator;
        // later pages load without it.
        if (filterParams.offsetEqualsZero()) {
            updateRefreshingStatus(true);
        }
        model.getOrders(filterParams, createResponseListener());
    }

    public void init(Bundle savedInstanceState) {

    }

    /**
     * 创建rv中的item View
     */
    private GrapTicketOrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own listeners, and they call back into this presenter's model and
        // view when tapped.
        GrapTicketOrderViewHolder holder = new GrapTicketOrderViewHolder(LayoutInflater.from(parent.getContext()), parent);
        holder.setOnViewHolderClickListener(new OnViewHolderClickListener<AgentOrderEn>() {
            @Override
            public void onViewHolderClick(View view, AgentOrderEn data) {
                // Opens the detail screen by order id, then logs the click.
                OrderNavigator.toGrapTicketOrderDetail(uiView.getActivity(), data.getOrderId());
                OrderTrack.trackClickOrderDetailOrder(uiView.getActivity(), data);
            }
        });
        holder.setViewHolderItemListener(new GrapTicketOrderViewHolder.ItemListener() {
            @Override
            public void cancel(AgentOrderEn data) {
                // Cancelling needs confirmation: the negative button has no listener, and only the
                // positive one calls cancelOrder2.
                new MTLAlertDialog.Builder(uiView.getActivity())
                        .setTitle("确认要取消抢票订单么？")
                        .setNegativeButton("我再想想", null)
                        .setPositiveButton("确认取消", new MTLAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(MTLAlertDialog dialog) {
                                cancelOrder2(data);
                            }
                        })
                        .create()
                        .show();
            }

            @Override
            public void toPay(AgentOrderEn data) {
                // Without an unpaid transaction id on the row, the full order detail is fetched
                // first, and payment starts only if that request succeeds. Otherwise the row
                // converts itself locally and payment starts at once.
                if (TextUtils.isEmpty(data.getUnPaidTransactionId())) {
                    model.getOrderDetail(data.getOrderId(), new ResponseListener<GrapTicketOrderEn>() {
                        @Override
                        public void onFailure(int code, String msg, Throwable e) {
                            // On failure a fixed toast is shown instead of the server message, and
                            // no payment dialog opens.
                            ToastUtils.show(uiView.getActivity(), "系统开小差了，请稍后再试");
                        }

                        @Override
                        public void onSuccess(GrapTicketOrderEn seekData, String msg) {
                            startPayment(seekData);
                        }
                    });
                } else {
                    final GrapTicketOrderEn snapUpOrderEn = data.convertToSnapUpTicketOrder();
                    startPayment(snapUpOrderEn);
                }
                // Logged as soon as the pay tap is handled, before any detail request returns and
                // whether or not it succeeds.
                OrderTrack.trackClickOrderPayOrder(uiView.getActivity(), data);
            }
        });

        return holder;
    }

    private void cancelOrder2(AgentOrderEn data) {
        // A failed cancel shows the server's message. A successful one reloads the list and sets
        // the static NMWAppHelper flag for any code that reads it.
        model.cancelOrder(data.getOrderId(), new ResponseListener<Boolean>() {
            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.show(uiView.getActivity(), msg);
            }

            @Override
            public void onSuccess(Boolean result, String msg) {
                refreshLoadingData();
                NMWAppHelper.isRefreshMineUI = true;
            }
        });
    }

    private void startPayment(GrapTicketOrderEn data) {
        // Builds a request tagged as coming from this list, carrying the unpaid transaction ids,
        // the agent order type and the order id. It then shows the payment dialog and logs an
        // analytics event.
        Activity context = uiView.getActivity();
        PayRequestEn request = PayRequestEn.Companion.newInstance(PaymentFromEnum.GRAP_TICKET_ORDER_LIST, data.unPaidTransactionIds, PayRequestEn.OrderType.TYPE_AGENT, data.getOrderId());
        MFModuleManager.INSTANCE.showPaymentDialog(uiView.getActivity(), request);

        NMWTrackDataApi.onUmengEvent(context, "click_order_to_payment");
    }

}
