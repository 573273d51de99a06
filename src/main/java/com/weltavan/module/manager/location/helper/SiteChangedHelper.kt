/*
 * Holds back site-change callbacks until the page is visible: construction registers with
 * SitePureManager, onChanged marks data stale, and onResume/onPause toggle visibility. The
 * callback fires only when both flags are set, and the stale flag is cleared when it fires.
 * onDestroy must be called to unregister.
 */
package com.weltavan.module.manager.location.helper

import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.SiteEn

class SiteChangedHelper(private val pageTag: String?) : OnSiteChangeListener {

    private var isNeedRefreshData: Boolean = false
    private var isVisibleForUser: Boolean = false

    init {

        SitePureManager.instance.registerListener(this)
    }

    fun onResume() {

        isVisibleForUser = true
        tryNotifyUpdate()
    }

    fun onPause() {

        isVisibleForUser = false
    }

    fun onDestroy() {

        SitePureManager.instance.unregisterListener(this)
    }

    override fun onChanged(siteEn: SiteEn) {

        this.isNeedRefreshData = true
        tryNotifyUpdate()
    }

    private fun tryNotifyUpdate() {

        LLogUtils.v("pageTag: $pageTag, tryNotifyUpdate: $isNeedRefreshData, $isVisibleForUser;")
        if (isNeedRefreshData && isVisibleForUser) {
            isNeedRefreshData = false
            // Uses the manager's current site rather than onChanged's argument, so several changes
            // while paused yield one call with the site current at that moment.
            onChangedListener?.invoke(SitePureManager.instance.getCurrentSiteEn())
        }
    }

    private var onChangedListener: ((siteEn: SiteEn) -> Unit)? = null

    fun setOnChangedListener(onChangedListener: ((siteEn: SiteEn) -> Unit)?) {
        this.onChangedListener = onChangedListener
    }
}
