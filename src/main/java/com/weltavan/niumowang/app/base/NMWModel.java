package com.weltavan.niumowang.app.base;

import android.content.Context;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.niumowang.app.entity.api.SiteEn;

public class NMWModel implements IBaseModel {
    protected final String TAG = getClass().getSimpleName();
    /**
     * The old Volley client the models send their requests through.
     */
    protected VolleyNetClient netClient;

    public NMWModel(Context context) {
        // A model made without a context has no client.
        if (context != null) {
            netClient = new VolleyNetClient(context);
        }
    }

    /**
     * Set once cancelHttpRequest has run; later answers can then be dropped.
     */
    private boolean cancelHttpRequest = false;

    @Override
    public void cancelHttpRequest() {
        cancelHttpRequest = true;
    }

    public boolean isCancelHttpRequest() {
        return cancelHttpRequest;
    }

    /**
     * Reads the current site from SitePureManager on every call; nothing is cached here.
     */
    public SiteEn getSiteEn(){
        return SitePureManager.Companion.getInstance().getCurrentSiteEn();
    }
}
