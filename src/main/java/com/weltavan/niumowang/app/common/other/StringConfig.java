/*
 * Holds the Chinese display names of five tabs as shared string constants.
 */
package com.weltavan.niumowang.app.common.other;

public class StringConfig {

    public final static String TAB_HOME_NAME = "精选";
    public final static String TAB_DISCOVERY_NAME = "发现";
    public final static String TAB_SHOWS_NAME = "演出";
    public final static String TAB_TRANSFER_NAME = "转票";
    public final static String TAB_MINE_NAME = "我的";
}
