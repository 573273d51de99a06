package com.weltavan.niumowang.order.common.data.entity;

import java.io.Serializable;

/**
 * One rule tag of the grab pre-order (grabRuleTags): an icon url and a short text.
 */
public class GrabRuleTipsEn implements Serializable {
    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
