/*
 * Starts the two analytics stacks. The NMWTrackDataApi calls are passed straight through, while
 * initByteDance builds an AppLog InitConfig and starts collection. The ByteDance setup picks an
 * app key by environment, turns off device-identifier collection and encrypts uploads. If a user
 * is already logged in, it then attaches their phone number, visit time and user ID right after
 * start.
 */
package com.weltavan.module.third.track

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.bytedance.applog.encryptor.EncryptorUtil
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.trackdata.channel.ChannelHelper
import com.weltavan.module.MFAccountService
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.module.manager.appenv.AppEnvService
import com.weltavan.niumowang.app.util.DateUtil
import org.json.JSONObject

object MFTrackInitHelper {
    fun initialize(context: Context?, isPrivacyDone: Boolean) {
        NMWTrackDataApi.initialize(context, isPrivacyDone)
    }

    fun delayInit(context: Context?) {
        NMWTrackDataApi.delayInit(context)
    }

    fun initByteDance(context: Context) {
        // Online builds report under one app key and every other environment under the other, so
        // the environment decides which app receives the events.
        val appKey: String = if (AppEnvService.isOnline()) "20009670" else "20009940"
        // 取不到渠道时默认传 default
        val channelInfo = ChannelHelper.getChannelInfo(context)
        // A missing channel info object or a null channel both fall back to "default", so
        // InitConfig always gets a non-null channel.
        val channel = channelInfo?.channel ?: "default"
        // 1、创建 InitConfig.
        val config = InitConfig(appKey, channel)

        // 关闭设备标识采集
        config.setMacEnable(false)
        config.setIccIdEnabled(false)
        config.setImeiEnable(false)
        config.setGaidEnabled(false)
        // 上报数据加密
        config.setEncryptor(EncryptorUtil::encrypt)

        //UriConfig.createByDomain() 第二个参数传 null
        config.setUriConfig(UriConfig.createByDomain("https://gator.volces.com", null))
        config.setAbEnable(true)
        config.setAutoStart(true);

        // 3、开启调试模式
        config.setLogEnable(LLogUtils.logEnable())

        //是否采集曝光数据
        config.setExposureEnabled(true)
        //关闭 abtest 功能
        config.setAbEnable(false)
        //自动采集控制开关，关闭页面浏览和控件点击的自动采集
        config.setAutoTrackEnabled(false)
        // init must run before start(), and both must run before the profile calls below, so the
        // user data goes through a configured AppLog.
        AppLog.init(context, config)
        //开启采集
        AppLog.start()
        if (NMWAppManager.get().isHasLogined) {
            // runCatching swallows any failure here, such as a JSONException from put, so profile
            // setup cannot break startup.
            runCatching {
                val properties = JSONObject()
                properties.put("cellphone", MFAccountService.getCellphone())
                properties.put("lastVisitTime", DateUtil.currentTimeFormat())
                AppLog.profileSet(properties)
                AppLog.setUserUniqueID(MFAccountService.getMtcUserId())
            }
        }
    }
}
