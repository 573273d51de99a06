/*
 * Tracking constants: an enum of marketing show types, each carrying its own numeric code, and
 * fixed labels naming the entrance from which a show was opened.
 */
package com.weltavan.niumowang.show.track;

public interface DataStatisticConstants {
    enum MARKTING_TYPE {
        /**
         * The codes do not follow declaration order, so callers must read `code` rather than
         * `ordinal()`.
         */
        HOT_SHOW(5), RECENT_SHOW(3), DISCOUNT_SHOW(2), CALENDAR_SHOW(4), TOUR(1);

        public int code;

        MARKTING_TYPE(int code) {
            this.code = code;
        }
    }

    String SHOW_ENTRANCE_VENUE_LIST = "场馆列表";//场馆进入演出
    String SHOW_ENTRANCE_CALANDER_LIST = "日历列表";//日历点击演出item
    String SHOW_ENTRANCE_RELATE_LIST = "相关列表";//相关演出列表点击
    String SHOW_ENTRANCE_SEARCH_RESULT = "搜索结果";//搜索：点击结果item
    String SHOW_ENTRANCE_GROUP_SHOWS = "猜你喜欢";//猜你喜欢点击
    String SHOW_ENTRANCE_SEARCH_RECOMMEND = "搜索推荐";//搜索：点击热门item
    String SHOW_ENTRANCE_PROMOTE = "外部推广";//推广链接跳转
    String SHOW_ENTRANCE_DISCOUNT_LIST = "折扣列表";//折扣演出列表点击
    String SHOW_ENTRANCE_ACTIVITY = "活动";
    String SHOW_ENTRANCE_LIST = "演出列表";
    String SHOW_ENTRANCE_TOUR = "巡演";
    String SHOW_ENTRANCE_RECENT_LIST = "近期列表";
    String SHOW_ENTRANCE_FAVOUR_LIST = "收藏列表";
    String SHOW_ENTRANCE_SEARCH_LENOVO = "搜索联想";
}
