/*
 * Drives the seat-picking fragment. init reads the launch show, session and count from the bundle,
 * and initView wires the ticket list and the seat picture. initData fetches the fresh session
 * detail and the show. loadingData fetches the session's tickets, following every page before it
 * turns the last response's row groups into ticket rows. The show, session and count are shared
 * state that each request reads when it starts, so without init the requests are skipped. Every
 * view access goes through getBinding, which yields null when no view is attached.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.weltavan.module.api.api.CommonShowApi;
import com.weltavan.module.api.entity.SelectSeatPickTicketEn;
import com.weltavan.module.api.entity.ShowSessionV2En;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.SelectSeatInitInfo;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.databinding.ShowActivitySelectSeatBinding;
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatModel;
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of SelectSeatBuyFragment: reads the launch data, loads the session detail (seat
 * picture, tail-ticket countdown) through CommonShowApi and the show and its tickets of the
 * session through SelectSeatModel.
 */
public class SelectSeatPresenter extends NMWPresenter<SelectSeatView<ShowActivitySelectSeatBinding>, SelectSeatModel> {
    private SelectSeatInitInfo initInfo;
    private ShowEn showEn;
    private ShowSessionV2En sessionEn;
    /**
     * Defaults to one. Only a positive launch count replaces it, and it is sent with every ticket
     * request.
     */
    private int ticketCount = 1;
    /**
     * One filter is reused across requests. Its offset is advanced between pages, and each new
     * load sets its zone code and count again.
     */
    private final SelectSeatModel.TicketParamsFilter ticketFilter = new SelectSeatModel.TicketParamsFilter();
    /**
     * Row groups of the last completed load, cleared at the start of each new load.
     */
    private final List<RowGroupTicket> rowGroups = new ArrayList<>();

    public SelectSeatPresenter(SelectSeatView<ShowActivitySelectSeatBinding> uiView) {
        // A view without a context falls back to the application instance, so the model still gets
        // a context.
        super(uiView, new SelectSeatModel(uiView.getContext() != null ? uiView.getContext() : MTLApplication.getInstance()));
    }

    private ShowActivitySelectSeatBinding getBinding() {
        return uiView == null ? null : uiView.getDataBinding();
    }

    /**
     * Reads the launch data under "select:seat:data", the key SelectSeatActivity reads.
     */
    public void init(Bundle bundle) {
        if (bundle == null) return;
        // A missing bundle or entry leaves every field at its default, so the later loads skip
        // their requests.
        initInfo = (SelectSeatInitInfo) bundle.getSerializable("select:seat:data");
        if (initInfo == null) return;
        showEn = initInfo.getShowEn();
        sessionEn = initInfo.getSessionEn();
        // Without a count the request asks for one ticket, as the view model does.
        ticketCount = initInfo.getCount() > 0 ? initInfo.getCount() : 1;
    }

    public void initView() {
        ShowActivitySelectSeatBinding binding = getBinding();
        if (binding == null) return;
        // The list gets the launch count before any tickets arrive.
        binding.ticketListView.setSelectCount(ticketCount);
        // The seat picture opens full size, as on SelectSeatActivity.
        binding.seatImage.setOnClickListener(v -> gotoViewPicture());
        // Draws the launch session at once; loadSessionDetail draws it again when the fresh detail
        // comes in.
        showSession();
    }

    /**
     * First load: the session detail and the show, then the gesture tips.
     */
    public void initData() {
        loadSessionDetail();
        if (showEn != null) {
            model.loadingShowDetail(showEn.getShowOID(), new ResponseListener<ShowEn>() {
                @Override
                public void onSuccess(ShowEn data, String msg) {
                    // A null body or a failure keeps the launch show, whose id the ticket requests
                    // still use.
                    if (data != null) showEn = data;
                }

                @Override
                public void onFailure(int code, String msg, Throwable throwable) {
                }
            });
        }
        // Shown at once, without waiting for either request.
        uiView.showSeatGesturalTipsFragment();
    }

    /**
     * On every resume the session's tickets are loaded again from the first page.
     */
    public void loadingData() {
        loadTickets();
    }

    private String getSessionId() {
        return sessionEn == null ? null : sessionEn.getSessionId();
    }

