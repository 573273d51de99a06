/*
 * Builds the request URL for the recent transfer shows list. It fills the site ID, city ID and the
 * inherited paging offset and length into the path, then passes the path through
 * BaseApiHelper.getShowUrl and the base class getUrl.
 */
package com.weltavan.niumowang.transfer.entity.internal;

import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;

public class TransferFilterParam extends BaseFilterParams {

    @Override
    public String generateRequestUrl(SiteEn siteEn) {
        String url = String.format("/site/%s/transfer/recentShows?siteCityOID=%s&offset=%s&length=%s"
                , siteEn.getSiteOID(), siteEn.getSiteCityOID(), offset, length);

        return super.getUrl(BaseApiHelper.getShowUrl(url));
    }

}
