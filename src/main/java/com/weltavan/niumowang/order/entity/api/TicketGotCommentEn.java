/*
 * Holds a ticket comment as sent by the server: reference and client ids, the text, a numeric
 * grade, one label and its sub-labels. It exposes these only through getters, some under names
 * that differ from their fields.
 */
package com.weltavan.niumowang.order.entity.api;

import com.weltavan.niumowang.app.entity.api.LabelEn;

import java.io.Serializable;
import java.util.List;

public class TicketGotCommentEn implements Serializable {
    String referenceOID;
    String clientOID;
    String comments;
    int grade;
    String labelOID;
    String labelName;

    List<LabelEn> subLabels;

    /**
     * Returns labelName.
     */
    public String getCSRLabelName(){
        return labelName;
    }

    public String getCSRLabelOID(){
        return labelOID;
    }


    public String getClientOID() {
        return clientOID;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Returns the grade field.
     */
    public int getRating() {
        return grade;
    }

    public String getReferenceOID() {
        return referenceOID;
    }

    public List<LabelEn> getSubLabels() {
        return subLabels;
    }
}
