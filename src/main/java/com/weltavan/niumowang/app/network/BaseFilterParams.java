/*
 * Holds paging state for list requests and builds request URLs from it. Subclasses supply their
 * query text through getParams. The base getParams returns null, so getUrl then returns baseUrl
 * unchanged.
 */
package com.weltavan.niumowang.app.network;

import com.weltavan.android.utility.utils.CommonUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: <p>biz过滤选项参数基类</p>
 */
public class BaseFilterParams implements Serializable {
    public int offset = 0;
    public int length = 10;

    public String getUrl(String baseUrl) {
        String params = getParams();
        // Null or empty params add nothing, not even a separator.
        if (StringUtils.isNotEmpty(params)) {
            baseUrl += CommonUtils.getUrlSpiltChar(baseUrl);
            baseUrl += params;
        }
        return baseUrl;
    }

    public void refresh(){
        offset = 0;
    }

    /**
     * 获取url参数
     */
    public String getParams() {
        return null;
    }

    public void cacluateOffset(BaseListEn baseEn) {
        if (baseEn != null && baseEn.data != null) {
            // offset becomes the size of the data list in baseEn, or 0 when there is none.
            offset = baseEn.data.size();
        } else {
            offset = 0;
        }
    }

    public void resetOffset() {
        offset = 0;
    }

    public String addOffset() {
        // Example: the defaults give "offset=0&length=10", with no leading separator.
        StringBuilder builder = new StringBuilder();
        builder.append("offset=").append(offset);
        builder.append("&length=").append(length);
        return builder.toString();
    }

    public int getPage() {
        // Example: offset 20 and length 10 give page 2; a length of 0 or less gives 0, which
        // avoids dividing by zero.
        return length > 0 ? offset / length : 0;
    }

    public String generateRequestUrl(SiteEn siteEn) {
        return "";
    }

    public boolean offsetEqualsZero() {
        return offset == 0;
    }
}
