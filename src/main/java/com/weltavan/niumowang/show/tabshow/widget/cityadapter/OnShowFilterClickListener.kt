/*
 * Lets city item providers ask whether a city group is selected and report taps on it.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter

import com.weltavan.module.api.entity.CommonCityEn

interface OnShowFilterClickListener {

    fun isCitySelected(cityList: List<CommonCityEn>?, position: Int): Boolean

    fun onCityClick(cityList: List<CommonCityEn>?)

}
