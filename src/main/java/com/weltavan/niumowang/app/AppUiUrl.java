/*
 * Holds a flat set of public string constants that name routes, route arguments and interceptors,
 * so callers share one spelling of each. Nothing here is computed or stateful. Every member is a
 * compile-time constant, so javac inlines its value into each caller, and changing a value means
 * recompiling those callers. Section comments group the values by screen area. Some constants
 * share a value, so only the string, not the constant's name, tells two routes apart.
 */
package com.weltavan.niumowang.app;

/**
 * Only static constants live here. The class keeps the implicit public no-argument constructor, so
 * it can be instantiated even though it has no instance members.
 */
public class AppUiUrl {

    /**
     * The values are short lowercase identifiers, not URLs, even though most constant names end in
     * URL.
     */
    public static final String ROUTE_MAIN_ROUTE_URL = "app_main";
    public static final String ROUTE_LOGIN_URL = "user_login";
    public static final String ROUTE_REACT_NATIVE_URL = "app_react";
    public static final String ROUTE_VIDEO_URL = "app_view_video";
    public static final String ROUTE_BIG_IMAGE_URL = "app_view_image";
    /**
     * These five values are camelCase argument keys rather than snake_case route names. String
     * comparison is case-sensitive, so they must be matched exactly as written.
     */
    public static final String ROUTE_BIG_IMAGE_POSITION = "position";
    public static final String ROUTE_BIG_IMAGE_IS_LOCAL = "isLocal";
    public static final String ROUTE_BIG_IMAGE_IMG_LIST = "imageList";
    public static final String ROUTE_BIG_IMAGE_IS_SAVE = "isSave";
    public static final String ROUTE_BIG_IMAGE_SELECT = "selet";
    public static final String HOME = "home";

    //Loading
    public static final String LOADING = "loading";
    //引导页
    public static final String LOADING_URL = "loading";

    //首页tab
    public static final String ROUTE_MAIN_TAB_TYPE_SHOWS_SEARCH = "shows_search_tab";
    /**
     * These are tab identifiers. ROUTE_MAIN_TAB_TYPE_KEY at the end of the group is named as a key
     * rather than a tab type, and its value is the only upper-case one here.
     */
    public static final String ROUTE_MAIN_TAB_TYPE_MINE = "mine";
    public static final String ROUTE_MAIN_TAB_TYPE_SHOWS = "shows";
    public static final String ROUTE_MAIN_TAB_TYPE_DISCOVERY = "discovery";
    public static final String ROUTE_MAIN_TAB_TYPE_IM = "im_tab";
    public static final String ROUTE_MAIN_TAB_TYPE_KEY = "TAB_TYPE";

    /****showTab start***/
    public static final String SELECT_SESSION_URL = "show_select_session";
    public static final String SHOW_PICK_SEAT_URL = "show_pick_seat";

    /**
     * Of the map values, only VIEW_MAP_SELECT_URL keeps the url suffix inside its string.
     */
    public static final String VIEW_MAP_URL = "show_venue_map";
    public static final String VIEW_MAP_SELECT_URL = "map_select_url";

    /**
     * SHOW_DETAIL_URL and SHOW_DETAIL_ROUTE_URL are both show_detail, so they are interchangeable.
     * A switch that lists both as case labels would not compile, because Java rejects duplicate
     * case constants.
     */
    public static final String SHOW_DETAIL_URL = "show_detail";
    public static final String SHOW_DETAIL_ROUTE_URL = "show_detail";
    public static final String SHOW_LIST = "show_list";
    public static final String SHOW_TOUR_DETAIL = "show_tour_detail";
    public static final String SHOW_TOUR_LIST = "show_tour_list";
    public static final String SHOW_VR = "show_vr";
    /****showTab end***/

/****mainTab start***/
    //我的活动
    public static final String ACTIVITY_URL = "activity";

    //消息
    public static final String MESSAGE_URL = "message";
    //消息 系统列表
    public static final String MESSAGE_SYS_LIST_URL = "message_system";
    //消息 活动列表
    public static final String MESSAGE_LIST_URL = "message_activity";

/****mainTab end***/
    /*Config start***/
    //设置权限
    public static final String ROUTER_SETTING_PERMISSION_URL = "setting_permission";
    //设置
    public static final String ROUTER_SETTING_URL = "setting";
    //关于
    public static final String ABOUT_ROUTE_URL = "about";

    //用户协议
    public static final String AGREEMENT_WEB_ROUTE_URL = "agreement_web";
    /**
     * All three values start with home_web, so a startsWith check on home_web would match every
     * one of them.
     */
    public static final String WEB_ROUTE_URL = "home_web";
    public static final String WEB_ROUTE_URL_PDF = "home_web_pdf";
    public static final String WEB_ROUTE_URL_OVERSEA = "home_web_oversea";
/*Config end***/

    //Search
    public static final String SHOW_SEARCH_URL = "show_search";

    //Account
    public static final String ACCOUNT_SECURITY = "account_security";
    public static final String USER_INFO_EDIT_URL = "user_info";

    public static final String SELECT_LOCATION_URL = "select_location";

    //MemberShip
    public static final String MEMBER_SHIP = "membership";

    /**
     * This is a mixed-case value among snake_case routes, and any comparison must keep its exact
     * case.
     */
    public static final String ORDER_RECENTLY_ORDER_INFO_ADAPTER_URL = "recentlyOrderInfoAdapter";

    /**
     * The value is city_chose while the constant says SITE, so search for the value, not the name,
     * when tracing where it is used.
     */
    public static final String SITE_ROUTE_URL = "city_chose";

