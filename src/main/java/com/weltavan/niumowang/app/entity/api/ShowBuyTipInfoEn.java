/*
 * Serializable name, icon and value strings held in public fields, with no behaviour.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class ShowBuyTipInfoEn implements Serializable {

    public String name;
    public String icon;
    public String value;

}
