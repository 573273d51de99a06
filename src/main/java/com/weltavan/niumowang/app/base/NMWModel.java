package com.weltavan.niumowang.app.base;

import android.content.Context;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.niumowang.app.entity.api.SiteEn;

public class NMWModel implements IBaseModel {
    public NMWModel(Context context) {

    }

    @Override
    public void cancelHttpRequest() {

    }

    /**
     * Reads the current site from SitePureManager on every call; nothing is cached here.
     */
    public SiteEn getSiteEn(){
        return SitePureManager.Companion.getInstance().getCurrentSiteEn();
    }
}
