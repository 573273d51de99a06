/*
 * Builds lists of NounDescItem rows for ticket-related explanations and shows each list in a
 * NounDescDialog through newInstance(title, list).show(...). Most helpers build their rows at once
 * from fixed text, drawable or string resources, or caller data. showApRulesWithRequest is the
 * exception: ShowApRuleHelper produces the rows and passes them to a callback, and the dialog is
 * created inside that callback. The service-fee rows come from the property manager that the app
 * manager holds.
 */
package com.weltavan.module.commonui.dialog.noun

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.weltavan.module.api.entity.ShowApRuleSession
import com.weltavan.module.commonui.dialog.noun.impl.ShowApRuleHelper
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.utils.lux.res2String
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag

object NounDescDataUtil {

    /**
     * The caller's list is passed through unchanged, and the dialog title is fixed.
     */
    fun showServiceGuaranteeDialog(activity: FragmentActivity?, descList: ArrayList<NounDescItem>?) {
        NounDescDialog.newInstance("服务说明", descList).show(activity?.supportFragmentManager)
    }

    fun showApRulesWithRequest(
        httpNet: MFHttpNet?,
        fragmentManager: FragmentManager?,
        serviceNoteTags: List<ServiceNoteTag>?,
        sessionId: String?,
        ticketForm: String?,
        dialogTitle: String?
    ) {
        // A new helper is made for each call. The tags are set on it before the request starts.
        // The dialog is created only inside the callback, so nothing is shown until the helper
        // calls it with its rows.
        val apRuleHelper = ShowApRuleHelper()
        apRuleHelper.setServiceNoteTags(serviceNoteTags)
        apRuleHelper.requestThenShow(httpNet, sessionId, ticketForm) { itemList ->
            NounDescDialog.newInstance(
                dialogTitle ?: "购买须知",
                itemList
            ).show(fragmentManager)
        }
    }

    fun showBuyTips(fragmentManager: FragmentManager?, apRule: ShowApRuleSession?) {
        // With no rule, no dialog is shown at all, not even an empty one.
        if (apRule == null) return
        val itemList = ArrayList<NounDescItem>()
        // A conditional-refund rule gives two untitled rows: the rule table, then the summary
        // text. A rule with no refund support gives one labelled summary row. If neither check
        // holds, the list stays empty and the dialog still opens with just its title and no rows.
        if (apRule.conditionRefund()) {
            itemList.add(
                NounDescItem.createTable(
                    "",
                    apRule.sessionApRuleItemV2VOs
                )
            )
            itemList.add(NounDescItem.createDefault("", apRule.apRuleSummaryDesc))
        } else if (apRule.noSupportRefund()) {
            itemList.add(
                NounDescItem.createDefault(
                    "不支持转让和退换：",
                    apRule.apRuleSummaryDesc
                )
            )
        }
        NounDescDialog.newInstance("退票规则", itemList).show(fragmentManager)
    }

    /**
     * The single row carries a drawable id, so createDefaultImage stores it as iconRes. The empty
     * dialog title makes NounDescDialog hide its title view.
     */
    fun showOutStockTips(activity: FragmentActivity?) {
        val itemList = ArrayList<NounDescItem>()
        itemList.add(
            NounDescItem.createDefaultImage(
                "暂时缺票",
                "本节目暂时缺票。成功登记后，摩天轮票务将在演出有票后第一时间通知您。",
                R.drawable.show_detail_dialog_out_stock
            )
        )
        NounDescDialog.newInstance("", itemList).show(activity?.supportFragmentManager)
    }

    fun showDaiPaiTips(activity: FragmentActivity?) {
        val itemList = ArrayList<NounDescItem>()
        // This row has no icon and uses the plain default layout type.
        itemList.add(NounDescItem.createDefault("抢票中", "本节目正在抢票中。提交抢票后，有票时将第一时间为您出票。"))
        NounDescDialog.newInstance("", itemList).show(activity?.supportFragmentManager)
    }

    fun showAppointmentTips(activity: FragmentActivity?) {
        val itemList = ArrayList<NounDescItem>()
        itemList.add(
            NounDescItem.createDefaultImage(
                "未开售",
                "你可以设置开售提醒。设置成功后，摩天轮票务将在节目开始预售第一时间短信通知您，让您优先购买。",
                R.drawable.show_detail_dialog_pendding
            )
        )
        NounDescDialog.newInstance("", itemList).show(activity?.supportFragmentManager)
    }

    fun showCancelShowTips(activity: FragmentActivity?) {
        val itemList = ArrayList<NounDescItem>()
        itemList.add(
            NounDescItem.createDefaultImage(
                "节目已取消",
                "本节目主办方因故取消，详情见演出结束内公告，已购买票品的用户，客户将尽快与您联系处理退款",
                R.drawable.show_detail_dialog_cancel
            )
        )
        NounDescDialog.newInstance("", itemList).show(activity?.supportFragmentManager)
    }

    fun showServiceFeeDialog(fragmentManager: FragmentManager?, customTitle: String?) {
        val itemList = ArrayList<NounDescItem>()
        // A null fee list leaves itemList empty, and the dialog still opens. Otherwise each entry
        // becomes one default row, in list order.
        properties.deliveryServiceFeeDescV2?.let { descList ->
            descList.forEach { desc ->
                itemList.add(NounDescItem.createDefault(desc.title, desc.detail))
            }
        }
        // customTitle may be null. The dialog hides its title when the title is null or empty.
        NounDescDialog.newInstance(customTitle, itemList).show(fragmentManager)
    }

    fun showCompensatedFeeData(fragmentManager: FragmentManager?) {
        val itemList = ArrayList<NounDescItem>()
        itemList.add(
            NounDescItem.createDefault(
                "拆单费",
                "您所购买的数量，导致商家库存仅剩一张。由于演出票品的特殊性，剩下的单张门票将增加销售成本，因此供票商家要求额外的补偿费用，即“拆单费”。您可以增加一张购买数量来避免拆单费。"
            )
        )
        NounDescDialog.newInstance("", itemList).show(fragmentManager)
    }

    fun showSupportPickSeat(fragmentManager: FragmentManager?, title: String?) {
        val itemList = ArrayList<NounDescItem>()
        itemList.add(
            NounDescItem.createDefault(
                "选座位购买",
                res2String(R.string.mtl_support_seat_detail)
            )
        )
        NounDescDialog.newInstance(title ?: "票品价格说明", itemList).show(fragmentManager)
    }

    fun showTicketFeatureTips(fragmentManager: FragmentManager?, noteTagList: List<ServiceNoteTag>?) {
        val itemList = ArrayList<NounDescItem>()
        // Each tag becomes one image row. noteImage is passed on as is: an Int is kept as a
        // resource id, and anything else non-null is turned into a string URL.
        noteTagList?.let {
            it.forEach { entity ->
                itemList.add(
                    NounDescItem.createDefaultImage(
                        entity.noteName,
                        entity.noteDesc,
                        entity.noteImage
                    )
                )
            }
        }
        NounDescDialog.newInstance("票品说明", itemList).show(fragmentManager)
    }

    /**
     * The getter reads from the app manager on every access and caches nothing.
     */
    private val properties: PropertyManager
        get() {
            return NMWAppManager.get().properties
        }

}
