/*
 * Loads and holds the data for choosing a session and seats for one show: its sessions, a
 * session's seat plans, and a zone's tickets, plus show detail and a ticket tip. setShow must come
 * before getShowSessions. The sessions cached by that call feed initShowSessionList, which picks
 * and marks the selected session; getSupportTicketSeekSession then compares against that
 * selection. Zone tickets load in two steps, ticket pages and then row groups. lastZoneKey and
 * lastZoneTag record the newest zone request, so replies for a zone the user has left are dropped.
 * clearSeats sets a flag that makes a pending zone reply empty the collected tickets before
 * delivering.
 */
package com.weltavan.niumowang.show.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.java.UriParse;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.BuyerVipTicketTipEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.helper.AMapHelper;
import com.weltavan.niumowang.app.log.MTLog;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Model - 选场数据
 */

public class ShowSeatBuyModel extends NMWModel implements IShowSeatBuyModel {
    public static final String TAG = "ShowSeatBuyModel";
    /**
     * When true, session selection prefers sessions that support seat picking.
     */
    private boolean seatMode;
    String showOID;
    /**
     * Session id to preselect. When set, initShowSessionList ignores seat plans, the date filter
     * and seat mode, and looks only for this id among available sessions.
     */
    private String sessionIdDefault;
    List<ShowSessionEn> showSessions;
    List<SeatPlanEn> seatPlans;
    BaseListEn<RowGroupTicket> zoneTickets;//区域内票数据，包含行数据和座位数据
    /**
     * Set by initShowSessionList or setSelectShowSession; getSupportTicketSeekSession returns null
     * while it is null.
     */
    ShowSessionEn selectedSession = null;
    int selectedIndex = 0;
    /**
     * Key and tag of the most recent getZoneTickets call. Callbacks compare their own captured
     * values against these and do nothing when a newer zone has been requested since.
     */
    private String lastZoneKey;
    private String lastZoneTag;
    /**
     * Set by clearSeats and cleared at the start of each getZoneTickets call. If it is set when a
     * reply is handled, the collected tickets are cleared before the listener is called.
     */
    private boolean seatsCleared = false;

    public ShowSeatBuyModel(Context context) {
        super(context);
    }

    @Override
    public void setShow(String id) {
        this.showOID = id;
    }

