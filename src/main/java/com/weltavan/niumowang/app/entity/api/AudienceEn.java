/*
 * Deprecated holder for one audience entry whose details arrive as a list of key and value fields;
 * each find method picks the field with a fixed key and returns its propertyValue, or null when no
 * field matches.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class AudienceEn implements Serializable {

    public String desc;
    public List<AudienceTemplateEn> audience;
    public int index;

    public String findName() {
        AudienceTemplateEn templateEn = findByKey(AudienceTemplateEn.KEY_NAME);
        if (templateEn != null) {
            return templateEn.propertyValue;
        }
        return null;
    }

    public String findIdType() {
        AudienceTemplateEn templateEn = findByKey(AudienceTemplateEn.KEY_IDENTITY_TYPE);
        if (templateEn != null) {
            return templateEn.propertyValue;
        }
        return null;
    }

    public String findIdCard() {
        AudienceTemplateEn templateEn = findByKey(AudienceTemplateEn.KEY_IDENTITY_CARD);
        if (templateEn != null) {
            return templateEn.propertyValue;
        }
        return null;
    }

    public String findCellPhone() {
        AudienceTemplateEn templateEn = findByKey(AudienceTemplateEn.KEY_CELLPHONE);
        if (templateEn != null) {
            return templateEn.propertyValue;
        }
        return null;
    }

    /**
     * Linear scan returning the first field whose propertyKey equals key ignoring case, so
     * "CellPhone" matches "cellphone"; a field with a null propertyKey is skipped, a null list or
     * no match gives null, and later duplicates are never reached.
     */
    private AudienceTemplateEn findByKey(String key) {
        if (audience != null) {
            for (AudienceTemplateEn templateEn : audience) {
                if (key.equalsIgnoreCase(templateEn.propertyKey)) {
                    return templateEn;
                }
            }
        }
        return null;
    }
}
