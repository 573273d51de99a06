/*
 * Pairs a dialog title with its explanation entries. The list is fixed at construction, and only
 * the title can be changed afterwards.
 */
package com.weltavan.niumowang.app.entity;

import com.weltavan.niumowang.app.entity.api.NounDescResEn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of term explanations, as the bottom explanation dialog shows it.
 */
public class NounExplanationEn implements Serializable {
    private String popTitle;
    private List<NounDescResEn> list;

    public NounExplanationEn(String popTitle, List<NounDescResEn> list) {
        this.popTitle = popTitle;
        // A null list is replaced by an empty one, so getList never returns null and callers can
        // iterate it without checking.
        this.list = list != null ? list : new ArrayList<NounDescResEn>();
    }

    public String getPopTitle() {
        return popTitle;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public List<NounDescResEn> getList() {
        return list;
    }
}
