/*
 * Loads an order's e-tickets and feeds them to a view pager. loadData requests them with an empty
 * SMS code and refreshDataWhenSendSmsCode requests them with a real one. On success the response
 * is stored and showTickets copies its stubs into ticketStubs, which the inner adapter reads for
 * its page count and pages. A failure only shows a toast. setOrderId has to be called before
 * loading, since orderId goes into every request.
 */
package com.weltavan.niumowang.order.checkin.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.OrderETicketEn;
import com.weltavan.niumowang.app.entity.api.OrderETicketStubEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.order.mvp.model.checkin.ETicketModel;
import com.weltavan.niumowang.order.mvp.view.ETicketView;
import com.weltavan.niumowang.order.checkin.view.ui.ETicketFragment;
import com.weltavan.niumowang.order.checkin.view.ui.ETicketListFragment;

import java.util.LinkedList;
import java.util.List;

public class ETicketListPresenter extends NMWPresenter<ETicketView, ETicketModel> {

    /**
     * Shared with ETicketAdapter. After showTickets it always holds at least one entry.
     */
    private List<OrderETicketStubEn> ticketStubs;
    private ETicketListFragment fragment;
    private OrderETicketEn orderETicket;

    public ETicketListPresenter(ETicketListFragment fragment) {
        super(fragment, new ETicketModel(fragment.getContext()));
        this.fragment = fragment;
        ticketStubs = new LinkedList<>();
    }

    private void showTickets(OrderETicketEn eticketEn) {
        // onSuccess stores the response in orderETicket before calling this, so the field and the
        // parameter are the same object here.
        if (orderETicket != null) {
            List<OrderETicketStubEn> stubs = eticketEn.ticketStubs;
            // A response with null or empty stubs leaves the earlier list as it was. For example,
            // 3 earlier stubs followed by a response with 0 still shows 3 pages.
            if (stubs != null && stubs.size() > 0) {
                ticketStubs.clear();
                ticketStubs.addAll(eticketEn.ticketStubs);
            }
        }
        // When there is still nothing to show, one blank stub is added so the pager shows a single
        // page.
        if (ArrayUtils.isEmpty(ticketStubs)) {
            OrderETicketStubEn orderETicketStubEn = new OrderETicketStubEn();
            ticketStubs.add(orderETicketStubEn);
        }
        // A new adapter is built on every load, so the pager reads the current count again.
        uiView.setAdapter(new ETicketAdapter(fragment.getChildFragmentManager()));
        // The count label is set only for two or more tickets. For example, 3 stubs give "共3张".
        if (ticketStubs.size() > 1) {
            uiView.setETicketCount("共" + ticketStubs.size() + "张");
        }
        uiView.initIndicator(ticketStubs.size());
    }

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void loadData() {
        getETicketInfo("");
    }

    private void getETicketInfo(String smsCode) {
        model.loadETicketInfo(orderId, smsCode, new ResponseListener<OrderETicketEn>() {
            @Override
            public void onFailure(int errorCode, String errorMessage, Throwable e) {
                // Only a toast is shown. The pager and the stored response stay as they were.
                ToastUtils.show(MTLApplication.getInstance(), StringUtil.getNotNone(errorMessage));
            }

            @Override
            public void onSuccess(OrderETicketEn orderETicketEn, String msg) {
                ETicketListPresenter.this.orderETicket = orderETicketEn;
                showTickets(ETicketListPresenter.this.orderETicket);
            }
        });
    }

    public void refreshDataWhenSendSmsCode(String smsCode) {
        getETicketInfo(smsCode);
    }

    /**
     * Reads the presenter's live ticketStubs and orderETicket fields instead of copies of them.
     */
    public class ETicketAdapter extends FragmentStatePagerAdapter {

        public ETicketAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ticketStubs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own stub, the whole response and its index.
            return ETicketFragment.newInstance(ticketStubs.get(position), orderETicket, position);
        }
    }

}
