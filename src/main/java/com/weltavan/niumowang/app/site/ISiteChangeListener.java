/*
 * Callback that receives the newly selected site whenever the site changes.
 */
package com.weltavan.niumowang.app.site;

import com.weltavan.niumowang.app.entity.api.SiteEn;

/**
 * Site Change Listener
 */
public interface ISiteChangeListener {

    void onSiteChange(SiteEn newSite);
}
