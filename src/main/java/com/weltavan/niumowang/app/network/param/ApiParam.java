/*
 * Holds the string keys for API request parameter maps, along with a few fixed values that some of
 * those keys take. SMS_CODE_TYPE_USER_SERVICE, BIZ_CODE_MTL, SOURCE_WEB_APP and SRC_ANDROID are
 * values rather than key names. Changing any of these strings changes the text that callers put
 * into their requests.
 */
package com.weltavan.niumowang.app.network.param;

public class ApiParam {


    public static final String CELLPHONE = "cellphone";
    public static final  String TOKEN = "token";
    public static final  String IMAGE_CODE = "imageCode";
    public static final  String MSG_CODE = "msgCode";
    public static final  String SMS_CODE_TYPE_USER_SERVICE = "USER_SERVICE";
    public static final  String CODE = "code";
    public static final  String BIZ_CODE = "bizCode";
    public static final  String BIZ_CODE_MTL = "MTL";
    public static final  String SOURCE = "source";
    public static final  String SOURCE_WEB_APP = "web_app";
    public static final  String SRC = "src";
    public static final  String SRC_ANDROID = "android";

    public static final  String SMS_VERIFY_BIZ_TYPE = "smsVerifyBizType";

    public static final  String IMAGE_CODE_BIZ_TYPE = "imageCodeBizType";

    public static final  String PHOTO_CODE = "photoCode";

    public static final  String ORDER_ID = "orderId";

    public static final  String ORDER_OPERATION_C0DE = "orderOperationCode";

    public static final  String AGREEMENT_ID = "agreementId";

    public static final  String AUTHORIZATION_ID = "authorizationId";
}
