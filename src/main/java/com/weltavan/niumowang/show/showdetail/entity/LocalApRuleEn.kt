/*
 * Turns a show's service rules into an ordered list of icon and title pairs, one entry per rule
 * flag that holds, with titles taken from the app-wide properties.
 */
package com.weltavan.niumowang.show.showdetail.entity

import com.weltavan.module.api.entity.ShowApRules
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.show.R

import java.io.Serializable

/**
 * Pairs a drawable resource id with an optional title; Serializable allows a list of these to
 * travel wherever Java serialization is needed.
 */
data class LocalApRuleEn(val iconRes: Int
                         , val textDesc: String? = null) : Serializable {

    companion object {

        /**
         * Builds the icon and title entries for the service rules supported by the show.
         */
        fun apRule2List(showApRules: ShowApRules?): ArrayList<LocalApRuleEn> {

            val properties = NMWAppManager.get().properties
            val iconDescList: ArrayList<LocalApRuleEn> = ArrayList()
            // A null rules object yields an empty list rather than null, so callers can always
            // iterate the result.
            showApRules ?: return iconDescList

            // The checks run in a fixed order, which sets the list order. If supportRealName and
            // supportTransfer both hold, the result is two entries with the same icon, real name
            // first.
            if (showApRules.conditionRefund()) {
                iconDescList.add(LocalApRuleEn(
                        R.drawable.common_service_icon_gantan, properties.supportConditionRefundTitle))
            }

            if (showApRules.noSupportRefund()) {
                iconDescList.add(LocalApRuleEn(R.drawable.common_service_icon_cha, properties.notSupportRefundTitle))
            }

            if (showApRules.supportRealName) {
                iconDescList.add(LocalApRuleEn(R.drawable.common_service_icon_gou, properties.supportRealNameTitle))
            }

            if (showApRules.supportTransfer) {
                iconDescList.add(LocalApRuleEn(R.drawable.common_service_icon_gou, properties.supportTransferTitle))
            }

            if (showApRules.supportChangeTicket) {
                iconDescList.add(LocalApRuleEn(R.drawable.common_service_icon_gou, properties.supportChangeTicketTitle))
            }

            return iconDescList

        }
    }


}
