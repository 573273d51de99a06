/*
 * Parcelable holder for the home banner payload that HomeApi.bannerApp builds with Gson. Every
 * list defaults to null, so any key missing from the response leaves that field null.
 */
package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable
import com.weltavan.niumowang.app.entity.api.BannerEn
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeBannerEn(
    //首页轮播图
    val data: List<BannerEn?>?=null,
    //跑马灯
    val notice: List<BannerEn?>?=null,
    //新闻公告
    val announce: List<BannerEn?>?=null,
    //推广广告
    val spreadAd: List<BannerEn?>?=null,
    //弹层
    val dialogs: List<BannerEn?>?=null,
    //分层图片
    val layers: List<BannerEn?>?=null
) : Parcelable {

}
