/*
 * Holds one show's listing data as an immutable value with all-nullable fields, which can be
 * passed between Android components as Parcelable or Serializable. Derived properties turn imgUrl
 * into a poster URL, and turn showStatus into a status icon and a title prefix by matching it
 * case-insensitively against ShowStatusEnum keys. mergeTrackBaseInfo copies identifying fields
 * into a JSONObject the caller supplies for tracking.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import com.weltavan.module.api.apiconst.ShowStatusEnum
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.entity.api.PriceInfoEn
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.app.helper.HttpUrlHelper
import com.weltavan.niumowang.app.helper.PosterImageHelper
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.io.Serializable

@Parcelize
data class ShowV2En(
        val showId: String? = null,
        val showName: String? = null,
        val venueName: String? = null,
        val recommendRemark: String? = null,
        val showType: TypeEn? = null,
        val showTypeDisplayName: String? = null,
        val subShowType: String? = null,
        val showState: String? = null,
        val showStatusDisplayName: String? = null,
        val showPosterUrl: String? = null,
        val imgUrl: String? = null,
        val showDate: String? = null,
        val showCity: String? = null,
        val cityName: String? = null,
        val showSite: String? = null,
        val itemSortType: String? = null,
        val displayDiscount: Boolean? = null,
        val displayPrice: Boolean? = null,
        val priceInfo: PriceInfoEn? = null,
        val discountInfo: DiscountInfoEn? = null,
        val tags: List<ShowFilterType>? = null,
        val showSupplierNote: String? = null,
        val showStatus: String? = null
) : Parcelable, Serializable {

    companion object {
        const val STATE_HOT_SALE: String = "HOT_SALE"
        const val STATE_NOT_SALE: String = "NOT_SALE"
        const val STATE_NO_TICKET: String = "NO_TICKET"
    }

    // 根据 imgUrl 计算内拼的图片url
    val posterNormalUrl: String?
        get() {
            // A null imgUrl is decoded as an empty string, and a null decode result also falls
            // back to empty, so getPosterUrl never receives null.
            val posterUrlConvert = HttpUrlHelper.decodingUrl(this.imgUrl?:"") ?: ""
            return PosterImageHelper.getPosterUrl(posterUrlConvert, PosterImageHelper.POSTER.ORIGIN)
        }

    /**
     * Gives a drawable resource id: COMPLETED maps to the completed icon, DISABLED and CANCELED
     * share the disabled icon, and any other or null showStatus gives null.
     */
    val iconByShowStatus: Int?
        get() {
            return if (ShowStatusEnum.COMPLETED.nameKey.equals(this.showStatus, ignoreCase = true)) {
                R.drawable.app_show_status_icon_comleted
            } else if (ShowStatusEnum.DISABLED.nameKey.equals(this.showStatus, ignoreCase = true) || ShowStatusEnum.CANCELED.nameKey.equals(this.showStatus, ignoreCase = true)) {
                R.drawable.app_show_status_icon_disabled
            } else {
                null
            }
        }

    val prefixName: String
        get() {
            // For example, a showStatus equal to CANCELED's nameKey in any letter case yields the
            // canceled label ending in " | ", while a null or unmatched status yields an empty
            // string.
            return if (ShowStatusEnum.COMPLETED.nameKey.equals(this.showStatus, ignoreCase = true)) {
                "已结束 | "
            } else if (ShowStatusEnum.CANCELED.nameKey.equals(this.showStatus, ignoreCase = true)) {
                "已取消 | "
            } else if (ShowStatusEnum.DISABLED.nameKey.equals(this.showStatus, ignoreCase = true)) {
                "未上架 | "
            } else ""
        }

    /**
     * Fills the given object in place; in org.json, putting a null value removes that key, so a
     * null showId or showName leaves no entry.
     */
    fun mergeTrackBaseInfo(jsonObject: JSONObject) {
        jsonObject.put("showOID", this.showId)
        // The showType keys are written only when showType is non-null, and inside run, this
        // refers to the TypeEn rather than the show.
        this.showType?.run {
            jsonObject.put("showType", this.code)
            jsonObject.put("showType_displayName", this.displayName)
        }
        jsonObject.put("showName", this.showName)
    }

}
