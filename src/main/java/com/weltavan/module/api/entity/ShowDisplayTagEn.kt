/*
 * Carries display data for one tag: text fields, distance-guarantee levels, highlight strings and
 * service-flow steps. All fields are nullable with null defaults. Because the class is
 * Serializable, ShowGuaranteeDistanceLevelEn must be Serializable too.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class ShowDisplayTagEn(
    val name: String? = null,
    val displayTag: String? = null,
    // 标题
    val title: String? = null,
    //描述
    val desc: String? = null,
    //提示
    val tips: String? = null,
    // 距离保证
    val distanceGuaranteeLevelList: ArrayList<ShowGuaranteeDistanceLevelEn>? = null,
    val highlightList: ArrayList<String>? = null,
    //服务流程集合
    val serviceFlowList: ArrayList<ShowDisplayFlowEn>? = null

) : Serializable {
    /**
     * The class never reads these constants; callers compare tag strings against them.
     */
    companion object {
        //花呗分期标签
         const val TYPE_ALIPAY_PREDICT_FENQI = "AlipayPCreditFenqi"
        //距离保证标签
         const val TYPE_DISTANCE_GUARANTEE = "DistanceGuarantee"
    }
}