    @Override
    public void getShowSessions(ShowEn showEn, final ResponseListener responseListener) {
        // The path uses showOID from setShow; showEn is used only by appendDaiPai.
        String url = String.format("/pub/v1_2/show/%s/sessionone", showOID);
        url = BaseApiHelper.getShowUrl(url);
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        url = BaseApiHelper.appendDaiPai(showEn, url);
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                // Cached so initShowSessionList and getSupportTicketSeekSession work on the list
                // from this reply.
                showSessions = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(en), ShowSessionEn.class);
                responseListener.onSuccess(showSessions, en.comments);
            }
        });
    }

    @Override
    public void getSeatPlans(ShowEn showEn, final String sessionId, final ResponseListener responseListener) {
        String url = String.format("/pub/v1_2/showSession/%s/seatplans/sale", sessionId);
        url = BaseApiHelper.getShowUrl(url);
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        url = BaseApiHelper.appendDaiPai(showEn, url);
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                // Replaces the seat plans held for any previously requested session.
                seatPlans = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(en), SeatPlanEn.class);
                responseListener.onSuccess(seatPlans, en.comments);
            }
        });
    }

    @Override
    public void getZoneTickets(String quyuCode, String tag, TicketParamsFilter filter, final ResponseListener responseListener) {
        // The flag is reset before the early return, so even a call without a session id undoes an
        // earlier clearSeats.
        resetSeatsCleared();
        if (filter == null || TextUtils.isEmpty(filter.showSessionOID)) {
            return;
        }
        final String zoneKey = quyuCode;
        final String zoneTag = tag;
        // Recorded before the request so that only the reply matching the newest zone and tag is
        // used.
        lastZoneKey = zoneKey;
        lastZoneTag = zoneTag;
        final TicketParamsFilter paramsFilter = filter;
        String url = paramsFilter.getUrl("/pub/tickets");
        url = BaseApiHelper.getShowUrl(url);
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                // A reply for an older zone or tag is ignored without calling the listener.
                if (TextUtils.equals(lastZoneKey, zoneKey) && TextUtils.equals(lastZoneTag, zoneTag)) {
                    BaseListEn<TicketEn> ticketEnList = BaseApiHelper.convertString2BaseListEn(en, TicketEn.class);
                    appendZoneTickets(ticketEnList);
                    // If more ticket pages remain, or seats were cleared meanwhile, the collected
                    // tickets are delivered now, emptied first when cleared. Only after the last
                    // ticket page does loading go on to the row groups, which are then added after
                    // the tickets.
                    if (BaseApiHelper.canLoadMoreData(zoneTickets) || !isSeatsNotCleared()) {
                        if (!isSeatsNotCleared()) {
                            clearZoneTickets();
                        }
                        responseListener.onSuccess(zoneTickets, "");
                    } else {
                        loadRowGroups(paramsFilter, zoneKey, zoneTag, responseListener);
                    }
                }
            }
        });
    }

    /**
     * Wraps each ticket as a RowGroupTicket and appends it to the zone list, creating the list on
     * first use, then takes the newest page's pagination. A null page changes nothing.
     */
    private void appendZoneTickets(BaseListEn<TicketEn> ticketEnBaseListEn) {
        if (ticketEnBaseListEn == null) {
            return;
        }
        if (zoneTickets == null) {
            zoneTickets = new BaseListEn<>();
        }
        if (zoneTickets.data == null) {
            zoneTickets.data = new ArrayList<>();
        }
        if (ticketEnBaseListEn.data != null) {
            for (TicketEn ticketEn : ticketEnBaseListEn.data) {
                zoneTickets.data.add(new RowGroupTicket(ticketEn));
            }
        }
        zoneTickets.pagination = ticketEnBaseListEn.pagination;
    }

    private boolean isSeatsNotCleared() {
        return !seatsCleared;
    }

    @Override
    public void clearSeats() {
        seatsCleared = true;
    }

    private void resetSeatsCleared() {
        seatsCleared = false;
    }

    /**
     * When a list with data exists, it is emptied and zoneTickets is set to null, so the next load
     * starts a new list; otherwise nothing changes.
     */
    @Override
    public void clearZoneTickets() {
        if (zoneTickets == null) {
            return;
        }
        if (zoneTickets.data == null) {
            return;
        }
        zoneTickets.data.clear();
        zoneTickets.data = null;
        zoneTickets = null;
    }

    private void loadRowGroups(TicketParamsFilter filter, final String zoneKey, final String zoneTag, final ResponseListener responseListener) {
        // Returns without a request when a newer zone or tag has been requested since the ticket
        // reply.
        if (!TextUtils.equals(lastZoneKey, zoneKey) || !TextUtils.equals(lastZoneTag, zoneTag)) {
            return;
        }
        String url = filter.getUrl("/pub/v1/tickets/rows_groups");
        url = BaseApiHelper.getShowUrl(url);
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        // Row groups are requested with isSupportSession=1 in addition to the filter's parameters.
        url += "&isSupportSession=1";
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                // Same staleness guard as for tickets, since the zone may change while the row
                // group request is pending.
                if (!TextUtils.equals(lastZoneKey, zoneKey) || !TextUtils.equals(lastZoneTag, zoneTag)) {
                    return;//访问Row数据完成后， 如果不是需要的 直接返回不加载
                }
                BaseListEn<RowGroupTicket> rowTicketBaseListEn = BaseApiHelper.convertString2BaseListEnFromData(en, RowGroupTicket.class);

                // With no collected tickets, the row group list becomes the zone list; otherwise
                // its rows are appended after the tickets already gathered.
                if (zoneTickets == null) {
                    zoneTickets = rowTicketBaseListEn;
                } else if (rowTicketBaseListEn.data != null) {
                    zoneTickets.data.addAll(rowTicketBaseListEn.data);
                }
                if (zoneTickets.data == null) {
                    MTLog.e("选座，row集合为空");
                }
                // A clearSeats made during the row group request takes effect here: the list is
                // dropped before delivery.
                if (!isSeatsNotCleared()) {
                    clearZoneTickets();
                }
                responseListener.onSuccess(zoneTickets, "");
            }
        });
    }

    /**
     * Falls back to the first available session, but returns the first session later in show time
     * than the selected one that supports ticket seeking, stopping there. For example, with
     * sessions A (available), B (selected) and C (later, seek enabled), A is held until C is
     * reached, and C is returned. If no later session supports seeking, A is returned. Returns
     * null when there are no sessions or none is selected.
     */
    @Override
    public ShowSessionEn getSupportTicketSeekSession() {
        if (ArrayUtils.isEmpty(showSessions)) {
            return null;
        }
        if (selectedSession == null) {
            return null;
        }
        ShowSessionEn ticketSeekSession = null;
        for (ShowSessionEn sessionEn : showSessions) {
            if (ticketSeekSession == null && sessionEn.isAvaliable()) {
                ticketSeekSession = sessionEn;
            }
            if (sessionEn.getShowTimeLong() > selectedSession.getShowTimeLong() && sessionEn.isTicketSeekEnable()) {
                ticketSeekSession = sessionEn;
                break;
            }
        }
        return ticketSeekSession;
    }

    @Override
    public void setSelectShowSession(ShowSessionEn showSession) {
        selectedSession = showSession;
    }

    /**
     * Picks one session among the non-null available ones and marks it checked and the others
     * unchecked. The first available session is the default, and a set sessionIdDefault wins
     * outright. Otherwise the loop stops at the first session that has seat plans. A session
     * without seat plans is chosen only if it falls on the single filtered date (and, in seat
     * mode, supports seat picking), or, with no single date, if seat mode is on and it supports
     * seat picking.
     */
    @Override
    public ShowSessionEn initShowSessionList() {
        if (ArrayUtils.isEmpty(showSessions)) {
            return null;
        }
        ShowSessionEn selected = null;
        YearMonthDay dateYmd = null;
        // A date filter applies only when exactly one day is selected in the shared show filter.
        if (ShowHelper.showGlobalFilterEn.yearMonthDays != null && ShowHelper.showGlobalFilterEn.yearMonthDays.size() == 1) {
            dateYmd = ShowHelper.showGlobalFilterEn.yearMonthDays.get(0);
        }
        for (ShowSessionEn session : showSessions) {
            if (session == null) continue;
            if (!session.isAvaliable()) continue;
            if (selected == null) {
                selected = session;
            }
            if (!TextUtils.isEmpty(sessionIdDefault)) {
                if (TextUtils.equals(session.getShowSessionOID(), sessionIdDefault)) {
                    selected = session;
                    break;
                }

            } else if (session.getSeatPlan() == null || session.getSeatPlan().size() <= 0) {
                if (dateYmd != null) {
                    YearMonthDay ymd = new YearMonthDay(session.getShowTimeLong());
                    if (ymd.equalsYearMonthDay(dateYmd)) {
                        if (!seatMode || session.isSupportSeatPicking()) {
                            selected = session;
                            break;
                        }
                    }
                } else if (seatMode) {
                    if (session.isSupportSeatPicking()) {
                        selected = session;
                        break;
                    }
                }
            } else {
                selected = session;
                break;
            }
        }
        // Every session's checked flag is rewritten, so only the chosen one stays checked; when no
        // session qualifies, selected is null and all are unchecked.
        for (ShowSessionEn session : showSessions) {
            session.setChecked(selected == session);
        }
        setSelectShowSession(selected);
        return selected;
    }

    @Override
    public void initSeatMode(boolean seatMode) {
        this.seatMode = seatMode;
    }

    @Override
    public List<SeatPlanEn> getSeatPlans() {
        return seatPlans;
    }

    @Override
    public BaseListEn<RowGroupTicket> getZoneTickets() {
        return zoneTickets;
    }

    @Override
    public void setSessionIdDefault(String sessionIdDefault) {
        this.sessionIdDefault = sessionIdDefault;
    }

    @Override
    public VolleyNetClient getClient() {
        return netClient;
    }

    /**
     * Requests the show with promotion data; when isLocation is true, the current latitude and
     * longitude from AMapHelper are appended. The parsed ShowEn goes to the listener with a null
     * second argument.
     */
    @Override
    public void loadingShowDetail(String showOID, boolean isLocation, final ResponseListener responseListener) {
        String url = String.format("/pub/show/%s?supportPromotion=1", showOID);
        url = BaseApiHelper.getShowUrl(url);
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        if (isLocation) {
            url += "&lat=" + AMapHelper.getInstance().getLatitudeString() + "&lng=" + AMapHelper.getInstance().getLongitudeString();
        }
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                String data = BaseApiHelper.getData(en);
                ShowEn showEn = BaseApiHelper.convertString2Object(data, ShowEn.class);
                if (responseListener != null) {
                    responseListener.onSuccess(showEn, null);
                }
            }
        });
    }

    /**
     * Builds the query through UriParse, then passes the parsed tip to the listener with a null
     * second argument.
     */
    @Override
    public void loadVipTicketTip(String showOid, String originalPrice, String salePrice, String qty, final ResponseListener responseListener) {
        String url = BaseApiHelper.getBuyerApiUrl("/buyer/v1/shows/ticket_tip");
        url = UriParse.from(url).addQuery("showId", showOid, false)
                .addQuery("originalPrice", originalPrice, false)
                .addQuery("price", salePrice, false)
                .addQuery("qty", qty, false)
                .toString();
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                String data = BaseApiHelper.getData(en);
                BuyerVipTicketTipEn ticketTipEn = BaseApiHelper.convertString2Object(data, BuyerVipTicketTipEn.class);
                if (responseListener != null) {
                    responseListener.onSuccess(ticketTipEn, null);
                }
            }
        });
    }

    /**
     * Query parameters for the ticket and row group requests of one zone; sorting defaults to
     * price.
     */
    public static class TicketParamsFilter extends BaseFilterParams {
        public static final String SORT_SEAT = "seat";
        public static final String SORT_PRICE = "price";

        String showSessionOID;
        String zoneCode;
        String zoneName;
        String sectorCode;
        String sectorName;
        public String sorting = SORT_PRICE;

        @Override
        public String getParams() {
            // sectorCode and showSessionOID are always included, zoneCode only when not empty, and
            // addOffset supplies the paging part.
            String params = "sorting=" + sorting + "&sectorCode=" + sectorCode + "&showSessionOID=" + showSessionOID + "&" + addOffset();
            if (!TextUtils.isEmpty(zoneCode)) {
                params += "&zoneCode=" + zoneCode;
            }
            return params;
        }

        /**
         * Resetting the offset makes each newly chosen zone start from its first page.
         */
        public void setZoneCode(String showSessionOID, String zoneCode, String ZoneName, String sectorCode, String sectorName) {
            this.showSessionOID = showSessionOID;
            this.zoneCode = zoneCode;
            this.zoneName = ZoneName;
            this.sectorCode = sectorCode;
            this.sectorName = sectorName;
            resetOffset();
        }
    }
}
