package com.weltavan.niumowang.app.entity;

import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;

import java.io.Serializable;
import java.util.List;

/**
 * One show category of /pub/show/v1/find_show_type: its show type, its filter tags and its labels.
 */
public class ShowCategoryEn implements Serializable {
    private int showType;
    private String title;
    private List<ShowFilterType> tags;
    private List<FloorBean.LabelBean> labels;
    /** The marketing tag a category's list is narrowed to, when the category stands for one. */
    private String marketingTagId;

    public String getTitle() {
        return title;
    }

    public int getShowType() {
        return showType;
    }

    public List<ShowFilterType> getTags() {
        return tags;
    }

    public List<FloorBean.LabelBean> getLabels() {
        return labels;
    }

    public String getMarketingTagId() {
        return marketingTagId;
    }
}
