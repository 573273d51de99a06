/*
 * Parcelable row model for NounDescDialog, which parcelize lets travel inside the dialog's
 * arguments Bundle. The constructor is private, so rows are built only through the companion
 * factories. Each factory fixes viewItemType and fills only the fields its layout uses.
 */
package com.weltavan.module.commonui.dialog.noun

import android.os.Parcelable
import com.weltavan.module.api.entity.SessionApRuleItemV2
import kotlinx.parcelize.Parcelize

@Parcelize
class NounDescItem private constructor(
    internal val viewItemType: Int = NOUN_TYPE_DEFAULT,
    val title: String? = null,
    val detail: String? = null,
    val iconUrl: String? = null,
    val iconRes: Int? = null,
    val detailTableRule: List<SessionApRuleItemV2>? = null
) : Parcelable {
    companion object {
        /**
         * These type codes are what the dialog adapter's getItemType returns to choose a provider.
         */
        const val NOUN_TYPE_DEFAULT: Int = 0
        const val NOUN_TABLE: Int = 1
        const val NOUN_SINGLE = 2

        fun createDefault(title: String?, detail: String?): NounDescItem {
            return NounDescItem(viewItemType = NOUN_TYPE_DEFAULT, title = title, detail = detail)
        }

        /**
         * An Int icon is taken as a resource id. Any other non-null value is stored through
         * toString as iconUrl, and a null icon leaves both icon fields null.
         */
        fun createDefaultImage(title: String?, detail: String?, icon: Any?): NounDescItem {
            if (icon is Int) {
                return NounDescItem(NOUN_TYPE_DEFAULT, title = title, detail = detail, iconRes = icon)
            } else {
                return NounDescItem(NOUN_TYPE_DEFAULT, title = title, detail = detail, iconUrl = icon?.toString())
            }
        }

        /**
         * Table rows carry their rules in detailTableRule and have no detail text or icon.
         */
        fun createTable(title: String?, tableRule: List<SessionApRuleItemV2>?): NounDescItem {
            return NounDescItem(viewItemType = NOUN_TABLE, title = title, detailTableRule = tableRule)
        }

        /**
         * Single rows have no title, only detail text and one icon, split by the same
         * Int-or-string rule as createDefaultImage.
         */
        fun createSingle(detail: String?, icon: Any?): NounDescItem {
            if (icon is Int) {
                return NounDescItem(NOUN_SINGLE, detail = detail, iconRes = icon)
            } else {
                return NounDescItem(NOUN_SINGLE, detail = detail, iconUrl = icon?.toString())
            }
        }
    }
}
