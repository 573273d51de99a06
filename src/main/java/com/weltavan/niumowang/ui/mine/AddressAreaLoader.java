package com.weltavan.niumowang.ui.mine;

import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.network.BaseApiHelper;

/**
 * Requests one level of the address areas: the provinces, or the areas under one area code.
 */
final class AddressAreaLoader {

    private static VolleyNetClient netClient;

    private AddressAreaLoader() {
    }

    /**
     * The areas under the given code (a province's cities, a city's districts).
     */
    static String childrenUrl(int code) {
        return BaseApiHelper.getUserUrl("/pub/v1/areas/" + code + "/children");
    }

    /**
     * An empty url loads the provinces.
     */
    static void load(String url, AddressAreaCallback callback) {
        if (StringUtils.isEmpty(url)) {
            url = BaseApiHelper.getUserUrl("/pub/v1/areas");
        }
        if (netClient == null) {
            netClient = new VolleyNetClient(NMWAppHelper.getContext());
        }
        netClient.get(url, callback);
    }
}