    private void loadSessionDetail() {
        if (TextUtils.isEmpty(getSessionId())) return;
        // Only onSuccess is overridden here, so the launch session stays drawn unless a newer one
        // arrives.
        CommonShowApi.INSTANCE.findSessionDetail(uiView.getHttpNet(), getSessionId(), new MFRespListener<ShowSessionV2En>() {
            @Override
            public void onSuccess(ShowSessionV2En bean) {
                // A null body keeps the current session but still redraws it, which calls the
                // countdown start again.
                if (bean != null) sessionEn = bean;
                showSession();
            }
        });
    }

    private void showSession() {
        ShowActivitySelectSeatBinding binding = getBinding();
        if (binding == null || sessionEn == null) return;
        binding.pickSeatTips.setText(sessionEn.getSessionName());
        if (!TextUtils.isEmpty(sessionEn.getStaticImage())) {
            // Without an image URL the picture view is not asked to load anything.
            binding.seatImage.load(sessionEn.getStaticImage());
        }
        binding.countDownView.startTailTicketCountdown(sessionEn);
    }

    /**
     * The session's tickets for the chosen count, all pages through SelectSeatModel (the row
     * groups come after the last page), shown in the ticket list.
     */
    private void loadTickets() {
        String sessionId = getSessionId();
        // Needs both the show and a session id; otherwise nothing is cleared and the spinner does
        // not start.
        if (showEn == null || TextUtils.isEmpty(sessionId)) return;
        model.clearZoneTickets();
        rowGroups.clear();
        // Only the session id and the count are set; the other zone fields are null.
        ticketFilter.setZoneCode(sessionId, null, null, null, null, ticketCount);
        setRefreshing(true);
        model.getZoneTickets(showEn.getShowOID(), sessionId, ticketFilter, new ResponseListener<BaseListEn<RowGroupTicket>>() {
            @Override
            public void onSuccess(BaseListEn<RowGroupTicket> data, String msg) {
                // The model keeps the pages loaded so far; the next one is asked for while any remain.
                if (BaseApiHelper.canLoadMoreData(data)) {
                    // The spinner stays on and the same listener handles the next page. A load of
                    // three pages makes three calls, and only the last one reaches the code below.
                    ticketFilter.cacluateOffset(data);
                    model.getZoneTickets(showEn.getShowOID(), sessionId, ticketFilter, this);
                    return;
                }
                setRefreshing(false);
                rowGroups.clear();
                // The list is built from the last response's data. A null response or a null list
                // gives an empty ticket list.
                if (data != null && data.data != null) rowGroups.addAll(data.data);
                ArrayList<SelectSeatPickTicketEn> tickets = new ArrayList<>();
                for (RowGroupTicket group : rowGroups) {
                    // Prices go through String.valueOf so that BigDecimal takes the printed
                    // decimal: 0.1 stays 0.1 rather than the double's long binary expansion. A
                    // package maps to type 2 and anything else to type 1.
                    tickets.add(new SelectSeatPickTicketEn(group.getTicketId(), new BigDecimal(String.valueOf(group.getPrice())),
                            group.getLeftStock(), group.getUnitQty(), sessionId, group.getZoneName(), group.sectorName,
                            group.getServiceNoteTags(), group.getTicketNoteTags(), null, null, group.getOriginalPriceStr(),
                            group.getTicketForm(), new TypeEn(group.getTicketUnit(), group.isPackage() ? 2 : 1), null,
                            new BigDecimal(String.valueOf(group.getDiscount())), new BigDecimal(String.valueOf(group.getOriginalPrice())),
                            null, null, null, group.getColorValue(), null, null, null, null, group.getTicketSeatInfo()));
                }
                ShowActivitySelectSeatBinding binding = getBinding();
                if (binding != null) binding.ticketListView.setNewData(tickets, true, false, false, null);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // A failure only stops the spinner; the list keeps the rows it showed before.
                setRefreshing(false);
            }
        });
    }

    private void gotoViewPicture() {
        String url = sessionEn == null ? null : sessionEn.getStaticImage();
        // With no seat picture the tap does nothing.
        if (TextUtils.isEmpty(url)) return;
        Bundle bundle = new Bundle();
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        bundle.putStringArrayList("imageList", images);
        Router.build("app_view_image").with(bundle).go(getContext());
    }

    /**
     * A finished order or login reloads the tickets, whose stock may have changed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any screen that returns OK to this fragment triggers
        // the reload.
        if (resultCode == Activity.RESULT_OK) {
            loadTickets();
        }
    }

    private void setRefreshing(boolean refreshing) {
        ShowActivitySelectSeatBinding binding = getBinding();
        if (binding != null) binding.ticketListView.setRefreshing(refreshing);
    }
}
