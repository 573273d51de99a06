/*
 * Serializable seat plan for a transfer that carries show, session and seat identifiers, a face
 * price, display text and two ticket-form flags. The constructor fills the identifiers and text.
 * The availability flag and unit are never assigned in this class, and the selection and e-ticket
 * flags start false until their setters run. The display getters build UI strings from these
 * fields with fixed fallbacks, and mergeTrackInfo copies the identifiers into a caller-supplied
 * JSON object.
 */
package com.weltavan.niumowang.transfer.entity.api;

import android.text.TextUtils;

import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.util.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class TransferSeatplanEn implements Serializable {
    /**
     * Selection state lives on the entity itself; it is not a constructor argument and defaults to
     * false.
     */
    boolean isSelected = false;
    private String showSessionOID;
    /**
     * No setter or constructor argument writes this flag, so it stays false unless the instance is
     * populated by deserialization.
     */
    private boolean available;
    private String showOID;
    private float originalPrice;
    private String seatPlanOID;
    /**
     * Not assigned by the constructor, so on constructed instances it is null and getUnitStr uses
     * its fallback.
     */
    private TypeEn seatPlanUnit;
    private String comments;
    private String showName;
    private String sessionName;
    private String seatPlanName;
    private boolean supportEticket;
    //加入运输方式，是否支持两种方式并行
    private boolean supportDiffTicketForm=false;
    //选中的运输方式
    private boolean isSelectETicket=false;

    /**
     * Leaves available, seatPlanUnit and both ticket-form flags at their defaults.
     */
    public TransferSeatplanEn(String showOID, String showSessionOID, float originalPrice, String seatPlanOID, String comments, String showName, String sessionName, String seatPlanName, boolean supportEticket) {
        this.showOID = showOID;
        this.showSessionOID = showSessionOID;
        this.originalPrice = originalPrice;
        this.seatPlanOID = seatPlanOID;
        this.comments = comments;
        this.showName = showName;
        this.sessionName = sessionName;
        this.seatPlanName = seatPlanName;
        this.supportEticket = supportEticket;
    }

    /**
     * Uses the unit's displayName when the unit is non-null and the name non-empty; otherwise it
     * falls back to "张".
     */
    public String getUnitStr() {
        return seatPlanUnit != null && !TextUtils.isEmpty(seatPlanUnit.displayName) ? seatPlanUnit.displayName : "张";
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getShowSessionOID() {
        return showSessionOID;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isSupportETicket() {
        return supportEticket;
    }

    /**
     * Uses the plan name when StringUtil.isNotNone accepts it. Otherwise it formats the float
     * price, so 380 yields "380.0票面". A non-empty comment is appended after a hyphen, giving for
     * example "380.0票面-VIP".
     */
    public String getSeatPlanUiShow() {
        String uiShow;
        if (StringUtil.isNotNone(seatPlanName)) {
            uiShow = this.seatPlanName;
        } else {
            uiShow = originalPrice + "票面";
        }
        // An empty or null comment adds nothing, so the bare label is returned with no trailing
        // hyphen.
        if (!TextUtils.isEmpty(comments)) {
            return uiShow + "-" + comments;
        }
        return uiShow;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getShowName() {
        return showName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getSeatPlanName() {
        return seatPlanName;
    }

    public TypeEn getSeatPlanUnit() {
        return seatPlanUnit;
    }

    public String getSeatPlanOID() {
        return seatPlanOID;
    }

    public String getComments() {
        return comments;
    }

    public String getShowOID() {
        return showOID;
    }

    public boolean isSupportDiffTicketForm() {
        return supportDiffTicketForm;
    }

    public void setSupportDiffTicketForm(boolean supportDiffTicketForm) {
        this.supportDiffTicketForm = supportDiffTicketForm;
    }

    public boolean isSelectETicket() {
        return isSelectETicket;
    }

    public void setSelectETicket(boolean selectETicket) {
        isSelectETicket = selectETicket;
    }

    /**
     * Overwrites any existing keys with these six names in the caller's object. With the org.json
     * API, putting a null value removes that key instead of storing null.
     */
    public void mergeTrackInfo(JSONObject object) throws Exception {
        object.put("showName", this.showName);
        object.put("showSessionOID", this.showSessionOID);
        object.put("showOID", this.showOID);
        object.put("seatPlanOID", this.seatPlanOID);
        object.put("sessionName", this.sessionName);
        object.put("seatPlanName", this.seatPlanName);
    }
}
