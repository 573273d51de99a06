/*
 * Keeps all ShowFilterParam filter state but points the site request at the discountShows path,
 * filling site OID, site city OID, offset and length, and skips the parent's distance coordinate
 * step.
 */
package com.weltavan.niumowang.show.entity.internal;

import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;

public class DiscountShowFilterParam extends ShowFilterParam {
    public String generateRequestUrl(SiteEn site) {
        String formatPath = String.format("/pub/site/%s/discountShows?siteCityOID=%s&offset=%s&length=%s",
                site.getSiteOID(), site.getSiteCityOID(), offset, length);
        return getUrl(BaseApiHelper.getShowUrl(formatPath));
    }
}
