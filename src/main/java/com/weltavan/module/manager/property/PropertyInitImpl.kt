package com.weltavan.module.manager.property

import com.weltavan.module.api.api.CommonOpenApi
import com.weltavan.module.manager.assets.MFAssetsManager
import com.weltavan.module.manager.property.function.PropertyFunctionJsonEn
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 加载系统属性：先用安装包内的 property_mtl.json 兜底，再按当前城市向服务端请求
 */
object PropertyInitImpl {

    private val httpNet = MFHttpNet(null)
    private val normalLoading = AtomicBoolean(false)
    private val functionLoading = AtomicBoolean(false)

    fun isCurrPropertyEmpty(): Boolean = PropertyManager.getInstance().isEmpty()

    fun loadNormalProperty() {
        if (isCurrPropertyEmpty()) {
            PropertyManager.getInstance().update(MFAssetsManager.instance.readPropertyJson())
        }
        if (!normalLoading.compareAndSet(false, true)) return
        CommonOpenApi.systemProperty(httpNet, object : MFRespListener<String>() {
            override fun onSuccess(bean: String?) {
                normalLoading.set(false)
                val updated = PropertyManager.getInstance().update(bean)
                LLogUtils.v("loadNormalProperty updated = $updated")
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                normalLoading.set(false)
                LLogUtils.e("loadNormalProperty failed: $statusCode $reason")
            }
        })
    }

    fun loadFunctionProperty() {
        if (!functionLoading.compareAndSet(false, true)) return
        CommonOpenApi.systemProperty(httpNet, object : MFRespListener<PropertyFunctionJsonEn>() {
            override fun onSuccess(bean: PropertyFunctionJsonEn?) {
                functionLoading.set(false)
                PropertyFunctionManager.getInstance().update(bean)
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                functionLoading.set(false)
                LLogUtils.e("loadFunctionProperty failed: $statusCode $reason")
            }
        })
    }
}
