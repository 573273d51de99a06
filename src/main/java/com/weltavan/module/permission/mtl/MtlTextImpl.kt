/*
 * Maps a permission name to four Chinese prompt texts, each built around the app name passed in.
 * Location, storage, camera and microphone have their own wording. Fine and coarse location share
 * one text, as do read and write storage. Any other permission, null included, gets generic texts
 * built around a name from PermissionCompatUtil.
 */
package com.weltavan.module.permission.mtl

import android.Manifest
import com.weltavan.module.permission.common.CommonTextCallback
import com.weltavan.module.permission.common.CommonTextModel
import com.weltavan.module.permission.common.PermissionCompatUtil

class MtlTextImpl(private val appName: String) : CommonTextCallback {

    /**
     * In each model, the first two texts are a request title and body naming the app, and the last
     * two are a usage-explanation title and body.
     */
    override fun mapping(permission: String?): CommonTextModel {
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                return CommonTextModel(
                    "“${appName}”想查看您的地理位置",
                    "以便您在“${appName}”中定位您所在的城市、推荐城市周边的演出、按距离优先对演出排序以及计算当前位置与演出地址之间的距离",
                    "地理位置权限使用说明",
                    "用于定位您所在的城市、推荐城市周边的演出、按距离优先对演出排序以及计算当前位置与演出地址之间的距离"
                )
            }

            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                return CommonTextModel(
                    "“${appName}”想使用文件存储和访问功能",
                    "以便您在“${appName}”中保存、分享票品凭证等图片",
                    "手机存储使用说明",
                    "便于保存、分享票品凭证"
                )
            }

            Manifest.permission.CAMERA -> {
                return CommonTextModel(
                    "“${appName}”想访问您的相机",
                    "以便您在“${appName}”中意见反馈、演出评价等场景添加图片",
                    "相机权限使用说明",
                    "便于意见反馈、演出评价等场景添加图片"
                )
            }

            Manifest.permission.RECORD_AUDIO -> {
                return CommonTextModel(
                    "“${appName}”想访问您的麦克风",
                    "以便您在“${appName}”中录制音频及发送语音",
                    "麦克风权限使用说明",
                    "便于录制音频及发送语音"
                )
            }

            else -> {
                // Null and unlisted permissions land here, and the converted name fills every
                // generic text.
                val permissionName = PermissionCompatUtil.permissionConvert2Chinese(permission)
                return CommonTextModel(
                    "“${appName}”想使用${permissionName}权限",
                    "以便您在“${appName}”中使用",
                    "${permissionName}权限说明",
                    "用于 ${appName} APP内使用"
                )
            }
        }
    }

}
