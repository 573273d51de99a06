/*
 * Contract for two flags that decide which static seat-map form is shown.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.helper

interface ISelectSeatStateProvider {
    //是否显示H5 Svg静态图
    fun showH5Svg(): Boolean

    //是否显示原生Svg静态图
    fun showStaticImage(): Boolean
}
