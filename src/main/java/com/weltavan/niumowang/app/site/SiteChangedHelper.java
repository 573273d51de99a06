/*
 * Defers site-change callbacks until the owning screen is visible. Each change sets a pending
 * flag, and the listener fires once, with the current site, when that flag is set and onResume has
 * marked the screen visible. Several changes while paused collapse into one callback. The
 * constructor registers with the site manager, so onDestroy must be called to unregister; the tg
 * argument is not used.
 */
package com.weltavan.niumowang.app.site;

import androidx.annotation.NonNull;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.manager.location.helper.OnSiteChangeListener;
import com.weltavan.niumowang.app.entity.api.SiteEn;

public class SiteChangedHelper implements OnSiteChangeListener {
    public static final String TAG = "SiteChangedHelper";
    boolean isNeedRefreshData;
    /**
     * Starts false, so no callback reaches the listener before the first onResume.
     */
    private boolean isVisiableForUser;
    OnChangedListener onChangedListener;

    public SiteChangedHelper(String tg) {
        SitePureManager.Companion.getInstance().registerListener(this);
    }

    /**
     * 通知更新
     */
    private void tryNotifUpdate() {
        if (isNeedRefreshData && isVisiableForUser) {
            LogUtils.d(TAG,"update-"+onChangedListener);
            // Clearing the flag before notifying means a repeated onResume does not call again
            // without a new change.
            isNeedRefreshData = false;
            if (onChangedListener != null) {
                onChangedListener.onChanged(SitePureManager.Companion.getInstance().getCurrentSiteEn());
            }
        }
    }

    /**
     * 获取站点
     */
    public String getSiteId() {
        return SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityOID();
    }

    /**
     * 获取站点名称
     */
    public String getSiteName() {
        return SitePureManager.Companion.getInstance().getCurrentSiteEn().getName();
    }

    /**
     * 站点变更通知
     */
    @Override
    public void onChanged(@NonNull SiteEn siteEn) {
        isNeedRefreshData = true;
        tryNotifUpdate();

    }

    public void onDestroy() {
        SitePureManager.Companion.getInstance().unregisterListener(this);
    }

    public void onPause() {
        isVisiableForUser = false;
    }

    public void onResume() {
        isVisiableForUser = true;
        tryNotifUpdate();
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public interface OnChangedListener {
        void onChanged(SiteEn siteEn);
    }
}
