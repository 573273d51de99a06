package com.weltavan.module.manager.appenv

import android.net.Uri
import com.weltavan.niumowang.BuildConfig

/**
 * 当前环境的各个域名(接口、H5、配置)以及第三方平台的 id。
 * 设置了 Java 系统属性 niumowang.server(如 "http://127.0.0.1:8123")时，所有域名都指向它；
 * 否则按 AppEnvConst 选出的环境拼出 https 域名。
 */
object AppEnvService {

    private const val SERVER_SETTING = "niumowang.server"
    private const val SCHEME = "https://"

    /**
     * 第三方平台(微信、QQ、微博、小程序)登记的 id 与路径不在源码中，构建正式包时填写
     */
    private const val WEIXIN_APP_ID = ""
    private const val WEIXIN_MINI_PROGRAM_ID = ""
    private const val WEIXIN_MINI_PROGRAM_PATH = ""
    private const val WEIXIN_ORDER_PROGRAM_PATH = ""
    private const val WEIXIN_ASSIST_APP_ID = ""
    private const val WEIXIN_ASSIST_MINI_PROGRAM_ID = ""
    private const val WEIXIN_ASSIST_PROGRAM_PATH = ""
    private const val WEIXIN_ASSIST_MINI_PROGRAM_SHARE_PATH = ""
    private const val WEIXIN_ASSIST_MINI_PROGRAM_SOURCE = ""
    private const val QQ_APP_ID = ""
    private const val QQ_APP_KEY = ""
    private const val SINA_APP_KEY = ""
    private const val SINA_APP_SECRET = ""
    private const val NMW_APP_ID = ""
    private const val WEIXIN_APP_SECRET = ""

    /**
     * 正式包(online 渠道)
     */
    fun isOnline(): Boolean = BuildConfig.FLAVOR == "online"

    /**
     * 本地服务的地址(系统属性 niumowang.server)，未设置时为 null
     */
    private fun localServer(): String? = System.getProperty(SERVER_SETTING)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /**
     * 接口域名
     */
    fun getHttpApiOrigin(): String = localServer() ?: SCHEME + AppEnvConst.getNowEnv().envUrl

    /**
     * H5 域名
     */
    fun getHttpUrlOriginNew(): String = localServer() ?: SCHEME + AppEnvConst.getNowEnv().envWebUrl

    /**
     * 配置文件(地区、升级)所在的域名
     */
    fun getHostConfig(): String = getHttpUrlOriginNew() + "/config"

    /**
     * 省市区数据
     */
    fun getLocationUrl(): String = getHostConfig() + "/location.json"

    /**
     * 强制/可选升级配置
     */
    val versionForceUpdateUrl: String
        get() = getHostConfig() + "/app_version.json"

    /**
     * RN 热更新包的目录，后面接版本名与 .zip
     */
    fun getReactNativeDownloadUrl(): String = getHostConfig() + "/android/rn/"

    /**
     * 主域名：H5 域名去掉第一段(m-qa.a.b -> a.b)；本地服务时为其主机名
     */
    fun getMainDomain(): String {
        val host = Uri.parse(getHttpUrlOriginNew()).host ?: return ""
        if (localServer() != null) return host
        return host.substringAfter('.')
    }

    fun getWeixinAppIdNew(): String = WEIXIN_APP_ID

    fun getWeXinAppId(): String = WEIXIN_APP_ID

    fun getWeixinMiniProgramIdNew(): String = WEIXIN_MINI_PROGRAM_ID

    fun getWeixinMiniProgramPath(): String = WEIXIN_MINI_PROGRAM_PATH

    /**
     * 小程序支付页，格式参数依次为交易号、环境名
     */
    fun getWeixinOrderProgramPath(): String = WEIXIN_ORDER_PROGRAM_PATH

    fun getWeixinAssistAppId(): String = WEIXIN_ASSIST_APP_ID

    fun getWeixinAssistMiniProgramId(): String = WEIXIN_ASSIST_MINI_PROGRAM_ID

    fun getWeixinAssistProgramPath(): String = WEIXIN_ASSIST_PROGRAM_PATH

    fun getWeixinAssistMiniProgramSharePath(): String = WEIXIN_ASSIST_MINI_PROGRAM_SHARE_PATH

    fun getWeixinAssistMiniProgramSource(): String = WEIXIN_ASSIST_MINI_PROGRAM_SOURCE

    fun getQQAppId(): String = QQ_APP_ID

    fun getQQAppKey(): String = QQ_APP_KEY

    fun getSinaAppKey(): String = SINA_APP_KEY

    fun getSinaAppSecrte(): String = SINA_APP_SECRET

    fun getNmwAppIDNew(): String = NMW_APP_ID

    fun getWeixinAppSecrte(): String = WEIXIN_APP_SECRET
}
