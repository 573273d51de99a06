/*
 * Serializable show session holding its own ID, its show's ID, a name, an availability flag and
 * the list of stock order types. Sessions can be built empty and filled through setters, or built
 * with the three identifying strings. Availability has no setter, so it can only be filled by
 * deserialization. mergeTrackInfo contributes the three identifying fields to a shared tracking
 * JSON object.
 */
package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class TransferSessionEn implements Serializable {
    String showSessionOID;
    boolean available;
    String sessionName;
    String showOID;
    /**
     * Stored and returned as the same list reference, with no copy; it may be null when never set.
     */
    List<StockOrderType> stockOrderTypes;

    /**
     * No-argument constructor leaves every field at its default, so all three strings and the list
     * are null and available is false until set.
     */
    public TransferSessionEn() {
    }

    public TransferSessionEn(String showSessionOID, String sessionName, String showOID) {
        this.showSessionOID = showSessionOID;
        this.sessionName = sessionName;
        this.showOID = showOID;
    }

    public String getShowSessionOID() {
        return this.showSessionOID;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public String getSessionName() {
        return this.sessionName;
    }

    public String getShowOID() {
        return this.showOID;
    }

    public void setShowSessionOID(String showSessionOID) {
        this.showSessionOID = showSessionOID;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setShowOID(String showOID) {
        this.showOID = showOID;
    }

    public List<StockOrderType> getStockOrderTypes() {
        return stockOrderTypes;
    }

    public void setStockOrderTypes(List<StockOrderType> stockOrderTypes) {
        this.stockOrderTypes = stockOrderTypes;
    }

    /**
     * Writes only the session ID, show ID and session name, replacing existing keys of the same
     * name. A null field removes its key under org.json put semantics.
     */
    public void mergeTrackInfo(JSONObject object) throws Exception {
        object.put("showSessionOID", this.showSessionOID);
        object.put("showOID", this.showOID);
        object.put("sessionName", this.sessionName);
    }
}
