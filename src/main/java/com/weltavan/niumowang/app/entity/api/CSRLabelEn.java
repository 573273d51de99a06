/*
 * A label with an id, a name and a list of LabelEn sub-labels, all read through getters only.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

public class CSRLabelEn implements Serializable {
    String labelOID;
    String labelName;
    List<LabelEn> subLabels;

    public String getCSRLabelOID() {
        return labelOID;
    }

    public String getCSRLabelName() {
        return labelName;
    }

    public List<LabelEn> getSubLabels() {
        return subLabels;
    }
}
