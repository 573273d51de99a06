/*
 * Holds one tag's server fields, read-only, plus a selection flag that the UI toggles.
 */
package com.weltavan.niumowang.app.entity.api;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A help or complaint tag the user can pick (venue help, order complaint). selected is kept on
 * the client only.
 */
public class ProblemEn implements Serializable {
    private String id;
    private String name;
    private String subType;
    private String content;
    private ResourcesEn resourcesEn;
    /**
     * Because it is transient, a copy made through Java serialization comes back unselected.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubType() {
        return subType;
    }

    public String getContent() {
        return content;
    }

    public ResourcesEn getResourcesEn() {
        return resourcesEn;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Adds this tag's id, name and subType to the caller's tracking properties. With org.json, a
     * null field removes that key instead of storing it, and any exception from put reaches the
     * caller.
     */
    public void mergeTrackInfo(JSONObject properties) throws Exception {
        properties.put("problemId", id);
        properties.put("problemName", name);
        properties.put("problemSubType", subType);
    }
}
