/*
 * Lists the app's screens for screen tracking, each constant pairing a url-style key with a
 * Chinese display name for the page. Constants are grouped by area: login and home, messages,
 * search and lists, the personal center, show detail and the purchase flow, resale, comments,
 * account cancellation and more. Callers read the pair through getScreenUrl and getScreenName, and
 * the values are set once in the constructor and not changed here.
 */
package com.weltavan.niumowang.app.track;

/**
 * AppTrack中使用的screenTrack
 */
public enum MTLScreenTrackEnum {

    /**
     * The first argument becomes the url returned by getScreenUrl and the second becomes the
     * screenName, so LOGIN yields "user_login" and "登录注册页".
     */
    LOGIN("user_login", "登录注册页"),
    HOME("home", "首页"),
    DISCOVERY("discovery", "发现"),
    CITY_CHOOSE("city_chose", "城市选择页"),

    MESSAGE("message", "消息中心"),
    MESSAGE_SYSTEM("message_system", "系统消息列表页"),
    MESSAGE_ACTIVE("message_activity", "活动消息列表页"),

    SHOW_SEARCH("show_search", "搜索页"),
    /**
     * A url is not unique across constants: SHOW_SEARCH and SHOW_SEARCH_RESULT both return
     * "show_search", so only the constant or its screenName tells the search page from its result
     * page.
     */
    SHOW_SEARCH_RESULT("show_search", "搜索结果页"),
    SHOW_LIST("show_list", "演出列表页"),
    SHOW_LIST_CALENDAR("show_list_calendar", "演出日历页"),
    SHOW_LIST_RECENT("show_list_recent", "近期演出列表页"),
    TRANSFER("transfer", "转票首页"),
    TRANSFER_SEARCH("transfer_search", "转票搜索页"),
    TRANSFER_SEARCH_RESULT("transfer_search_result", "转票搜索结果页"),

    MINE("mine", "个人中心页"),
    SETTING("setting", "设置页"),
    ABOUT("about", "关于我们页"),
    FEEDBACK("feedback", "意见反馈页"),
    USER_INFO("user_info", "个人资料页"),
    ORDER_LIST("order_list", "我的订单页"),
    ORDER_DETAIL("order_detail", "订单详情页"),
    SNAPUP_ORDER_CONFIRM("snapup_order_confirm", "抢票订单确认页"),
    SNAP_UP_ORDER_LIST("snapup_order_list", "抢票订单列表页"),
    QUALIFICATION_DETAIL("order_licence", "资质详情"),
    TRANSFER_ORDER_DELIVERY("transfer_order_delivery", "转票确认发货"),

    ADDRESS_LIST("address_list", "我的地址"),
    ADDRESS_CREATE("address_create", "新增地址页"),
    ADDRESS_EDIT("address_edit", "编辑地址页"),
    SHOW_LIST_FAVOR("show_favor_list", "想看的演出"),
    COUPON_LIST("coupon_list", "我的优惠券"),
    TRANSFER_ORDER_LIST("transfer_order_list", "我的转票"),


    SHOW_DETAIL("show_detail", "演出详情页"),
    SHOW_VENUE_MAP("show_venue_map", "地图页"),
    SHOW_VENUE_LOCATION("show_venue_location", "取票地点地图页"),
    SHOW_VENUE_DETAIL("show_venue_detail", "场馆详情页"),
    SHOW_PICK_SEAT("show_pick_seat", "选座页"),
    SHOW_PICK_TICKET("show_pick_ticket", "选票页"),
    SHOW_SEEK_TICKET("show_seek_ticket", "求票页"),
    SHOW_SEEK_SEAT("show_seek_seat", "求票选座页"),
    TICKET_SEEK_RULE("ticket_seek_rule", "求票规则页"),
    SELECT_SESSION("show_select_session", "选场次页"),
    ORDER_CONFIRM("order_confirm", "确认订单页"),
    ONLINE_CUSTOMER("online_customer", "联系客服"),
    ORDER_PAY("order_pay", "支付选择页"),
    ORDER_PAY_SUCCESS("order_pay_success", "支付成功页"),
    ORDER_SELLER_LICENSE("order_seller_license", "商家资质页"),
    COMMENT_DETAIL("comment_detail", "观演评价页"),
    ADDRESS_CHOOSE("address_chose", "地址选择页"),
    COUPON_CHOOSE("coupon_chose", "优惠券选择页"),

    TRANSFER_SESSION("transfer_session", "转票选择场次页"),
    TRANSFER_SEATPLAN("transfer_seatPlan", "转票选择票面页"),
    TRANSFER_ORDER_CONFIRM("transfer_order_confirm", "转票确认订单页"),
    TRANSFER_ORDER_DETAIL("transfer_order_detail", "转票订单详情页"),

    SHOW_COMMENT_DETAIL("show_comment_detail", "演出评论详情页"),
    SHOW_COMMENT_CREATE("show_comment_create", "写评论页"),
    MY_GRAP_TICKET_ORDER_DETAIL("snapup_order_detail", "抢票详情"),
    SHOW_VR("show_vr", "VR视角页"),
    /**
     * ORDER_SUCCESS repeats both the url and the screen name of ORDER_PAY_SUCCESS, so the two give
     * identical tracking values.
     */
    ORDER_SUCCESS("order_pay_success", "支付成功页"),
    ORDER_SELLER_COMMENT("order_seller_comment", "商家评论页"),
    COMPLAINT("complaint", "投诉"),
    QUESTION("other_question", "常见问题"),

    BANK_CARD_EDIT("bank_card_edit", "银行编辑页"),

    AWARD_POINT_DETAIL_URL("award_point_detail", "我的积分"),

    LOADING("loading", "启动页"),

    USER_UNREGISTER_STEP_ONE("user_unregister_step_one", "账户注销1/2页"),
    USER_UNREGISTER_STEP_TWO("user_unregister_step_two", "账户注销2/2页"),
    ACCOUNT_SECURITY("account_security", "账户安全页"),
    USER_UNREGISTER_RESULT("user_unregister_result", "注销结果页"),
    ORDER_REFUND_AFTER_SALE("order_refund_after_sale", "订单退款"),
    EXPORT_EMAIL("export_email", "个人信息导出"),
    /**
     * The semicolon after the last constant ends the list; new screens go before it, separated by
     * commas.
     */
    RN_SERVICE_EVALUATE("seller_service_evaluate", "服务评价");




    /**
     * Both fields are written only by the constructor and have no setters here, so each constant's
     * pair stays fixed for the life of the process.
     */
    private String url;
    private String screenName;

    MTLScreenTrackEnum(String url, String screenName) {
        this.url = url;
        this.screenName = screenName;
    }

    public String getScreenUrl() {
        return url;
    }

    public String getScreenName() {
        return screenName;
    }
}
