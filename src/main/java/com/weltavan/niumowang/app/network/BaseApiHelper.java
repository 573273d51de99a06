/*
 * Builds API URLs and reads the server's JSON envelope. Each URL is the origin from the app
 * environment, then a module prefix such as /showapi, then the caller's path, then the common
 * query parameters that getUrl adds. getBaseEn turns raw response text into a BaseEn holding
 * statusCode, comments, result as a JSONObject, data kept as text and an optional pagination. The
 * other helpers read from that BaseEn, usually preferring top-level data and falling back to data
 * inside result. The getters that read result or data catch failures and return an empty value
 * (empty string, empty array, 0 or null) instead of throwing.
 */
package com.weltavan.niumowang.app.network;

import android.text.TextUtils;

import com.weltavan.android.libnet.parse.BaseJsonHelper;
import com.weltavan.android.libnet.parse.GsonHandler;
import com.weltavan.android.utility.logger.StorageManager;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.CommonUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.PageEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseApiHelper {
    public static final int DEFAULT_URL_LENGTH = 10;
    /**
     * Shared GsonHandler used by convertString2Object; the list and BaseListEn conversions call
     * GsonHandler's static template method instead.
     */
    static final BaseJsonHelper baseJsonHelper = new GsonHandler();

    private static final String URL_SHOWAPI = "/showapi";
    private static final String URL_USERAPI = "/userapi";
    private static final String URL_ORDERAPI = "/orderapi";
    private static final String URL_PAYAPI = "/payapi";
    private static final String URL_COMMENTAPI = "/commentapi";
    private static final String URL_ORDERAGENTAPI = "/orderagentapi";
    private static final String URL_BUYERAPI = "/buyerapi";
    private static final String URL_SELLERAPI = "/sellerapi";
    private static final String URL_COUPONAPI = "/couponapi";
    private static final String URL_USERDATAAPI = "/userdataapi";
    private static final String URL_DATAAPI = "/dataapi";
    private static final String URL_RECOMMENDAPI = "/mtl_recommendapi";
    private static final String URL_OPENAPI = "/openapi";

    public BaseApiHelper() {
    }

    /**
     * Appends orderDecision from the item's localOrderDecision with a leading "&", so url should
     * already carry a query string such as getUrl produces; an empty url or a null item returns
     * url unchanged, and url must not be null.
     */
    public static String appendDaiPai(ShowEn item, String url) {
        if (!url.isEmpty() && item != null) {
            url += "&orderDecision=" + item.localOrderDecision;
        }
        return url;
    }

    public static String getConfigUrl(String url) {
        // Joins the host config from the app environment and url with File.separator; unlike
        // getApiUrl it adds no common query parameters.
        return NMWAppHelper.getAppEnvironment().getHostConfig() + File.separator + url;
    }

    private static String getApiUrl(String urlApi, String url) {
        // Example: getShowUrl("/v1/list") yields the origin, then "/showapi/v1/list", then the
        // common parameters that getUrl appends.
        return NMWAppHelper.getAppEnvironment().getHttpApiOrigin() + urlApi + getUrl(url);
    }

    public static String getApiUrlV2(String url) {
        // Passes an empty prefix, so the path follows the origin directly.
        return getApiUrl("", url);
    }

    /**
     * 演出api 地址
     */
    public static String getShowUrl(String url) {
        return getApiUrl(URL_SHOWAPI, url);
    }

    /**
     * 用户模块api 地址
     */
    public static String getUserUrl(String url) {
        return getApiUrl(URL_USERAPI, url);
    }

    /**
     * 订单模块api 地址
     */
    public static String getOrderUrl(String url) {
        return getApiUrl(URL_ORDERAPI, url);
    }


    /**
     * 支付模块
     */
    public static String getPaymentUrl(String url) {
        return getApiUrl(URL_PAYAPI, url);
    }

    public static String getBuyerApiUrl(String url) {
        return getApiUrl(URL_BUYERAPI, url);
    }

    public static String getOrderAgentUrl(String url) {
        return getApiUrl(URL_ORDERAGENTAPI, url);
    }

    public static String getCouponUrl(String url) {
        return getApiUrl(URL_COUPONAPI, url);
    }

    public static String getUserDataApiUrl(String url) {
        return getApiUrl(URL_USERDATAAPI, url);
    }

    /**
     * 推荐模块api 地址
     */
    public static String getRecommendUrl(String url) {
        return getApiUrl(URL_RECOMMENDAPI, url);
    }

    /**
     * 在 api 路径后追加公共参数
     *
     * @param url api 的路径
     * @return url, "?src=android&ver=" + "版本号"
     */
    public static String getUrl(String url) {
        // CommonUtils.getUrlSpiltChar picks the separator for this url before the fixed parameters
        // are added.
        url += CommonUtils.getUrlSpiltChar(url);
        url += "src=android&";
        url += "ver=";
        url += NMWAppManager.get().getVersionName();
        url += "&isSupportSession=true&bizCode=MTL";
        // refreshTime is the current time in milliseconds, so URLs built in different milliseconds
        // never match.
        url += "&refreshTime=" + System.currentTimeMillis();
        return url;
    }

    /**
     * 将返回的字符串解析为 BaseEn，解析失败时 statusCode 为 -1
     */
    public static BaseEn<JSONObject> getBaseEn(String baseEnString) {
        BaseEn<JSONObject> baseEn = new BaseEn<>();
        if (!StringUtils.isEmpty(baseEnString)) {
            try {
                JSONObject jsonObject = new JSONObject(baseEnString);
                // statusCode is required: if it is missing or not an int, getInt throws and the
                // catch sets -1. Fields already read stay set, so
                // {"statusCode":200,"comments":"ok","result":[1]} ends with comments "ok" but
                // statusCode -1, because result is not an object.
                baseEn.statusCode = jsonObject.getInt("statusCode");
                baseEn.comments = jsonObject.has("comments") ? jsonObject.getString("comments") : "";
                baseEn.result = jsonObject.has("result") ? jsonObject.getJSONObject("result") : null;
                // data is read with getString, so an object or array value is kept as its JSON
                // text for later parsing; isNotNoneData treats the text "null" as absent.
                baseEn.data = jsonObject.has("data") ? jsonObject.getString("data") : null;

                if (jsonObject.has("pagination")) {
                    Object pagination = jsonObject.get("pagination");
                    // Only an object pagination is parsed into PageEn; a value of any other type
                    // leaves pagination unset.
                    if (pagination != null && pagination instanceof JSONObject) {
                        baseEn.pagination = BaseApiHelper.convertString2Object(jsonObject.getJSONObject("pagination").toString(), PageEn.class);
                    }
                }
            } catch (Exception e) {
                LLogUtils.INSTANCE.e("Exception", e);
                // -1 is the same value as NMWStatusCode.EXCEPTION, so callers see a parse failure
                // as an unsuccessful status.
                baseEn.statusCode = -1;
            }
        } else {
            // Null or empty input gets the same -1 status with no other field set.
            baseEn.statusCode = -1;
        }
        return baseEn;
    }

    /**
     * 判断API请求成功
     */
    public static boolean isSuccess(BaseEn baseEn) {
        // Only 200 counts here; EMPTY_DATA (510) is checked separately by isEmptyData.
        return baseEn != null && baseEn.statusCode == NMWStatusCode.SUCCESS;
    }

    public static boolean isEmptyData(BaseEn baseEn) {
        return baseEn != null && baseEn.statusCode == NMWStatusCode.EMPTY_DATA;
    }

    public static BaseListEn convertString2BaseListEn(String listString, Class cls) {
        return (BaseListEn) GsonHandler.convertString2TemplateObject(listString, BaseListEn.class, cls);
    }

    public static BaseListEn convertString2BaseListEn(BaseEn<JSONObject> baseEn, Class cls) {
        // baseEn.result must not be null; the whole result object is parsed as a BaseListEn of
        // cls.
        return (BaseListEn) GsonHandler.convertString2TemplateObject(baseEn.result.toString(), BaseListEn.class, cls);
    }

    public static <T> BaseListEn<T> convertString2BaseListEnFromData(BaseEn<JSONObject> baseEn, Class cls) {
        // The list comes from getData, so top-level data wins over result.data, while pagination
        // is copied from the envelope's top level.
        List<T> list = (List<T>) GsonHandler.convertString2TemplateObject(getData(baseEn), List.class, cls);
        BaseListEn<T> baseListEn = new BaseListEn<>();
        baseListEn.pagination = baseEn.pagination;
        baseListEn.data = list;
        return baseListEn;
    }

    public static <T> List<T> convertString2ListFromData(BaseEn<JSONObject> baseEn, Class cls) {
        return (List<T>) GsonHandler.convertString2TemplateObject(getData(baseEn), List.class, cls);
    }

    public static <T> T convertString2Object(String object, Class<T> cls) {
        return (T) baseJsonHelper.convertString2Object(object, cls);
    }

    public static <T> List<T> convertJson2Array(JSONArray array, Class<T> cls) {
        // Each element is converted through its JSON text and null conversions are skipped; if any
        // step throws, the loop stops, the error is logged and the items converted so far are
        // returned.
        List<T> objList = new ArrayList<>();
        try {
            int size = array.length();
            for (int i = 0; i < size; i++) {
                T obj = convertString2Object(array.get(i).toString(), cls);
                if (obj != null) {
                    objList.add(obj);
                }
            }
        } catch (Exception e) {
            StorageManager.get().error(e);
        }
        return objList;
    }


    @Deprecated
    public static String getResultData(BaseEn<JSONObject> baseEn) {

        // Returns "" for a null envelope, a null result, a missing result.data or a read failure.
        if (resultEmpty(baseEn)) {
            return "";
        }
        try {
            return baseEn.result.has("data") ? baseEn.result.getString("data") : "";
        } catch (Exception e) {
            StorageManager.get().error(e);
            return "";
        }
    }

    /**
     * 兼容方法
     * 优先返回 data，否则返回 result 中的 data。
     */
    public static String getData(BaseEn<JSONObject> baseEn) {
        // Example: data "[1]" returns "[1]"; data that is "null" or empty returns result.data
        // instead, or "" when that is absent too.
        if (isNotNoneData(baseEn)) {
            return baseEn.data;
        } else {
            return getResultData(baseEn);
        }
    }

    /**
     * 兼容方法
     * 优先将 data 解析为对象，否则取 result 中的 data 对象，都没有时返回 null。
     */
    public static JSONObject getResultDataIfObject(BaseEn<JSONObject> baseEn) {
        try {
            if (isNotNoneData(baseEn)) {
                // When data is present but is not a JSON object, the JSONException lands in the
                // catch and null is returned without trying result.data; for example data "[1,2]"
                // gives null.
                return new JSONObject(baseEn.data);
            } else {
                if (!resultEmpty(baseEn) && baseEn.result.has("data")) {
                    return baseEn.result.getJSONObject("data");
                }
            }
        } catch (JSONException ignore) {

        }

        return null;
    }


    public static boolean isEmpty(BaseListEn baseEn) {
        // True for a null envelope, a null list or zero items.
        return (baseEn == null) || (baseEn.data == null) || (baseEn.data.size() == 0);
    }

    public static boolean canLoadMoreData(BaseListEn baseEn) {
        boolean hasLoadMoreData = false;
        if (baseEn != null) {
            PageEn pagination = baseEn.pagination;
            if (pagination != null) {
                // A length of zero or less means no further pages.
                if (pagination != null && pagination.length > 0) {
                    if (pagination.count > 0) {
                        // With a known total: offset 0, length 10 and count 25 give 10 < 25, so
                        // more data; offset 20 gives 30, so none.
                        if (pagination.offset + pagination.length < pagination.count) {
                            hasLoadMoreData = true;
                        }
                    } else {
                        // Without a total, a full page is taken as a sign of more: offset 0,
                        // length 10 and 10 items give true, while 7 items give false.
                        if (ArrayUtils.size(baseEn.data) == pagination.offset + pagination.length) {
                            hasLoadMoreData = true;
                        }
                    }
                }
            }
        }
        return hasLoadMoreData;
    }

    public static boolean isFirstPage(BaseListEn baseEn) {
        // A missing envelope or pagination counts as the first page; only a non-zero offset says
        // otherwise.
        boolean isFirstPage = true;
        if (baseEn != null) {
            PageEn pagination = baseEn.pagination;
            if (pagination != null) {
                if (pagination.offset != 0) {
                    isFirstPage = false;
                }
            }
        }
        return isFirstPage;
    }

    private static boolean resultEmpty(BaseEn<JSONObject> baseEn) {
        return baseEn == null || baseEn.result == null;
    }

    public static JSONArray getResultDataArr(BaseEn<JSONObject> baseEn) {
        if (resultEmpty(baseEn)) {
            return new JSONArray();
        }
        try {
            // Never returns null: missing, null or non-array data all give an empty JSONArray, the
            // last case after logging.
            return baseEn.result.has("data") ?
                    baseEn.result.getJSONArray("data") : new JSONArray();
        } catch (Exception e) {
            StorageManager.get().error(e);
            return new JSONArray();
        }
    }

    /**
     * Same contract as getResultDataArr, but for any key directly in result.
     */
    public static JSONArray getArrFromResult(BaseEn<JSONObject> baseEn, String key) {
        if (resultEmpty(baseEn)) {
            return new JSONArray();
        }
        try {
            return baseEn.result.has(key) ?
                    baseEn.result.getJSONArray(key) : new JSONArray();
        } catch (Exception e) {
            StorageManager.get().error(e);
            return new JSONArray();
        }
    }


    public static boolean isNotNoneData(BaseEn<JSONObject> baseEn) {
        // Treats null, empty and the literal text "null" as no data; getData,
        // getResultDataIfObject, getResultIfLong and getBooleanFromResult use this to choose data
        // over result.
        return baseEn != null && !TextUtils.isEmpty(baseEn.data) && !TextUtils.equals("null", baseEn.data);
    }


    /**
     * Reads from result only; a missing name gives null without logging, and a read failure gives
     * null after logging.
     */
    public static String getString(BaseEn<JSONObject> baseEn, String name) {
        if (baseEn != null && baseEn.result != null && baseEn.result.has(name)) {
            try {
                return baseEn.result.getString(name);
            } catch (Exception e) {
                StorageManager.get().error(e);
                return null;
            }
        }
        return null;
    }

    public static int getIntegerFromData(BaseEn<JSONObject> baseEn, String name) {
        if (resultEmpty(baseEn)) {
            return 0;
        }
        try {
            // result.data must be a JSON object; if it is missing or of another type,
            // getJSONObject throws and 0 is returned, so a stored 0 cannot be told apart from a
            // failure.
            JSONObject data = baseEn.result.getJSONObject("data");
            return data.has(name) ? data.getInt(name) : 0;
        } catch (Exception e) {
            StorageManager.get().error(e);
            return 0;
        }
    }

    public static String getStringFromData(BaseEn<JSONObject> baseEn, String key) {
        if (resultEmpty(baseEn)) {
            return null;
        }
        try {
            // Same lookup as getIntegerFromData, with null as the empty value.
            JSONObject data = baseEn.result.getJSONObject("data");
            return data.has(key) ? data.getString(key) : null;
        } catch (Exception e) {
            StorageManager.get().error(e);
            return null;
        }
    }

    public static String getStringFromResult(BaseEn<JSONObject> baseEn, String key) {
        if (resultEmpty(baseEn)) {
            return null;
        }
        try {
            return baseEn.result.has(key) ? baseEn.result.getString(key) : null;
        } catch (Exception e) {
            StorageManager.get().error(e);
            return null;
        }
    }

    @Deprecated
    public static Long getResultIfLong(BaseEn<JSONObject> baseEn, String key) {
        // A null result returns null even when data would hold the key, because this check runs
        // first.
        if (resultEmpty(baseEn)) {
            return null;
        }
        try {
            //优先解析 data
            if (isNotNoneData(baseEn)) {
                // If data lacks the key, result is read instead; if data is not a JSON object, the
                // exception skips the result fallback and null is returned.
                JSONObject jsonData = new JSONObject(baseEn.data);
                if (jsonData.has(key)) {
                    return jsonData.getLong(key);
                }
            }
            return baseEn.result.has(key) ? baseEn.result.getLong(key) : null;
        } catch (Exception e) {
            StorageManager.get().error(e);
            return null;
        }
    }

    @Deprecated
    public static Boolean getBooleanFromResult(BaseEn<JSONObject> baseEn, String name) {
        try {
            //优先解析 data
            if (isNotNoneData(baseEn)) {
                JSONObject jsonData = new JSONObject(baseEn.data);
                // getBoolean throws when data lacks name, and the catch then returns null without
                // looking at result.
                return jsonData.getBoolean(name);
            } else {
                // With no usable data, result supplies the value, or null when it lacks name.
                return !resultEmpty(baseEn) && baseEn.result.has(name) ? baseEn.result.getBoolean(name) : null;
            }
        } catch (JSONException ignore) {

        }
        return null;
    }

    public static String getOpenUrl(String url) {
        // Uses the /openapi prefix with the same common parameters.
        return getApiUrl(URL_OPENAPI, url);
    }
}
