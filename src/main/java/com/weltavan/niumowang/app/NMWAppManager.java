/*
 * Single shared access point that gathers values from other managers. Account state comes from
 * MFAccountService, the site from SitePureManager, properties from PropertyManager, and ids from
 * NMWAppHelper's AppEnvironment. Values are read fresh on each call; only the version name is
 * cached. Several getters choose between an old and a new id set through isAppNew, so their
 * results depend on the loaded properties.
 */
package com.weltavan.niumowang.app;

import android.text.TextUtils;

import com.weltavan.module.MFAccountService;
import com.weltavan.module.manager.location.SitePureManager;
import com.google.gson.Gson;
import com.weltavan.module.manager.property.PropertyFunctionManager;
import com.weltavan.module.manager.property.PropertyInitImpl;
import com.weltavan.module.manager.property.PropertyManager;
import com.weltavan.niumowang.app.entity.api.PropertiesEn;
import com.weltavan.module.utils.compat.PackageCompatUtil;
import com.weltavan.niumowang.app.app.AppEnvironment;
import com.weltavan.niumowang.app.entity.api.SiteEn;

public class NMWAppManager {
    public static final String TAG = "NMWAppManager";
    private NMWAppManager() {
    }

    /**
     * Always returns the old Weixin id. getWeixinAppId below switches between old and new through
     * isAppNew.
     */
    public String getWeiXinAppId() {
        return NMWAppHelper.getAppEnvironment().getWeXinAppId();
    }

    /**
     * The field is volatile, so a thread that sees a non-null reference also sees the fully built
     * object. The unlocked check followed by a locked re-check creates at most one instance.
     */
    static volatile NMWAppManager nmwManager;

    public static NMWAppManager get() {
        if (nmwManager == null) {
            synchronized (NMWAppManager.class) {
                if (nmwManager == null) {
                    nmwManager = new NMWAppManager();
                }
            }
        }
        return nmwManager;
    }

    /**
     * These deprecated methods pass straight through to MFAccountService.INSTANCE and add no
     * logic.
     */
    @Deprecated
    public boolean isHasLogined() {
        return MFAccountService.INSTANCE.isLogin();
    }

    @Deprecated
    public String getLoginUserId() {
        return MFAccountService.INSTANCE.getLoginUserId();
    }

    @Deprecated
    public String getCellphone() {
        return MFAccountService.INSTANCE.getCellphone();
    }

    @Deprecated
    public void logout() {
        MFAccountService.INSTANCE.logout();
    }

    public String getLocationCityOID() {
        return SitePureManager.Companion.getInstance().getCurrentSiteEn().getLocationCityOID();
    }

    public String getSiteCityOID() {
        return SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityOID();
    }

    /**
     * Loads the normal property set only when the current one is empty, then returns the
     * singleton. Every isAppNew call passes through here.
     */
    public PropertyManager getProperties() {
        if (PropertyInitImpl.INSTANCE.isCurrPropertyEmpty()) {
            PropertyInitImpl.INSTANCE.loadNormalProperty();
        }
        return PropertyManager.Companion.getInstance();
    }

    /**
     * The current property set read as the app's PropertiesEn; an empty set gives one with its
     * field defaults.
     */
    public PropertiesEn getPropertiesEn() {
        PropertiesEn propertiesEn = new Gson().fromJson(getProperties().getCurrPropertyJson(), PropertiesEn.class);
        return propertiesEn != null ? propertiesEn : new PropertiesEn();
    }

    public PropertyFunctionManager getFunctionProperty() {
        return PropertyFunctionManager.Companion.getInstance();
    }

    public SiteEn getCurrentSite() {
        return SitePureManager.Companion.getInstance().getCurrentSiteEn();
    }

    private String versionName;

    /**
     * The first call reads the name through NMWAppHelper's Application, so setContext must already
     * have run. Inside the null check versionName is still null, so isEmpty is always true and the
     * fetched name is stored. If that name is null, the lookup repeats on the next call.
     */
    public String getVersionName() {
        if (versionName == null) {
            String vname = PackageCompatUtil.INSTANCE.getVersionName(NMWAppHelper.getContext());
            if (TextUtils.isEmpty(versionName)) {
                versionName = vname;
            }
        }
        return versionName;
    }

    public String getNMWAppID() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        // If the active payment id equals getNmwAppIDNew, this returns the new id. Any other
        // payment id, or none, gives getNmwAppID.
        return isAppNew() ? env.getNmwAppIDNew() : env.getNmwAppID();
    }

    private boolean isAppNew() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        // equals is called on the environment's value, so a null active payment id yields false
        // and the old ids are used.
        return env.getNmwAppIDNew().equals(getProperties().getActivePaymentID());
    }

    public String getShareShowUrl() {
        // Returns a format template, not a finished URL. String.format with one argument replaces
        // %s, so abc gives origin/content/abc.
        return getHttpUrlOrigin() + "/content/%s";
    }

    public String getHttpUrlOrigin() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        // Always returns the new origin and does not consult isAppNew.
        return env.getHttpUrlOriginNew();
    }

    public String getWeixinAppId() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return isAppNew() ? env.getWeixinAppIdNew() : env.getWeXinAppId();
    }

    public String getWeixinAppSecret() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return isAppNew() ? env.getWeixinAppSecrteNew() : env.getWeixinAppSecrte();
    }

    public String getWeixinMiniProgramID() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return isAppNew() ? env.getWeixinMiniProgramIdNew() : env.getWeixinMiniProgramID();
    }

    /**
     * This getter and the Assist getters below read the environment directly, with no old/new
     * switch.
     */
    public String getWeixinMiniProgramPath() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return env.getWeixinMiniProgramPath();
    }

    public String getWeixinAssistProgramPath() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return env.getWeixinAssistProgramPath();
    }

    public String getWeixinAssistAppId() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return env.getWeixinAssistAppId();
    }

    public String getWeixinAssistMiniProgramId() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return env.getWeixinAssistMiniProgramId();
    }

    public String getWeixinAssistMiniProgramSharePath() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return env.getWeixinAssistMiniProgramSharePath();
    }

    public String getWeixinAssistMiniProgramSource() {
        AppEnvironment env = NMWAppHelper.getAppEnvironment();
        return env.getWeixinAssistMiniProgramSource();
    }
}
