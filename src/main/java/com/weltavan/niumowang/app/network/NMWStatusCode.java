/*
 * Integer status codes compared against BaseEn.statusCode and the codes passed to failure
 * callbacks. BaseEnResponseListener counts both SUCCESS and EMPTY_DATA as success. On its
 * network-failure path it reports either LIMIT code as LIMIT_IN_BODY. EXCEPTION matches the -1
 * that getBaseEn sets on a parse failure.
 */
package com.weltavan.niumowang.app.network;

import java.util.Arrays;
import java.util.List;

/**
 * <p>Description: 错误码</p>
 */
public class NMWStatusCode {
    public static final int SUCCESS = 200;
    public static final int MEMBER_SHIP_CLOSE = 202;
    public static final int EXCEPTION = -1;
    public static final int EMPTY_DATA = 510;//510未搜索到数据
    public static final int user_reservation = 1106; //用户需要使用预定接口
    public static final int user_oos = 1107; //用户票档库存不足
    public static final int SESSION_EXPIRED = 1005; //session过期
    public static final int LOGIN_EXPIRED = 1006; //登录信息过期
    public static final int REFRESH_IMG_CODE = 1007;// 刷新验证码  1007
    public static final int TICKET_OUT_OF_STOCK = 1008; //票已经出售完
    public static final int TICKET_STOCKS_INSUFFICIENT = 1102; //票库存不足
    public static final int LIMIT_IN_HTTP = 555;//限流了
    public static final int LIMIT_IN_BODY = 556;//限流了

    public static final int NEED_PHOTO_CODE = 15012012;//需要图片验证码
    public static final int PHOTO_CODE_ERROR = 15012016;//图片验证码错误

    public static final int TRANSFER_STOCKS_UPDATE = 1100;

    /**
     * 不统计日志 行为的 错误码
     */
    public static final List<Integer> TRACK_IGNORE = Arrays.asList(SUCCESS, MEMBER_SHIP_CLOSE, SESSION_EXPIRED, LOGIN_EXPIRED);

}
