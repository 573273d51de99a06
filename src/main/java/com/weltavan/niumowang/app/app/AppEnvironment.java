/*
 * A stateless facade marked deprecated. Each method forwards to the AppEnvService singleton and
 * returns its value unchanged; the only exception is getQaEnvName, which reads AppEnvConst. Since
 * it holds no fields, any instance behaves the same, and the two static methods need no instance.
 */
package com.weltavan.niumowang.app.app;

import com.weltavan.module.manager.appenv.AppEnvConst;
import com.weltavan.module.manager.appenv.AppEnvService;

@Deprecated
public class AppEnvironment {
    public String getWeixinOrderProgramPath() {
        return AppEnvService.INSTANCE.getWeixinOrderProgramPath();
    }

    public String getWeixinAssistProgramPath() {
        return AppEnvService.INSTANCE.getWeixinAssistProgramPath();
    }

    public String getWeixinAssistAppId() {
        return AppEnvService.INSTANCE.getWeixinAssistAppId();
    }

    public String getWeixinAssistMiniProgramId() {
        return AppEnvService.INSTANCE.getWeixinAssistMiniProgramId();
    }

    public String getWeixinAssistMiniProgramSharePath() {
        return AppEnvService.INSTANCE.getWeixinAssistMiniProgramSharePath();
    }

    public String getWeixinAssistMiniProgramSource() {
        return AppEnvService.INSTANCE.getWeixinAssistMiniProgramSource();
    }

    public String getLocationUrl() {
        return AppEnvService.INSTANCE.getLocationUrl();
    }

    public String getWeixinMiniProgramPath() {
        return AppEnvService.INSTANCE.getWeixinMiniProgramPath();
    }

    public String getWeixinMiniProgramIdNew() {
        return AppEnvService.INSTANCE.getWeixinMiniProgramIdNew();
    }

    public String getMainDomain() {
        return AppEnvService.INSTANCE.getMainDomain();
    }

    public String getHttpUrlOriginNew() {
        return AppEnvService.INSTANCE.getHttpUrlOriginNew();
    }

    public String getHttpApiOrigin() {
        return AppEnvService.INSTANCE.getHttpApiOrigin();
    }

    public String getQQAppId() {
        return AppEnvService.INSTANCE.getQQAppId();
    }

    public String getQQAppKey() {
        return AppEnvService.INSTANCE.getQQAppKey();
    }

    public String getSinaAppKey() {
        return AppEnvService.INSTANCE.getSinaAppKey();
    }

    public String getSinaAppSecrte() {
        return AppEnvService.INSTANCE.getSinaAppSecrte();
    }

    public String getNmwAppIDNew() {
        return AppEnvService.INSTANCE.getNmwAppIDNew();
    }

    public String getWeixinAppIdNew() {
        return AppEnvService.INSTANCE.getWeixinAppIdNew();
    }

    public String getWeXinAppId() {
        return AppEnvService.INSTANCE.getWeXinAppId();
    }

    public String getHostConfig() {
        return AppEnvService.INSTANCE.getHostConfig();
    }

    public String getVersionForceUpdateUrl() {
        return AppEnvService.INSTANCE.getVersionForceUpdateUrl();
    }

    public String getReactNativeDownloadUrl() {
        return AppEnvService.INSTANCE.getReactNativeDownloadUrl();
    }

    /**
     * Gives the same value as getNmwAppIDNew, since both call AppEnvService's getNmwAppIDNew.
     */
    public String getNmwAppID() {
        return AppEnvService.INSTANCE.getNmwAppIDNew();
    }

    /**
     * Gives the same value as getWeixinMiniProgramIdNew, since both call AppEnvService's
     * getWeixinMiniProgramIdNew.
     */
    public String getWeixinMiniProgramID() {
        return AppEnvService.INSTANCE.getWeixinMiniProgramIdNew();
    }

    public String getWeixinAppSecrte() {
        return AppEnvService.INSTANCE.getWeixinAppSecrte();
    }

    /**
     * Calls the same AppEnvService getter as getWeixinAppSecrte, so the two always agree.
     */
    public String getWeixinAppSecrteNew() {
        return AppEnvService.INSTANCE.getWeixinAppSecrte();
    }

    /**
     * Static, so callers can check the environment without creating an AppEnvironment.
     */
    public static boolean isOnline() {
        return AppEnvService.INSTANCE.isOnline();
    }

    /** The WeChat mini-program environment of the chosen server ("prod" online). */
    public static String getQaEnvName() {
        return AppEnvConst.INSTANCE.getWxMiniEnv();
    }
}
