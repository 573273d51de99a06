/*
 * A serializable result saying whether direct ordering is enabled, with the related order.
 */
package com.weltavan.niumowang.transfer.entity.api

import com.weltavan.niumowang.app.entity.api.OrderEn
import java.io.Serializable

class TransferCheckDirectEn(val enableDirectOrder : Boolean? = false,val orderInfoVO :OrderEn? = null): Serializable
