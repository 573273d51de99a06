/*
 * React Native module, registered under the JavaScript name "NMWRNHTTPManager", that lets scripts
 * send HTTP requests through a Volley client and read the logged-in user and current site
 * identifiers. request turns the method string into a Volley method, joins the path onto the app's
 * API origin, and puts the parameters either into the query string (GET), into a JSON body
 * ("jpost"), or into form parameters. The BaseEn reply is converted into a WritableMap for the
 * success callback, while non-200 status codes and network failures go to the failure callback.
 * One client, whose headers come from ApiV2Url, is shared by all requests of a module instance.
 */
package com.weltavan.niumowang.react.component;

import android.text.TextUtils;

import com.android.volley.Request;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.libnet.NetRequestVo;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.module.network.ApiV2Url;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.react.util.ReactJsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RNHTTPManager extends ReactContextBaseJavaModule {
    /**
     * Created once per module and reused by every call to request.
     */
    protected final VolleyNetClient netClient;
    private static final String charset = "utf-8";

    public RNHTTPManager(ReactApplicationContext reactContext) {
        super(reactContext);
        netClient = new VolleyNetClient(reactContext, null);
        // Headers are supplied through a method reference to ApiV2Url's getHeaderMap rather than
        // as a fixed map.
        netClient.setRequestHeader(ApiV2Url.INSTANCE::getHeaderMap);
    }

    /**
     * "jpost" is a method name of this module only; it is sent as POST with a JSON body instead of
     * form fields.
     */
    private boolean isJSONPost(String httpMethod) {
        return httpMethod.equalsIgnoreCase("jpost");
    }

    /**
     * Matching ignores case, and any unmatched string, including "get", falls through to GET; e.g.
     * "Put" gives PUT and "jpost" gives POST.
     */
    private int requestMethodFromString(String httpMethod) {
        if (httpMethod.equalsIgnoreCase("post")) {
            return Request.Method.POST;
        } else if (httpMethod.equalsIgnoreCase("jpost")) {
            return Request.Method.POST;
        } else if (httpMethod.equalsIgnoreCase("put")) {
            return Request.Method.PUT;
        } else if (httpMethod.equalsIgnoreCase("patch")) {
            return Request.Method.PATCH;
        } else if (httpMethod.equalsIgnoreCase("delete")) {
            return Request.Method.DELETE;
        }

        return Request.Method.GET;
    }

    private String requestURLFrom(String baseURL, String locationURL, ReadableMap readableMap) {
        // Returns null when either part is missing or empty, and that null is what request then
        // passes to BaseApiHelper.getUrl.
        if (baseURL == null || baseURL.length() == 0 || locationURL == null || locationURL.length() == 0)
            return null;

        // Leaves exactly one slash at the join: base "origin" with location "/v1/list" becomes
        // "origin/v1/list".
        if (!baseURL.endsWith("/")) {
            baseURL = baseURL + "/";
        }
        if (locationURL.startsWith("/")) {
            locationURL = locationURL.substring(1);
        }

        // locations that already carry "http://" or "https://" are used as they are
        boolean isRelative = !locationURL.contains("http://") && !locationURL.contains("https://");
        // The test looks for the scheme anywhere in the location, not only at its start.
        if (isRelative) {
            baseURL = baseURL + locationURL;
        } else {
            baseURL = locationURL;
        }

        // Parameters start a new query with "?" unless the address already has one, in which case
        // they are appended with "&".
        String seperate = "?";
        if (baseURL.contains("?")) {
            seperate = "&";
        }

        if (readableMap != null) {
            HashMap<String, Object> paras = readableMap.toHashMap();
            for (String key : paras.keySet()) {
                // Only String and Number values are written; other types add nothing, yet the
                // separator still becomes "&" after every key.
                ReadableType type = readableMap.getType("" + key);
                if (type == ReadableType.String) {
                    String value = readableMap.getString(key);
                    try {
                        // If encoding fails, the raw value is used.
                        value = URLEncoder.encode(value, charset);
                    } catch (UnsupportedEncodingException e) {
                        LLogUtils.INSTANCE.e("Exception", e);
                    }
                    String format = String.format("%s%s=%s", seperate, key, value);
                    baseURL += format;
                } else if (type == ReadableType.Number) {
                    double v = readableMap.getDouble(key);
                    // Numbers are truncated to whole values, e.g. 3.9 is written as "3".
                    String format = String.format("%s%s=%d", seperate, key, (long) v);
                    baseURL += format;
                }
                seperate = "&";
            }
        }

        return baseURL;
    }

    @ReactMethod
    public void getUserInfo(final Callback callback) {
        WritableMap map = new WritableNativeMap();
        NMWAppManager manager = NMWAppManager.get();
        String userOID = manager.getLoginUserId();
        String siteOID = manager.getCurrentSite().getSiteOID();
        String siteCityOID = manager.getCurrentSite().getSiteCityOID();
        String locationCityOID = manager.getCurrentSite().getLocationCityOID();
        map.putString("userOID", userOID);
        map.putString("siteOID", siteOID);
        map.putString("siteCityOID", siteCityOID);
        // The location city is exposed under the key "localCityOID", so scripts must read that
        // name.
        map.putString("localCityOID", locationCityOID);
        if (callback != null)
            callback.invoke(map);
    }

    @ReactMethod
    public void request(String httpMethod, String url, ReadableMap readableMap, final Callback callback, final Callback failureCallback) {
        int httpMethodType = requestMethodFromString(httpMethod);

        NetRequestParams requestParams = new NetRequestParams();
        if (httpMethodType == Request.Method.GET) {
            // GET parameters travel in the query string
            url = BaseApiHelper.getUrl(requestURLFrom(NMWAppHelper.getAppEnvironment().getHttpApiOrigin(), url, readableMap));
        } else {
            //post put patch delete
            url = BaseApiHelper.getUrl(requestURLFrom(NMWAppHelper.getAppEnvironment().getHttpApiOrigin(), url, null));
            if (isJSONPost(httpMethod)) {
                // The whole map becomes the JSON body text.
                JSONObject jsonObject = ReactJsonUtil.INSTANCE.readableMap2JsonObject(readableMap);
                requestParams.setJsonParams(jsonObject.toString());
            } else if (readableMap != null) {
                // For artist follow endpoints, followType is reduced to 1 when positive and 0
                // otherwise; the cast requires the value to be a Double, which is how toHashMap
                // holds JavaScript numbers.
                if (url.contains("/pub/artist")) {
                    Iterator<Map.Entry<String, Object>> iterator = readableMap.toHashMap().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> stringObjectEntry = iterator.next();
                        if ("followType".equals("" + stringObjectEntry.getKey())) {
                            double followType = (double) stringObjectEntry.getValue();
                            requestParams.put("followType", followType > 0 ? 1 : 0);
                        } else
                            requestParams.put("" + stringObjectEntry.getKey(), stringObjectEntry.getValue());
                    }
                } else {
                    // Form fields for all other endpoints: strings are kept as they are, numbers
                    // are truncated to long (2.5 becomes 2), and other values are passed on
                    // unchanged.
                    Iterator<Map.Entry<String, Object>> iterator = readableMap.toHashMap().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> stringObjectEntry = iterator.next();
                        Object value = stringObjectEntry.getValue();
                        if (value instanceof String) {
                            requestParams.put(stringObjectEntry.getKey().toString(), (String) value);
                        } else if (value instanceof Number) {
                            Number num = (Number) value;
                            requestParams.put(stringObjectEntry.getKey().toString(), (long) num.doubleValue());
                        } else {
                            requestParams.put(stringObjectEntry.getKey().toString(), stringObjectEntry.getValue());
                        }
                    }
                }
            }
        }

        BaseEnResponseListener baseListener = new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> result) {
                // A status code inside the body decides success; any code other than 200 sends the
                // reply's comments to the failure callback.
                if (result.statusCode == 200) {
                    if (callback != null) {
                        WritableMap map = null;
                        try {
                            ReactJsonUtil jsonConverter = ReactJsonUtil.INSTANCE;
                            // The "data" text is parsed separately: an object becomes a nested map
                            // and anything else is parsed as an array, while empty text or the
                            // literal "null" adds no "data" entry.
                            map = jsonConverter.jsonObject2WritableMap(result.result);
                            if (!TextUtils.isEmpty(result.data) && !"null".equals(result.data)) {
                                Object obj = new JSONTokener(result.data).nextValue();
                                if (obj instanceof JSONObject) {
                                    JSONObject jsonObject = new JSONObject(result.data);
                                    map.putMap("data", jsonConverter.jsonObject2WritableMap(jsonObject));
                                } else {
                                    JSONArray jsonArray = new JSONArray(result.data);
                                    map.putArray("data", jsonConverter.jsonArray2WriteableArray(jsonArray));
                                }
                            }

                        } catch (JSONException e) {
                            // A parse error is only logged, and the success callback is still
                            // invoked with whatever map was built.
                            LLogUtils.INSTANCE.e("", e);
                        }
                        callback.invoke(map);
                    }
                } else {
                    if (failureCallback != null)
                        failureCallback.invoke(result.getComments());
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable throwable) {
                // Transport-level failures pass only the error message to the script.
                super.onFailure(statusCode, errorMsg, throwable);
                if (failureCallback != null)
                    failureCallback.invoke(errorMsg);
            }

            @Override
            public void onFailure(int statusCode, NMWResponse result) {
                // Failures that carry a response pass its raw response to the script.
                super.onFailure(statusCode, result);
                if (failureCallback != null) {
                    failureCallback.invoke(result.getResponse());
                }
            }
        };
        NetRequestVo requestVo = new NetRequestVo(url, httpMethodType, requestParams, baseListener);
        // The outcome reaches the script only through baseListener's callbacks.
        netClient.sendRequest(requestVo);
    }

    @Override
    public String getName() {
        // Name under which JavaScript code looks up this module.
        return "NMWRNHTTPManager";
    }
}
