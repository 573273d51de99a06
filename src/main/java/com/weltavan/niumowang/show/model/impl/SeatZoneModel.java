package com.weltavan.niumowang.show.model.impl;

import android.content.Context;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.RowEn;
import com.weltavan.niumowang.app.entity.api.SeatEn;
import com.weltavan.niumowang.app.entity.api.SectorEn;
import com.weltavan.niumowang.app.entity.api.ZoneEn;
import com.weltavan.niumowang.app.entity.internal.ISeat;
import com.weltavan.niumowang.app.entity.internal.SeekSeatZoneConnect;
import com.weltavan.niumowang.app.entity.internal.SeekSeekSeatZoneEn;
import com.weltavan.niumowang.app.entity.internal.ZoneSeatEnum;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.ResponseListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The seat levels a seek buyer walks through for one session: sector (with its zones), zone, row,
 * seat. Each level is one page of SeekSeekSeatZoneEn's chain; picking an item drops the finer pages
 * and adds the next one. Observers hear false when a page was added, true when the pick is
 * complete (a seat, or a level with nothing finer).
 */
public class SeatZoneModel extends Observable implements IBaseModel {
    private static final String TAG = "SeatZoneModel";
    private final VolleyNetClient netClient;
    private final String sessionId;
    private final SeekSeekSeatZoneEn seatZone;

    public SeatZoneModel(Context context, String sessionId, SeekSeekSeatZoneEn selectedZone) {
        this.netClient = new VolleyNetClient(context, TAG);
        this.seatZone = selectedZone != null ? selectedZone : new SeekSeekSeatZoneEn();
        this.sessionId = sessionId != null ? sessionId : this.seatZone.getSessionId();
        this.seatZone.setSessionId(this.sessionId);
    }

    public void addSectorSeatChangeObserver(java.util.Observer observer) {
        addObserver(observer);
    }

    /**
     * The pages already walked, sector first.
     */
    public List<SeekSeatZoneConnect> getSeatList() {
        return seatZone.getSeatZoneConnects();
    }

    /**
     * Loads the session's sectors into the first page, keeping the pages already walked when they
     * start with a sector page.
     */
    public void getSeatList(final ResponseListener<List<SeekSeatZoneConnect>> listener) {
        String url = BaseApiHelper.getShowUrl(String.format("/pub/v1/seek/showSession/%s/sectors", sessionId));
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                List<SectorEn> sectors = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(en), SectorEn.class);
                List<SeekSeatZoneConnect> pages = seatZone.getSeatZoneConnects();
                if (pages.isEmpty() || pages.get(0).getSeatMode() != ZoneSeatEnum.SECTOR) {
                    pages.clear();
                    pages.add(SeekSeatZoneConnect.getSector());
                }
                pages.get(0).setSeatList(new ArrayList<ISeat>(sectors));
                listener.onSuccess(pages, en.comments);
            }
        });
    }

    /**
     * Takes the pick at seatIndex of the page of that level, then opens the next level.
     */
    public void refreshSeatData(ZoneSeatEnum seatEnum, int seatIndex, ISeat item) {
        if (item == null) return;
        List<SeekSeatZoneConnect> pages = seatZone.getSeatZoneConnects();
        int pageIndex = indexOf(pages, seatEnum);
        if (pageIndex < 0) return;
        // Finer pages belong to the earlier pick.
        while (pages.size() > pageIndex + 1) {
            pages.remove(pages.size() - 1);
        }
        SeekSeatZoneConnect page = pages.get(pageIndex);
        page.setCurSeatIndex(seatIndex);
        page.setTitle(item.getSeatDesc());
        seatZone.refreshCurData(item);

        if (item instanceof SectorEn) {
            List<ZoneEn> zones = ((SectorEn) item).getZoneConcretes();
            addPage(SeekSeatZoneConnect.getZone(), zones == null ? null : new ArrayList<ISeat>(zones));
        } else if (item instanceof ZoneEn) {
            loadRows((ZoneEn) item);
        } else if (item instanceof RowEn) {
            loadSeats((RowEn) item);
        } else {
            notifyChange(true);
        }
    }

    private void loadRows(final ZoneEn zone) {
        String url = BaseApiHelper.getShowUrl(String.format("/pub/v1/seek/zone/%s/rows", zone.getZoneConcreteId()));
        netClient.get(url, new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                List<RowEn> rows = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(en), RowEn.class);
                addPage(SeekSeatZoneConnect.getRow(), rows == null ? null : new ArrayList<ISeat>(rows));
            }
        });
    }

    private void loadSeats(final RowEn row) {
        String url = BaseApiHelper.getShowUrl(String.format("/pub/v1/seek/zone/%s/seats?startRow=%s&endRow=%s",
                curZoneConcreteId(), row.getStartRow(), row.getEndRow()));
        netClient.get(url, new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                List<SeatEn> seats = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(en), SeatEn.class);
                addPage(SeekSeatZoneConnect.getSeat(), seats == null ? null : new ArrayList<ISeat>(seats));
            }
        });
    }

    /**
     * The zone picked on the zone page (not yet synced into the selection).
     */
    private String curZoneConcreteId() {
        List<SeekSeatZoneConnect> pages = seatZone.getSeatZoneConnects();
        int zonePage = indexOf(pages, ZoneSeatEnum.ZONE);
        if (zonePage < 0) return "";
        SeekSeatZoneConnect page = pages.get(zonePage);
        if (page.getSeatList() == null || page.getCurSeatIndex() < 0 || page.getCurSeatIndex() >= page.getSeatList().size()) return "";
        return ((ZoneEn) page.getSeatList().get(page.getCurSeatIndex())).getZoneConcreteId();
    }

    /**
     * An empty next level means the pick is complete.
     */
    private void addPage(SeekSeatZoneConnect page, List<ISeat> items) {
        if (items == null || items.isEmpty()) {
            notifyChange(true);
            return;
        }
        page.setSeatList(items);
        seatZone.getSeatZoneConnects().add(page);
        notifyChange(false);
    }

    private static int indexOf(List<SeekSeatZoneConnect> pages, ZoneSeatEnum seatEnum) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getSeatMode() == seatEnum) return i;
        }
        return -1;
    }

    private void notifyChange(boolean complete) {
        setChanged();
        notifyObservers(complete);
    }

    /**
     * Commits the picks in progress into the selection.
     */
    public void syncSelectData() {
        seatZone.syncSelectData();
    }

    public SeekSeekSeatZoneEn getSeekSeekSeatZone() {
        return seatZone;
    }

    @Override
    public void cancelHttpRequest() {
        netClient.cancelAll(TAG);
    }
}