    /****OrderTab start***/
    //订单详情
    public static final String ORDER_DETAIL_ROUTE_URL = "order_detail";
    //立即下单
    public static final String ENSURE_ORDER_ROUTE_URL = "order_confirm";
    //申请售后详情页
    public static final String ORDER_REFUND_AFTER_SALE = "order_refund_after_sale";
    //订单付款
    public static final String ORDER_PAY_URL = "order_pay";
    //付款成功
    public static final String ORDER_PAY_SUCCESS_URL = "order_pay_success";
    //跳转订单入口
    public static final String ORDER_ROUTE_URL = "order_list";
    //加锁接口
    public static final String ROUTE_ORDER_LOCK = "route_order_lock";
    //抢票所有快递信息
    public static final String ORDER_EXPRESS_DETAIL = "order_express_detail";
    public static final String ORDER_LICENCE = "order_licence";
    //BundleOrderLock在订单填写出
    public static final String BUNDLE_ORDER_LOCK_KEY = "bundle_order_lock";
    //抢购票品详情
    public static final String SNAP_UP_ORDER_DETAIL = "snapup_order_detail";
    //卖家服务评价填写
    public static final String SELLER_SERVICE_EVALUATE = "seller_service_evaluate";
    //评价详情
    public static final String SHOW_COMMENT_DETAIL = "show_comment_detail";
    //卖家评价
    public static final String ORDER_SELLER_COMMENT = "order_seller_comment";
    /**
     * The v3 suffix is part of the exact string. No other version of this route is declared here.
     */
    public static final String E_TICKET_VERIFY_V3 = "e_ticket_verify_v3";

    /****OrderTab end***/


    /****MyTab  start***/
    //优惠券列表
    public static final String MYCOUPON_ROUTE_URL = "coupon_list";
    //计较或报错问题反馈
    public static final String COMPLAINT = "complaint";
    //收藏
    public static final String SHOW_FAVOR_ROUTE_URL = "show_favor_list";
    //我的地址
    public static final String MYADRESS_ROUTE_URL = "address_list";
    //添加新地址
    public static final String ADD_ADDRESS_ROUTE_URL = "address_create";
    //编辑地址
    public static final String EDIT_ADDRESS_ROUTE_URL = "address_edit";
    //选择地址
    public static final String ADDRESS_CHOSE_URL = "address_chose";
    //积分明细
    public static final String AWARD_POINT_DETAIL_URL = "award_point_detail";

    //帮助与反馈
    public static final String FEEDBACK_ROUTE_URL = "feedback";


/*****Home Tab start*****/
    //搜索页面
    public static final String TRANSFER_SEARCH_ROUTE_URL = "transfer_search";
    //转让下单
    public static final String TRANSFER_CREATE_ORDER_ROUT_URL = "transfer_order_confirm";
    //转让修改
    public static final String TRANSFER_ORDER_UPDATE_ROUT_URL = "transfer_order_update";
    //修改转让凭证
    public static final String TRANSFER_VOUCHER_EDIT_ROUT_URL = "transfer_voucher_edit";
    //转让项目场次选择页
    public static final String TRANSFER_SESSION_ROUTE_URL = "transfer_session";
    //转让项目选择座位页
    public static final String TRANSFER_SEATPLAN_ROUTE_URL = "transfer_seatPlan";
    //转让搜索结果
    public static final String TRANSFER_SEARCH_RESULT_URL = "transfer_search_result";
/*****Home Tab end*****/

/****Transfer Tab start***/
    /***选择电子票类型的页面***/
    public static final String TRANSFER_SELECT_ETICKET_TYPE = "transfer_eticket_type";
    //我的转让
    public static final String TRANSFER_URL = "transfer";
    //转让订单详情页（卖方）
    public static final String TRANSFER_ORDER_DETAIL_URL = "transfer_order_detail";
    //转让发货
    public static final String TRANSFER_ORDER_DELIVERY_URL = "transfer_order_delivery";
/****Transfer Tab end***/


/*****Customer start*****/
    //线上客服
    public static final String ONLINE_CUSTOMER_ROUTE_URL = "online_customer";
/*****Customer end*****/

/***账号设置 start***/
    /*绑定银行卡*/
    public static final String BANK_CHOOSE = "choose_bank_name";
    /*绑定银行卡，编辑*/
    public static final String BANK_CARD_EDIT = "bank_card_edit";
/***账号设置 end***/


    /***选择优惠券的页面***/
    public static final String COUPON_SELECTE_ROUTE_URL = "coupon_chose";

    //展示优惠券使用规则页面
    public static final String COUPON_SHOW_SUPPORT_ROUTE_URL = "other_coupon_show_support";
    //疑问页面
    public static final String QUESTION_ROUTE_URL = "other_question";

    /**
     * This is a separate route from coupon_chose above, and the two values share no common prefix.
     */
    public static final String SHOW_COUPON_USABLE_LIST_URL = "show_coupon_usable_list";

    //Application注册路由拦截
    public static final String LOGIN_ROUTE_INTERCEPTOR = "LoginRouteInterceptor";

    /**
     * Interceptor names are PascalCase like class names. That keeps them apart from the snake_case
     * route values.
     */
    public static final String WEB_ROUTE_INTERCEPTOR = "WebRouteInterceptor";

    public static final String DETAIL_ROUTE_INTERCEPTOR = "DetailRouteInterceptor";

    /**
     * Three values share the user_unregister_ prefix. The one, two and result suffixes are the
     * only sign of step order, and nothing here enforces that order.
     */
    public static final String USER_UNREGISTER_STEP_ONE = "user_unregister_step_one";
    public static final String USER_UNREGISTER_STEP_TWO = "user_unregister_step_two";
    public static final String USER_UNREGISTER_RESULT = "user_unregister_result";
}
