/*
 * Order item for a seek-ticket request that names a seat area instead of a seat plan. The unit
 * price is simply the stored quote. The seat text and the selection come from a SeekSeekSeatZoneEn
 * created with the item, and setJsArea, clearSectorZoneDialogData and syncSectorZone forward to
 * it. Setting a session fills the inherited showSessionEn. Validation needs a show, a session with
 * an id and a positive count, then a chosen sector and a positive quote, with a toast hint for
 * each of the last two.
 */
package com.weltavan.niumowang.app.entity.internal;

import android.text.TextUtils;

import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;

/**
 * ##如果接口映射对象和组件交互值对象不是一套，请写在internal包下面
 */
public class SeekSeatOrderItem extends IOrderItemPost {
    private JsArea jsArea;
    private SeekSessionEn seekSession;
    private int quotePrice;

    /**
     * Created here and never reassigned, so getSeatZone and the forwarding methods never see null.
     */
    private SeekSeekSeatZoneEn seekSeekSeatZoneEn = new SeekSeekSeatZoneEn();

    @Deprecated
    @Override
    public int getMaxBuyCount() {
        return 0;
    }

    public SeekSeatOrderItem(ShowEn showEn) {
        super(showEn);
    }

    @Override
    public int getPrice() {
        // No fallback: the quote is returned exactly as set, including 0 or a negative value,
        // which validation then rejects.
        return quotePrice;
    }

    @Override
    public int getPrices() {
        // For example, a quote of 300 and a count of 3 give 900.
        return getPrice() * count;
    }

    public SeekSeekSeatZoneEn getSeatZone() {
        return seekSeekSeatZoneEn;
    }

    @Override
    public String getTicketSeatInfo() {
        // The field starts non-null, so this returns the zone description, which is "" when
        // nothing is chosen and there is no area text.
        if (seekSeekSeatZoneEn != null) {
            return seekSeekSeatZoneEn.getSeatZoneDesc();
        }
        return "";
    }

    @Override
    public boolean isSeekTicket() {
        return true;
    }

    @Override
    public TicketEn getTicketEn() {
        return null;
    }

    @Override
    public String getTicketId() {
        return null;
    }

    @Override
    public int getCompensatedPrice() {
        return 0;
    }

    @Override
    public int getUiPrice() {
        return 0;
    }

    public void clearJsArea() {
        // Drops only the area link. The chosen sector, zone, row and seat stay in place.
        setJsArea(null);
    }

    public void clearSectorZoneDialogData() {
        // Resets the session id, both selection layers, the connection list and the area link
        // together.
        seekSeekSeatZoneEn.clearSelf();
    }

    public void setJsArea(JsArea jsArea) {
        seekSeekSeatZoneEn.setJsArea(jsArea);
    }

    public void setQuotePrice(int quotePrice) {
        // Stored unchecked, unlike SeekPlanOrderItem, which maps non-positive quotes to -1.
        this.quotePrice = quotePrice;
    }

    public void setSeekSessionEn(SeekSessionEn seekSessionEn) {
        this.seekSession = seekSessionEn;
        if (seekSessionEn != null) {
            this.showSessionEn = seekSessionEn.convertToShowSession();
            // Dereferences showEn, so a show must be present before a non-null session is set.
            this.showSessionEn.showOID = showEn.getShowOID();
        } else {
            this.showSessionEn = null;
        }
    }

    public void syncSectorZone(JsArea.JsSectorZone jsSectorZone) {
        // A null holder leaves the current selection untouched.
        if (jsSectorZone == null) {
            return;
        }
        // The selection ignores this call when the sector is null, even if a zone is given.
        seekSeekSeatZoneEn.syncJsSectorZone(jsSectorZone.getJsSector(), jsSectorZone.getJsZone());
    }

    @Override
    public boolean validateDataForOrder() {
        // No seat plan is required here. The seat area is checked next, after the basic data.
        boolean emptyData = showEn == null
        || seekSession == null
        || TextUtils.isEmpty(seekSession.getSessionId())
        || count <= 0;

        if (emptyData) {
            return false;
        } else if (TextUtils.isEmpty(seekSeekSeatZoneEn.getSectorConcreteId())) {
            ToastUtils.show(MTLApplication.getInstance(), MTLApplication.getInstance().getString(R.string.ticket_seek_choose_seat_hint));
            return false;
        } else if (getPrice() <= 0) {
            ToastUtils.show(MTLApplication.getInstance(), MTLApplication.getInstance().getString(R.string.ticket_seek_quote_hint));
            return false;
        } else {
            // Only a positive price reaches this branch, so it returns true.
            return getPrice() > 0;
        }
    }

    @Deprecated
    @Override
    public boolean isPriceOverflowOriginalPrice() {
        return false;
    }

}
