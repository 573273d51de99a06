package com.weltavan.module.manager.property

import com.weltavan.module.manager.property.function.PropertyFunctionJsonEn
import com.weltavan.module.third.gson.GsonUtil

/**
 * 业务开关类属性(同一接口下发)，未加载时开关均为关闭
 */
class PropertyFunctionManager private constructor() {

    @Volatile
    private var property: PropertyFunctionJsonEn? = null

    internal fun update(property: PropertyFunctionJsonEn?) {
        if (property != null) this.property = property
    }

    /**
     * 保障费开关
     */
    val isGuaranteeFeeSwitchOpen: Boolean
        get() = "1" == property?.guaranteeFeeSwitch

    /**
     * 当前属性的 JSON，未加载时为关闭状态的默认值
     */
    fun getPropertyJsonWithDefault(): String? {
        return GsonUtil.toJson(property ?: PropertyFunctionJsonEn(guaranteeFeeSwitch = "0"))
    }

    private object SingletonHolder {
        val instance = PropertyFunctionManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): PropertyFunctionManager = SingletonHolder.instance
    }
}
