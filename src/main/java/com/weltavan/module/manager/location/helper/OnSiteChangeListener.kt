/*
 * Single-method callback receiving a SiteEn, implemented by SiteChangedHelper.
 */
package com.weltavan.module.manager.location.helper

import com.weltavan.niumowang.app.entity.api.SiteEn

interface OnSiteChangeListener {

    fun onChanged(siteEn: SiteEn)
}
