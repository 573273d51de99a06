/*
 * Holds the string and numeric values sent with statistics events: page names, where a search
 * keyword came from, share channels and marketing block codes.
 */
package com.weltavan.niumowang.app.track;

/**
 * 页面的name在这里统一定义
 */
public interface DataStatisticConstants {
    ///////////////////////////////////////////////////////////////////////////
    // 页面统一的name定义
    ///////////////////////////////////////////////////////////////////////////
    String UI_NAME_SHOW_DETAIL = "show";
    String UI_NAME_ORDER_DEATIL = "order_detail";
    String UI_NAME_MINE = "mine";


    ///////////////////////////////////////////////////////////////////////////
    // 数据精细化统计枚举
    ///////////////////////////////////////////////////////////////////////////

    //关键词来源
    String KEYWORDS_SOURCE_INPUT = "input";
    String KEYWORDS_SOURCE_HISTORY = "history";
    String KEYWORDS_SOURCE_PUSH = "push";
    String KEYWORDS_SOURCE_HOT = "hot";

    /**
     * 分享类型
     */
    enum SHARE_TYPE  {
        QQ("qq"), WEIXIN("weixin"), WEIXIN_CYCLE("weixin_cycle"), SINA("sina");
        /**
         * Channel string reported for this share type; it is package-visible, not public.
         */
        String name;

        SHARE_TYPE(String name) {
            this.name = name;
        }
    }

    enum MARKTING_TYPE {
        /**
         * Codes do not follow declaration order (TOUR is 1, HOT_SHOW is 5), so read code rather
         * than ordinal().
         */
        HOT_SHOW(5), RECENT_SHOW(3), DISCOUNT_SHOW(2), CALENDAR_SHOW(4), TOUR(1);
        public final int code;

        MARKTING_TYPE(int code){
            this.code = code;
        }
    }
}
