/*
 * Deprecated description of one form field for an audience: its key, value and label, a
 * placeholder, whether it is required, allowed options and a sort sequence.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class AudienceTemplateEn implements Serializable {
    static final String KEY_NAME = "name";
    static final String KEY_IDENTITY_TYPE = "identityType";
    static final String KEY_IDENTITY_CARD = "identityCard";
    static final String KEY_CELLPHONE = "cellphone";

    public String propertyKey;
    public String propertyValue;
    public String propertyName;
    public String propertyOID;
    public String placeholder;
    public boolean required;
    public List<String> options;
    public int sequence;
}
