package com.weltavan.niumowang.im.common.api.entity

import java.io.Serializable

/**
 * IM连接状态
 * @param needConnect 是否需要连接
 **/
data class IMConnect(val needConnect: Boolean = false) : Serializable
