/*
 * Builds the presale-shows request path from the site's ID and city ID plus this filter's paging
 * offset and length.
 */
package com.weltavan.niumowang.show.entity.internal;

import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;

public class ShowPresaleFilterParam extends ShowFilterParam{

    @Override
    public String generateRequestUrl(SiteEn siteEn) {
        // With %s, a null site ID or city ID lands in the path as the text null.
        String urlStr = String.format("/pub/presale_shows?siteOID=%s&siteCityOID=%s&offset=%s&length=%s",
                siteEn.getSiteOID(),
                siteEn.getSiteCityOID(),
                offset,
                length);
        urlStr = BaseApiHelper.getShowUrl(urlStr);
        return getUrl(urlStr);
    }
}
