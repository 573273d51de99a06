package com.weltavan.module.manager.property

import com.weltavan.module.manager.property.normal.ImageCDNRules
import com.weltavan.module.manager.property.normal.MtsNewWebEn
import com.weltavan.module.manager.property.normal.PropertyDescResEn
import com.weltavan.module.manager.property.normal.PropertyJsonEn
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.ktx.runOnUiThread
import org.json.JSONArray

/**
 * 服务端下发的系统属性(/openapi/system/properties)，由 PropertyInitImpl 加载后 update
 */
class PropertyManager private constructor() {

    @Volatile
    private var property: PropertyJsonEn = PropertyJsonEn()

    /**
     * 当前属性的原始 JSON，未加载时为 null
     */
    @Volatile
    private var currPropertyJson: String? = null

    /**
     * 属性更新后要执行的操作，同一个 key 只保留最后一次注册
     */
    private val listenerMap = LinkedHashMap<String, () -> Unit>()

    fun getCurrPropertyJson(): String? = currPropertyJson

    /**
     * 注册属性变更时的处理；已加载过属性时立即执行一次
     */
    fun register(key: String, listener: () -> Unit) {
        synchronized(listenerMap) { listenerMap[key] = listener }
        if (!currPropertyJson.isNullOrEmpty()) listener.invoke()
    }

    /**
     * 用新的 JSON 替换当前属性；无法解析的 JSON 被忽略
     */
    internal fun update(json: String?): Boolean {
        if (json.isNullOrEmpty()) return false
        val newProperty = GsonUtil.fromJson(json, PropertyJsonEn::class.java) ?: return false
        property = newProperty
        currPropertyJson = json
        val listeners = synchronized(listenerMap) { listenerMap.values.toList() }
        runOnUiThread {
            listeners.forEach {
                try {
                    it.invoke()
                } catch (t: Throwable) {
                    LLogUtils.e("PropertyManager listener", t)
                }
            }
        }
        return true
    }

    fun isEmpty(): Boolean = currPropertyJson.isNullOrEmpty()

    fun getTIMAppKey(): Int = property.TIMAppKey ?: 0

    val timAppSecret: String?
        get() = property.TIMAppSecret

    val amapappKeyAndroid: String?
        get() = property.AMAPAPPKeyAndroid

    val serviceAesKey: String?
        get() = property.serviceAesKey

    val isSupportTransfer: Boolean
        get() = property.supportTransfer == 1

    val isSupportInvite: Boolean
        get() = property.supportInvite == 1

    val isSupportPromotion: Boolean
        get() = property.supportPromotion == 1

    val isSupportMagicPayment: Boolean
        get() = property.supportMagicPayment == 1

    val isEnableGrayMode: Boolean
        get() = property.enableGrayMode == 1

    fun supportOnlineCustomerService(): Boolean = "1" == property.supportOnlineCS

    val imageCdnRules: List<ImageCDNRules>?
        get() = property.imageCDNRules

    val mtsNewWebPageURLs: List<MtsNewWebEn>?
        get() = property.MTSNewWebPageURLs

    val deliveryServiceFeeDescV2: List<PropertyDescResEn>?
        get() = property.deliveryServiceFeeDescV2

    /**
     * 帮抢规则，没有规则或转换失败时为 null
     */
    val seekTicketRules: JSONArray?
        get() {
            val rules = property.seekTicketRules
            if (rules.isNullOrEmpty()) return null
            return try {
                JSONArray(GsonUtil.toJson(rules))
            } catch (e: Exception) {
                null
            }
        }

    /**
     * 按换行拆分的免责声明，没有时为一个空字符串
     */
    val disclaimers: Array<String>
        get() {
            val disclaimer = property.disclaimer
            return if (disclaimer.isNullOrEmpty()) arrayOf("") else disclaimer.split("\n").toTypedArray()
        }

    val customerPhone: String?
        get() = property.customerPhone

    val activePaymentID: String?
        get() = property.activePaymentID

    val payBackTypeBriefDes: String?
        get() = property.payBackTypeBriefDes

    val assistRules: String?
        get() = property.assistRules

    val presaleDisclaimer: String?
        get() = property.presaleDisclaimer

    val transferOrderStatusSuccess: String?
        get() = property.transferOrderStatusSuccess

    val refundCustomerUrl: String?
        get() = property.refundCustomerUrl

    val userAgreementDesc: String
        get() = property.userAgreementDesc ?: ""

    val serviceEnsureContentUrl: String?
        get() = property.serviceEnsureContentUrl

    val grabTicketIllstraction: String?
        get() = property.grabTicketIllstraction

    val grabTicketTimeIllstraction: String?
        get() = property.grabTicketTimeIllstraction

    val awardPointBriefDes: String?
        get() = property.awardPointBriefDes

    val transferTicketProviderTips: String?
        get() = property.transferTicketProviderTips

    /**
     * 票价高于该金额时禁止截屏，未下发时为 0
     */
    val banScreenshotAmount: Int
        get() = property.banScreenshotAmount ?: 0

    val payCancelAlertTitle: String?
        get() = property.payCancelAlertTitle

    val payCancelAlertMessage: String?
        get() = property.payCancelAlertMessage

    val supportRealNameTitle: String?
        get() = property.supportRealNameTitle

    val supportTransferTitle: String?
        get() = property.supportTransferTitle

    val supportChangeTicketTitle: String?
        get() = property.supportChangeTicketTitle

    val supportConditionRefundTitle: String?
        get() = property.supportConditionRefundTitle

    val notSupportRefundTitle: String?
        get() = property.notSupportRefundTitle

    private object SingletonHolder {
        val instance = PropertyManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): PropertyManager = SingletonHolder.instance
    }
}
