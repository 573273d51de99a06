/*
 * Drives one paged, refreshable list of orders filtered by status, and handles the actions raised
 * from its rows. initFilterParams fills the status codes from the fragment arguments, and
 * FilterParam turns them into repeated process query parameters for model.loadOrderList. The base
 * class then calls initHandleData, which builds the adapter and wires the row listener. Cancel and
 * delete are confirmed in a dialog, sent to the model, and reload the list on success; a cancel
 * also sets the shared NMWAppHelper refresh flags. Payment, details, express, comments and
 * e-tickets open through dialog routers, launchers and the Router.
 */
package com.weltavan.niumowang.order.presenter;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.chenenyu.router.Router;
import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.route.DialogRouter;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.app.widgets.NMWToast;
import com.weltavan.niumowang.order.entity.OrderStatus;
import com.weltavan.niumowang.order.helper.OrderHelper;
import com.weltavan.niumowang.order.model.OrderModel;
import com.weltavan.niumowang.order.model.impl.OrderModelImpl;
import com.weltavan.niumowang.order.presenter.adapter.OrderRecyclerAdapter;
import com.weltavan.niumowang.order.presenter.viewholder.NoOrderResultViewHolder;
import com.weltavan.niumowang.order.view.OrderFragmentView;
import com.weltavan.niumowang.order.view.ui.OrderFragment;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends NMWBothRefreshPresenter<OrderFragmentView, OrderModel, OrderEn> {
    /**
     * This single object is handed to the base class through getBaseFilterParams, so the paging
     * offset and the status codes are kept together.
     */
    final FilterParam filterParam = new FilterParam();
    OrderRecyclerAdapter recyclerAdapter;
    private int orderStatusIndex = 0;

    public OrderPresenter(OrderFragmentView view) {
        super(view, new OrderModelImpl(view.getContext()));
    }

    public void initFilterParams(Bundle bundle) {
        // The unpaid entry point replaces any status list: the filter becomes exactly UNPAID and
        // COMPENSATING.
        if (bundle.containsKey("from_value") && "unpaid_order".equals(bundle.getString("from_value"))) {
            filterParam.orderStatus.clear();
            filterParam.orderStatus.add(OrderStatus.ORDER_STATUS_UNPAID.code);
            filterParam.orderStatus.add(OrderStatus.ORDER_STATUS_COMPENSATING.code);
        } else {
            ArrayList<Integer> intArrayList = bundle.getIntegerArrayList("order_value");
            orderStatusIndex = bundle.getInt("order_status_index");
            // When there is no order_value list, the current statuses stay as they are; at the
            // start the list is empty, so getParams adds no process filter.
            if (intArrayList != null) {
                filterParam.orderStatus.clear();
                filterParam.orderStatus.addAll(intArrayList);
            }
        }
    }

    /**
     * Writes the keys that the default path of initFilterParams reads; from_value is not set, so
     * that path is the one taken.
     */
    public static OrderFragment newInstance(ArrayList<Integer> stateList, int orderStatusIndex) {
        OrderFragment orderListFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("order_value", stateList);
        bundle.putInt("order_status_index", orderStatusIndex);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    public void onOrderUpdated() {
        // An unpaid-filtered list takes isRefreshUnPaidUI only when that flag is set; in every
        // other case isRefreshAllOrderUI is cleared if set. The list reloads whatever the flags
        // are.
        if (filterParam.orderStatus.contains(OrderStatus.ORDER_STATUS_UNPAID.code) && NMWAppHelper.isRefreshUnPaidUI) {
            NMWAppHelper.isRefreshUnPaidUI = false;
        } else if (NMWAppHelper.isRefreshAllOrderUI) {
            NMWAppHelper.isRefreshAllOrderUI = false;
        }
        refreshLoadingData();
    }

    @Override
    public void loadingData() {
        // Only a load from offset 0 turns on the refreshing indicator; later pages load without
        // it.
        if (filterParam.offsetEqualsZero()) {
            updateRefreshingStatus(true);
        }
        model.loadOrderList(filterParam,createResponseListener());
    }

    private void deleteOrder(final OrderEn orderEn, final int position) {
        model.deleteOrder(orderEn,new ResponseListener(){
            @Override
            public void onSuccess(Object object, String message) {
                // After a delete, the whole list is reloaded from the start instead of one row
                // being removed from the adapter.
                refreshLoadingData();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Throwable t) {
                // On failure the server's error message is shown and the list stays as it is.
                NMWToast.toastShow(uiView.getContext(), errorMessage);
            }
        });
    }

    private void cancelOrder(final OrderEn orderEn) {
        // The flag is set before the request and cleared when it fails, so repeated confirms on
        // the same OrderEn send only one cancel at a time.
        if (orderEn.hasCanceledYet) return;
        orderEn.hasCanceledYet = true;
        // The cancel is recorded for tracking before the request is sent, so it is recorded even
        // when the cancel fails.
        OrderHelper.onCancelOrder(getApplicationContext(), orderEn);
        model.cancelOrder(orderEn,new ResponseListener(){
            @Override
            public void onSuccess(Object object, String message) {
                refreshLoadingData();
                // A cancel from an unpaid-filtered list marks the all-orders list for refresh; a
                // cancel from any other list marks the unpaid list.
                if (filterParam.orderStatus.contains(OrderStatus.ORDER_STATUS_UNPAID.code)) {
                    NMWAppHelper.isRefreshAllOrderUI = true;
                } else {
                    NMWAppHelper.isRefreshUnPaidUI = true;
                }
                NMWAppHelper.isRefreshMineUI = true;
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Throwable t) {
                // Clearing the flag lets the user confirm the cancel again after a failure.
                orderEn.hasCanceledYet = false;
                NMWToast.toastShow(uiView.getContext(), errorMessage);
            }
        });
    }

    private void showPaymentDialog(OrderEn orderEn) {
        Context context = uiView.getContext();
        PaymentRequestEn paymentRequestEn = new PaymentRequestEn(orderEn);
        // ORDER_LIST records that this payment was started from the order list.
        paymentRequestEn.setFrom(PaymentFromEnum.ORDER_LIST);
        // The view's context is cast to AppCompatActivity, so the view must be hosted in one for
        // the dialog to open.
        DialogRouter dialogRouter = new DialogRouter((AppCompatActivity) uiView.getContext(),"payment_dialog");
        dialogRouter.addParams("paymentRequest",paymentRequestEn);
        dialogRouter.showDialog();
        NMWTrackDataApi.onUmengEvent(context, "click_order_to_payment");

        OrderHelper.onPayOrder(context, orderEn);
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParam;
    }

    @Override
    public BaseListEn getBaseListEn() {
        return model.getOrderList();
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return recyclerAdapter;
    }

    @Override
    protected void initHandleData(BaseListEn<OrderEn> baseListEn) {
        // The base class calls this with the first loaded list; until then recyclerAdapter is
        // null, and so is the value of getBaseBothEndRecyclerViewAdapter.
        recyclerAdapter = new OrderRecyclerAdapter(uiView.getContext(), baseListEn.data);
        recyclerAdapter.setIsHeaderViewEnabled(true);
        setRecycleViewAdapter(recyclerAdapter);
        recyclerAdapter.setOnOrderItemListener(new OrderRecyclerAdapter.OrderItemListener() {
            @Override
            public void onItem(View v, OrderEn orderEn) {
                Context context = uiView.getContext();
                // Opens the order detail by OID and then records the click for tracking.
                OrderDetailLauncher.launch(context, orderEn.getOrderOID(), true);
                OrderHelper.onClickOrder(context,orderEn);
            }

            public void onConfirmReceiptClick(OrderEn orderEn) {

            }

            @Override
            public void toPayment(OrderEn orderEn) {
                showPaymentDialog(orderEn);
            }

            @Override
            public void cancelOrder(final OrderEn orderEn) {
                Context context = uiView.getContext();
                new MTLAlertDialog.Builder(context)
                        .setTitle("确认要取消订单么？")
                        .setNegativeButton("我再想想", null)
                        .setPositiveButton("确认取消", new MTLAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(MTLAlertDialog dialog) {
                                // OrderPresenter.this is needed here; a plain cancelOrder call
                                // would reach this listener's own method and show the dialog
                                // again.
                                OrderPresenter.this.cancelOrder(orderEn);
                            }
                        }).create().show();

            }

            @Override
            public void deleteOrder(final OrderEn orderEn, int position) {
                Context context = uiView.getContext();
                new MTLAlertDialog.Builder(context)
                        .setTitle("确认要删除订单么？")
                        .setContentText("删除后，订单不可恢复")
                        .setContentTextCenter()
                        .setNegativeButton("我再想想", null)
                        .setPositiveButton("确认删除", new MTLAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(MTLAlertDialog dialog) {
                                // As with cancel, this calls the presenter's private method; the
                                // tracking event after it runs once the request is sent, before
                                // the result arrives.
                                OrderPresenter.this.deleteOrder(orderEn, position);

                                OrderHelper.onDeleteOrder(uiView.getContext(), orderEn);
                            }
                        }).create().show();
            }

            public void onRefundClick(OrderEn orderEn) {

            }

            public void onMoreClick(OrderEn orderEn) {

            }

            @Override
            public void lookExpress(OrderEn orderEn) {
                // Passes the order's express carrier and tracking number straight to the express
                // screen.
                ExpressLauncher.launch(uiView.getContext(), orderEn.express, orderEn.expressNo);
            }

            @Override
            public void toComment(OrderEn orderEn) {
                // A commented order opens the comment detail in the react screen, keyed by order
                // OID; an uncommented order opens the comment-creation screen with the whole
                // order.
                if (orderEn.isCommented()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderOID", orderEn.getOrderOID());
                    bundle.putBoolean("isCommenter", true);
                    bundle.putString("screenName", MTLScreenTrackEnum.SHOW_COMMENT_DETAIL.getScreenName());
                    Router.build("app://react")
                            .with("module", MTLScreenTrackEnum.SHOW_COMMENT_DETAIL.getScreenUrl())
                            .with("properties", bundle)
                            .go(uiView.getContext());
                } else {
                    Router.build("show_comment_create")
                            .with("order", orderEn)
                            .go(uiView.getContext());
                }


            }

            @Override
            public void toViewEticket(OrderEn orderEn) {
                // The e-ticket URL is the app's HTTP origin followed by /order/eticket/ and the
                // order OID, and it is opened in the in-app web view with sharing turned off.
                String url = NMWAppManager.get().getHttpUrlOrigin() + "/order/eticket/" + orderEn.orderOID;
                Router.build("home://web")
                        .with("data:url", url)
                        .with("data:supportshare", false)
                        .go(uiView.getContext());
            }

            public void onServiceClick(OrderEn orderEn) {

            }

            public void onTransferClick(OrderEn orderEn) {

            }

            @Override
            public void toOrderProcess(OrderEn orderEn) {
            }

            @Override
            public void helpClick(OrderEn orderEn) {
            }

            @Override
            public void callSeller(OrderEn orderEn) {
            }

            @Override
            public void lookSmsCode(OrderEn orderEn) {
            }

            @Override
            public void lookSpotGot(OrderEn orderEn) {
            }

            @Override
            public void toComplaint(OrderEn orderEn) {
            }

            @Override
            public void toVenueMap(OrderEn orderEn) {
            }
        });
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        // This holder is shown when the loaded list has no orders.
        return NoOrderResultViewHolder.createViewHolder(uiView.getContext());
    }

    /**
     * Status filter whose only output is the query string built by getParams.
     */
    class FilterParam extends BaseFilterParams {
        List<Integer> orderStatus = new ArrayList<>();

        @Override
        public String getParams() {
            StringBuilder stringBuilder = new StringBuilder();
            // Each status becomes its own pair; for example, [1, 4] gives "&process=1&process=4",
            // and an empty list gives "" so no status filter is sent.
            if (ArrayUtils.isNotEmpty(orderStatus)) {
                for (Integer i : orderStatus) {
                    stringBuilder.append("&process=");
                    stringBuilder.append(i);
                }
            }
            return stringBuilder.toString();
        }
    }
}
