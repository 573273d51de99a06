/*
 * Loads the ticket offers for a chosen show session in two stages and keeps them in one
 * accumulating zoneTickets list. getZoneTickets requests "/pub/tickets", turns each TicketEn into
 * a RowGroupTicket and appends it. Once pagination reports that no more pages can load and the
 * cache flag holds, fetchRowGroups requests "/pub/v1/tickets/rows_groups" with the same filter and
 * appends those groups. Both paths then hand zoneTickets to the listener. lastShowOid and
 * lastSessionOid record the newest request, so responses for an earlier show or session are
 * dropped. loadingShowDetail separately fetches a ShowEn.
 */
package com.weltavan.niumowang.show.showbooking.selectseat;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.ErrorTracker;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectSeatModel extends NMWModel implements SelectSeatDataSource {
    public static final String TAG = "SelectSeatModel";
    /**
     * Shared by appendTickets, fetchRowGroups and both getZoneTickets methods. Requests only
     * append to it. It is emptied and set to null only by clearZoneTickets, and it stays null
     * until the first response arrives.
     */
    BaseListEn<RowGroupTicket> zoneTickets;
    List<SeatPlanEn> seatPlans;
    private boolean cacheInvalid = false;
    /**
     * Set by getZoneTickets and compared with TextUtils.equals, which treats two nulls as equal. A
     * callback whose captured ids differ from these returns without notifying its listener.
     */
    private String lastShowOid;
    private String lastSessionOid;

    public SelectSeatModel(Context context) {
        super(context);
    }

    /**
     * A null page is ignored, and the list and its data are created lazily. Pagination is
     * overwritten with the latest page's, so canLoadMoreData judges only the newest page.
     */
    private void appendTickets(BaseListEn<TicketEn> ticketEnBaseList) {
        if (ticketEnBaseList == null) return;
        if (zoneTickets == null) {
            zoneTickets = new BaseListEn<>();
        }
        if (zoneTickets.data == null) {
            zoneTickets.data = new ArrayList<>();
        }
        if (ticketEnBaseList.data != null) {
            for (TicketEn ticket : ticketEnBaseList.data) {
                zoneTickets.data.add(new RowGroupTicket(ticket));
            }
        }
        zoneTickets.pagination = ticketEnBaseList.pagination;
    }

    /**
     * The stale check runs both before sending and inside the callback. The same query is used
     * again, so the row groups match the ticket request's sort order, sector, session, count and
     * offset. "isSupportSession=1" is always appended, and locationCityOID only when the site has
     * one.
     */
    private void fetchRowGroups(BaseFilterParams params, final String showOid, final String sessionOid, ResponseListener responseListener) {
        // 防止：请求过程中切换sessionId直到结束
        if (!(TextUtils.equals(lastShowOid, showOid) && TextUtils.equals(lastSessionOid, sessionOid))) {
            return;
        }
        String url = BaseApiHelper.getShowUrl(params.getUrl("/pub/v1/tickets/rows_groups"));
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        url += "&isSupportSession=1";
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {

                // 防止：请求过程中切换sessionId直到结束
                if (!(TextUtils.equals(lastShowOid, showOid) && TextUtils.equals(lastSessionOid, sessionOid))) {
                    return;
                }

                BaseListEn<RowGroupTicket> rowsGroups = BaseApiHelper.convertString2BaseListEnFromData(baseEn, RowGroupTicket.class);
                // With no accumulated tickets, the converted list becomes zoneTickets itself.
                // Otherwise its rows are appended after the tickets already held.
                if (zoneTickets == null) {
                    zoneTickets = rowsGroups;
                } else if (rowsGroups.data != null) {
                    zoneTickets.data.addAll(rowsGroups.data);
                }

                // A null row list is only tracked as an error, and the listener is still called
                // with it.
                if (zoneTickets.data == null) {
                    ErrorTracker.INSTANCE.trackError("选座，row集合为空");
                }

                if(!isCacheValid()){
                    clearZoneTickets();
                }
                responseListener.onSuccess(zoneTickets, "");
            }
        });
    }

    private boolean isCacheValid() {
        return !cacheInvalid;
    }

    private void resetCacheFlag() {
        cacheInvalid = false;
    }

    @Override
    public BaseListEn<RowGroupTicket> getZoneTickets() {
        return zoneTickets;
    }

    @Override
    public VolleyNetClient getClient() {
        return netClient;
    }

    @Override
    public List<SeatPlanEn> getSeatPlans() {
        return seatPlans;
    }

    /**
     * The list is cleared in place before the references are dropped, so any other holder of the
     * same list instance also sees it empty. If data is already null, it returns early and
     * zoneTickets stays non-null.
     */
    @Override
    public void clearZoneTickets() {
        if (zoneTickets == null) return;
        List<RowGroupTicket> data = zoneTickets.data;
        if (data == null) return;
        data.clear();
        zoneTickets.data = null;
        zoneTickets = null;
    }

    /**
     * The cache flag is reset first. A null filter or an empty showSessionOID returns without
     * calling the listener. The ids are stored before the request is sent, so any earlier request
     * still in flight becomes stale.
     */
    @Override
    public void getZoneTickets(final String showOid, final String sessionOid, final TicketParamsFilter filter, ResponseListener responseListener) {
        resetCacheFlag();
        if (filter == null || TextUtils.isEmpty(filter.showSessionOID)) {
            return;
        }
        // 请求参数便于对比
        lastShowOid = showOid;
        lastSessionOid = sessionOid;
        String url = BaseApiHelper.getShowUrl(filter.getUrl("/pub/tickets"));
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                // 防止：请求过程中切换sessionId直到结束,保证请求参数未变化
                if (!(TextUtils.equals(lastShowOid, showOid) && TextUtils.equals(lastSessionOid, sessionOid))) {
                    return;
                }
                BaseListEn<TicketEn> ticketEns = BaseApiHelper.convertString2BaseListEn(baseEn, TicketEn.class);
                appendTickets(ticketEns);
                // If more ticket pages remain, the list gathered so far is delivered now and row
                // groups are not fetched. On the last page, the listener is called once, after the
                // row groups arrive.
                if (!BaseApiHelper.canLoadMoreData(zoneTickets)
                        && isCacheValid()) {
                    fetchRowGroups(filter, showOid, sessionOid, responseListener);
                } else {
                    if(!isCacheValid()){
                        clearZoneTickets();
                    }
                    responseListener.onSuccess(zoneTickets, "");
                }
            }
        });
    }

    /**
     * Has no stale-request check. The response's data is converted to a ShowEn, and the listener
     * receives null as its second argument.
     */
    @Override
    public void loadingShowDetail(String showOid, ResponseListener responseListener) {
        String url = BaseApiHelper.getShowUrl(String.format("/pub/show/%s?supportPromotion=1", showOid));
        SiteEn siteEn = getSiteEn();
        if (siteEn != null && StringUtils.isNotEmpty(siteEn.getLocationCityOID())) {
            url += "&locationCityOID=" + siteEn.getLocationCityOID();
        }
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                ShowEn showEn = BaseApiHelper.convertString2Object(BaseApiHelper.getData(baseEn), ShowEn.class);
                if (responseListener != null) {
                    responseListener.onSuccess(showEn, null);
                }
            }
        });
    }

    /**
     * Query parameters for both ticket requests. showSessionOID and ticketCount are
     * package-private and are set through setZoneCode or setTicketCount.
     */
    public static class TicketParamsFilter extends BaseFilterParams {
        public static final String SORT_SEAT = "seat";
        public static final String SORT_PRICE = "price";

        public String sorting = SORT_PRICE;
        public String sectorCode;
        public String zoneCode, zoneName;//区域id,名称
        public String sectorName;
        String showSessionOID;
        int ticketCount;

        /**
         * Example: sorting "price", sectorCode "A", session "S1" and count 2 give
         * "sorting=price&sectorCode=A&showSessionOID=S1&ticketNumber=2&" followed by the addOffset
         * part. zoneCode is appended only when it is non-empty.
         */
        @Override
        public String getParams() {
            String params = "sorting=" + sorting
                    + "&sectorCode=" + sectorCode
                    + "&showSessionOID=" + showSessionOID
                    + "&ticketNumber=" + ticketCount
                    + "&" + addOffset();
            if (!TextUtils.isEmpty(zoneCode)) {
                params += "&zoneCode=" + zoneCode;
            }
            return params;
        }

        public void setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
        }

        /**
         * Sets the zone, sector, session and count together, then calls resetOffset before the
         * next getParams.
         */
        public void setZoneCode(String sessionOID, String zoneCode, String zoneName, String sectorCode, String sectorName, int ticketCount) {
            this.zoneCode = zoneCode;
            this.zoneName = zoneName;
            this.sectorCode = sectorCode;
            this.sectorName = sectorName;
            this.showSessionOID = sessionOID;
            this.ticketCount = ticketCount;
            resetOffset();
        }
    }

}
