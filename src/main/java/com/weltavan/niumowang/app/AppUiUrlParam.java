/*
 * Collects the string keys, plus one int, that name values passed between routes and web pages. As
 * interface fields, every member is implicitly public, static and final. Each is a compile-time
 * constant that is inlined into its callers. Keys come in several spellings (camelCase,
 * colon-namespaced such as transfer: and data:, and all caps), and each must be matched exactly.
 */
package com.weltavan.niumowang.app;

public interface AppUiUrlParam {

    String ADDRESS_COUNT = "addressCount";
    String ADDRESS_AUTO_SUPPLY = "addressAutoSupply";
    String ADDRESS_IS_SELECT = "addressIsSelect";
    String KEYWORD = "keyword";
    String KEYWORD_ECHO = "keywordEcho";
    String KEYWORD_HINT = "keywordHint";
    String SHOW_HOME_SEARCH_INFO = "search_info";

    String ORDER = "order";
    String ORDER_ID = "orderId";
    String IS_DEFAULT = "isDefault";
    String FROM = "from";

    // Map
    String MAP_V2_INFO = "map_v2_info";

    String BACK_TO = "backTo";
    String ORDER_OID = "orderOID";
    /**
     * showOID here and SHOWOID at the end of this interface are different keys, because string
     * keys are case-sensitive.
     */
    String SHOW_OID = "showOID";
    String ORDER_BACK_TO_LIST = "backToList";
    String ORDER_GOTO_TYPE = "orderEntryType";
    /**
     * This is the only int member. It is a list index of 0, a value rather than a key.
     */
    int ORDER_LIST_INDEX_ALL = 0;
    String TICKET_TYPE_LIST = "ticketTypeList";
    String TICKET_TYPE = "ticketType";

    /**
     * The transfer: prefix keeps these keys apart from the plain camelCase ones. For example,
     * transfer:orderOid is distinct from ORDER_OID's orderOID.
     */
    String TRANSFER_FROM_ORDER_DETAIL = "transfer:preorder";
    String TRANSFER_FROM_ORDER_DETAIL_TYPE = "transfer:type";
    String TRANSFER_CREATE_DATA = "transfer:createTransfer";
    String TRANSFER_SHOW_DATA = "transfer:show";
    String TRANSFER_ORDER_OID_DATA = "transfer:orderOid";

    String PAYEE_NAME = "payeeName";
    String BANK_ID = "bankId";
    String BANK_NAME = "bankName";
    String BANK_CARD_NO = "bankCardNo";
    String BANK_PROVINCE = "bankProvince";
    String BANK_CITY = "bankCity";
    String BANK_DISTRICT = "bankDistrict";
    String SUB_BANK_NAME = "subBankName";

    String MAIN_AD_TYPE = "mainAdType";
    String MAIN_AD_URL = "mainAdUrl";
    String MAIN_AD_ROUTER = "mainAdRouter";

    String TARGET_ID = "targetId";

    String COUPON_OID = "couponOID";
    String BRIGHTNESS_OVERRIDE_FULL = "brightnessOverrideFull";


    /*********** WEB PAGE PARAMS START **********/
    String WEB_ROUTER = "router";
    String LOGIN_REQUEST_CODE = "loginRequestCode";
    String WEB_APP_ACTION = "appAction";

    /**
     * These are action names rather than keys. The last one, back, drops the open prefix that the
     * others share.
     */
    String WEB_MTL_ACTION_OPEN_LOGIN = "openLogin";
    String WEB_MTL_ACTION_OPEN_ORDER = "openOrder";
    String WEB_MTL_ACTION_OPEN_INDEX = "openIndex";
    String WEB_MTL_ACTION_OPEN_COUPON = "openCoupon";
    String WEB_MTL_ACTION_OPEN_SHOW_DETAIL = "openShowDetail";
    String WEB_MTL_ACTION_OPEN_SHOW_LIST = "openShowList";
    String WEB_MTL_ACTION_OPEN_ORDER_PAYMENT = "openOrderPayment";
    String WEB_MTL_ACTION_OPEN_ORDER_DETAIL = "openOrderDetail";
    String WEB_MTL_ACTION_OPEN_RANDOM_BUY_SHOW = "openRandomBuyShow";
    String WEB_MTL_ACTION_OPEN_SHARE = "openShare";
    String WEB_MTL_ACTION_OPEN_BACK = "back";
    /**
     * This is the telephone URI scheme including its colon, so it can be tested with startsWith.
     */
    String WEB_MTL_TEL = "tel:";
    String WEB_MTL_PAGE = "mtlPage";
    String WEB_MTL_TRANSACTION_OID = "transOID";

    //intent key
    String WEB_DATA_URL = "data:url";
    String WEB_DATA_TITLE = "data:title";
    String WEB_DATA_SHOW_ENTRANCE_FLAG = "data:showEntranceFlag";
    String WEB_DATA_SUPPORT_SHARE = "data:supportshare";
    String WEB_DATA_ALLOW_BACK = "data:allowBack";

    /*********** WEB PAGE PARAMS END **********/

    String SELECT_SEAT_DATA = "select:seat:data";
    /**
     * The reload and v2 entries are distinct keys in their own right, not flags on the base key.
     */
    String SELECT_SESSION_DATA = "select:session:data";
    String SELECT_SESSION_DATA_RELOAD = "select:session:data:reload";
    String ENSURE_BUY_ORDER_ITEM_DATA = "ensure:buy:orderitem";
    String ENSURE_BUY_ORDER_ITEM_DATA_V2 = "ensure:buy:orderitemv2";

    String COUPON_SELECT_EN = "couponSelectEn";

    String SHOW = "show:show";

    /**
     * The scheme is kept without :// and the host without a scheme, so each one matches only its
     * own part of a URI.
     */
    String SCHEME_MORE_TICKET = "moretickets";
    String HOST_MORE_TICKET = "moretickets.com";


    String RN_PROPERTIES = "properties";
    String RN_MODULE = "module";
    String RN_SCREEN_NAME = "screenName";

    //互动记录评论id
    String COMMENTOID = "COMMENTOID";
    /*******转赠多票相关 start*********/
    String EXPRESS_COM = "express:com";
    String EXPRESS_NAME = "express:name";
    String EXPRESS_NUMBER = "express:no";
    /*******转赠多票相关 end*********/
    String SHOWOID = "SHOWOID";
}
