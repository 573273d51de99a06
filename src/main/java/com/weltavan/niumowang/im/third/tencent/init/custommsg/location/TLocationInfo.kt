/*
 * Serializable holder for a shared location parsed from message JSON, where every field is a
 * nullable string, so coordinates stay as text.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.location

import java.io.Serializable

data class TLocationInfo(
    val businessID: String? = null,
    val mapChannel: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val desc: String? = null,
) : Serializable {
    companion object {
        const val CHANNEL_GAODE = "A_MAP"
        const val CHANNEL_GOOGLE = "GOOGLE_MAP"
    }
}
