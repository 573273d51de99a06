/*
 * Builds the discovery request URL for one site, paging with the offset and length inherited from
 * the base filter parameters.
 */
package com.weltavan.niumowang.home.entity.internal;

import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;

public class DiscoveryFilterParam extends BaseFilterParams {
    @Override
    public String generateRequestUrl(SiteEn siteEn) {
        // The show-host path is passed through the inherited getUrl before being returned.
        return getUrl(BaseApiHelper.getShowUrl(
                String.format("/pub/site/%s/discovery?siteCityOID=%s&offset=%s&length=%s",
                        siteEn.getSiteOID(), siteEn.getSiteCityOID(), offset, length)));
    }
}
