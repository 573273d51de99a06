/*
 * Callback contract for handing a SiteEn to an implementing model.
 */
package com.weltavan.niumowang.app.site;

import com.weltavan.niumowang.app.entity.api.SiteEn;

public interface ISiteChangeModel {
    void setSiteEn(SiteEn siteEn);
}
