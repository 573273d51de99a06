/*
 * Request body holding an audience member's name, identity type and identity number, filled either
 * directly or from labelled template properties.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

public class AudienceRequestEn implements Serializable {

    public String name;
    public String identity;
    public String identityType;

    public AudienceRequestEn(List<AudienceTemplateEn> audienceList) {
        // Picks values by the name label and the ID-number label. A later matching item overwrites
        // an earlier one, identityType stays null here, and each propertyName must be non-null.
        for (AudienceTemplateEn item : audienceList) {
            if (item.propertyName.equals("姓名")) {
                name = item.propertyValue;
            } else if (item.propertyName.equals("证件号")) {
                identity = item.propertyValue;
            }
        }
    }

    public AudienceRequestEn(String aName, String aIdentityType, String aIdentity) {
        name = aName;
        identityType = aIdentityType;
        identity = aIdentity;
    }
}
