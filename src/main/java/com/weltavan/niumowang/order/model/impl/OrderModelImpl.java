/*
 * Every request goes through one MFHttpNet, so cancelHttpRequest stops all of them at once. Each
 * success is wrapped for ResponseListener with a null message, and each failure passes status,
 * reason and throwable through unchanged. The order list and the grab-ticket list sit in separate
 * fields but are built by the same addPage. Pages must be loaded in order from offset 0, because a
 * later page is appended whatever its offset; loading offset 20 twice lists those orders twice.
 */
package com.weltavan.niumowang.order.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.module.api.api.CommonOrderApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.AgentOrderEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.PageEn;
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.order.common.data.api.OrderAgentApi;
import com.weltavan.niumowang.order.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders through the order list requests of the current screens (CommonOrderApi, OrderAgentApi).
 * The list request takes no process filter, so a page's orders are kept when their process is one
 * of the filter's "&process=" codes. A first page (offset 0) starts a new list; a later page is
 * appended to the same list, which the presenters' adapters keep.
 */
public class OrderModelImpl extends NMWModel implements OrderModel {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * The list grown page by page. getOrderList returns this same object, and it is null before
     * the first successful load.
     */
    private BaseListEn<OrderEn> orderList;
    /**
     * Grab-ticket agent orders, built the same way as orderList but handed out only through the
     * getOrders callback.
     */
    private BaseListEn<AgentOrderEn> agentOrders;

    public OrderModelImpl(Context context) {
        super(context);
    }

    @Override
    public BaseListEn<OrderEn> getOrderList() {
        return orderList;
    }

    @Override
    public void loadOrderList(final BaseFilterParams filterParams, final ResponseListener listener) {
        // Only offset and length go to the server, and the process filter is applied afterwards. A
        // filtered page can therefore hold fewer than length orders, or none.
        CommonOrderApi.INSTANCE.getOrderListNow(httpNet, filterParams.offset, filterParams.length, new MFRespListener<ArrayList<OrderEn>>() {
            @Override
            public void onSuccess(ArrayList<OrderEn> bean) {
                // The page is filtered before it is merged, so an order dropped by the filter
                // never enters the list.
                orderList = addPage(orderList, filterParams, keepProcesses(bean, filterParams.getParams()));
                // The listener gets the whole accumulated list, not only the new page.
                listener.onSuccess(orderList, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void cancelOrder(OrderEn orderEn, final ResponseListener listener) {
        CommonOrderApi.INSTANCE.orderCancel(httpNet, orderEn.getOrderOID(), new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(OrderEn bean) {
                listener.onSuccess(bean, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void deleteOrder(OrderEn orderEn, final ResponseListener listener) {
        // Deleting calls orderHidden with the order's OID and passes the server's answer on as it
        // comes.
        CommonOrderApi.INSTANCE.orderHidden(httpNet, orderEn.getOrderOID(), new MFRespListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                listener.onSuccess(bean, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void getOrders(final BaseFilterParams filterParams, final ResponseListener listener) {
        // Paged like loadOrderList, but with no process filter.
        OrderAgentApi.INSTANCE.requestAgentGrabList(httpNet, filterParams.offset, filterParams.length, new MFRespListener<ArrayList<AgentOrderEn>>() {
            @Override
            public void onSuccess(ArrayList<AgentOrderEn> bean) {
                agentOrders = addPage(agentOrders, filterParams, bean);
                listener.onSuccess(agentOrders, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void getOrderDetail(String orderId, final ResponseListener<GrapTicketOrderEn> listener) {
        OrderAgentApi.INSTANCE.getAgentOrderDetail(httpNet, orderId, new MFRespListener<GrapTicketOrderEn>() {
            @Override
            public void onSuccess(GrapTicketOrderEn bean) {
                listener.onSuccess(bean, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, final ResponseListener<Boolean> listener) {
        OrderAgentApi.INSTANCE.cancelAgentOrder(httpNet, orderId, new MFRespListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The response body is dropped, and any success is reported as true.
                listener.onSuccess(true, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    private static List<OrderEn> keepProcesses(List<OrderEn> page, String params) {
        // No page or no params means no filter, and the page is returned as it is.
        if (page == null || TextUtils.isEmpty(params)) {
            return page;
        }
        List<OrderEn> kept = new ArrayList<>();
        for (OrderEn orderEn : page) {
            // Example: with params "&process=1&process=3", an order with code 3 matches
            // "&process=3&" because an "&" is appended to params. That appended "&" lets the last
            // code match and stops code 1 from matching 13. Orders with no process are dropped
            // whenever a filter is set.
            if (orderEn.orderProcess != null && (params + "&").contains("&process=" + orderEn.orderProcess.code + "&")) {
                kept.add(orderEn);
            }
        }
        return kept;
    }

    private static <T> BaseListEn<T> addPage(BaseListEn<T> listEn, BaseFilterParams filterParams, List<T> page) {
        // A first page, or a list never built, starts a fresh object. An adapter still holding the
        // old object keeps the old data.
        if (listEn == null || filterParams.offsetEqualsZero()) {
            listEn = new BaseListEn<>();
            listEn.data = new ArrayList<>();
        }
        // A null page adds no orders, but the pagination is still updated.
        if (page != null) {
            listEn.data.addAll(page);
        }
        // The pagination records the request's offset and length, not how many orders came back.
        PageEn pagination = new PageEn();
        pagination.offset = filterParams.offset;
        pagination.length = filterParams.length;
        listEn.pagination = pagination;
        return listEn;
    }

    @Override
    public void cancelHttpRequest() {
        httpNet.cancelAll();
    }
}
