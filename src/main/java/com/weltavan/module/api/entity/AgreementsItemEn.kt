/*
 * Holds one agreement's identity, version and content as a mutable record that can be parcelled or
 * serialized, and copies its identifying fields into a tracking JSON object when asked.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import org.json.JSONObject

@Parcelize
data class AgreementsItemEn(
    var agreementOID: String? = null,
    var agreementName: String? = null,
    var agreementVersionName: String? = null,
    var agreementVersionCode: String? = null,
    var agreementContent: String? = null,
    var agreementUrl: String? = null
) : Serializable, Parcelable {
    fun mergeTrackInfo(jsonObject: JSONObject?) {
        // Nothing is written when jsonObject is null; the OID goes under the key agreementId, and
        // content and URL are left out.
        jsonObject?.put("agreementId", agreementOID)
        jsonObject?.put("agreementName", agreementName)
        jsonObject?.put("agreementVersionName", agreementVersionName)
        jsonObject?.put("agreementVersionCode", agreementVersionCode)
    }
}
