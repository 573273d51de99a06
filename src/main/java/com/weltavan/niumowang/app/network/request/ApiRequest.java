/*
 * Contract for request objects that supply their parameters as a string-keyed map.
 */
package com.weltavan.niumowang.app.network.request;

import java.util.Map;

public interface ApiRequest {

    /**
     *
     * @return 请求参数
     */
    Map<String,Object> getRequestMap();
}
