/*
 * A member-benefits panel that lists coupon, point and member-right rows in a RecyclerView backed
 * by one EBMemberRightAdapter. Each time the order data changes, updateByServiceFee rebuilds the
 * whole row list from an IEnsureDataProvider. It hands each right to the matching provider object,
 * which turns it into an EBItemInfo. Coupon, point and click state live in the adapter, and the
 * methods here only forward to it. The guarantee getters search the adapter's current rows, so
 * they reflect the latest rebuild.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.api.apiconst.VipLevelEnum
import com.weltavan.module.api.apiconst.VipRightEnum
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.view.lux.LuxShapeBuilder
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn
import com.weltavan.niumowang.order.common.data.entity.OrderEBServiceFeeEn
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewBinding
import com.weltavan.niumowang.order.ensurebuy.view.vipitem.EBDistanceGuaranteeProvider
import com.weltavan.niumowang.order.ensurebuy.view.vipitem.EBItemInfo
import com.weltavan.niumowang.order.ensurebuy.view.vipitem.EBMemberRightAdapter
import com.weltavan.niumowang.order.ensurebuy.view.vipitem.EBOrderServiceFeeDiscountProvider
import com.weltavan.niumowang.order.ensurebuy.view.vipitem.EBPointSpeedProvider
import com.weltavan.niumowang.order.ensurebuy.view.vipitem.EBRefundAllServiceFeeProvider
import com.weltavan.niumowang.order.ensurebuy.vm.IEnsureDataProvider
import java.math.BigDecimal

class EnsureBuyVipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val rightsV2Adapter = EBMemberRightAdapter()
    private var binding: OrderEnsureBuyVipViewBinding? = null
    init {
        binding = OrderEnsureBuyVipViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        binding?.vipV2RecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.vipV2RecyclerView?.adapter = rightsV2Adapter
    }

    /**
     * 展示初始权益数据
     */
    fun setInitData(ensureOrderEn: EnsureOrderV2En?) {
        binding?.vipInfoDesc?.text = "本单可享"
        rightsV2Adapter.setInitData(ensureOrderEn)
        // Both calls pass null, so updateByServiceFee sees no order and leaves only the point row
        // (type 10). The list is built twice, because updateGuaranteeState just delegates to
        // updateByServiceFee.
        updateGuaranteeState(null)
        updateByServiceFee(null)
    }

    /**
     * Maps one right to a row by comparing its name with each VipRightEnum nameKey. The fee-based
     * branches rebuild OrderEBServiceFeeEn from the price items on every call. A null provider
     * still reaches the provider objects, with null arguments and an audience count of 0.
     */
    private fun buildValidItemInfo(dataProvider: IEnsureDataProvider?, rightEn: EnsureBuyMemberRightEn?): EBItemInfo? {
        val name = rightEn?.name
        return if (name == VipRightEnum.ORDER_SERVICE_FEE_DISCOUNT.nameKey) {
            EBOrderServiceFeeDiscountProvider.buildItem(rightEn, OrderEBServiceFeeEn.from(dataProvider?.getPriceItems()))
        } else if (name == VipRightEnum.DISTANCE_GUARANTEE_NORMAL.nameKey || name == VipRightEnum.DISTANCE_GUARANTEE_PLUS.nameKey) {
            EBDistanceGuaranteeProvider.buildItem(rightEn, VipLevelEnum.name2Enum(dataProvider?.getEnsureOrderEn()?.memberLevel?.name), dataProvider?.getSelectInsureEn(),  dataProvider?.getSelectAudienceList()?.size ?: 0, dataProvider?.selectAudienceFamilyEn)
        } else if (name == VipRightEnum.POINT_SPEED.nameKey) {
            EBPointSpeedProvider.buildItem(rightEn, OrderEBServiceFeeEn.from(dataProvider?.getPriceItems()), dataProvider?.getCurrentCouponEn(), dataProvider?.getSelectPointEn())
        } else if (name == VipRightEnum.REFUND_ALL_SERVICE_FEE.nameKey) {
            // Only an exact true for newRefundMemberRightSwitch passes true; a null switch counts
            // as false.
            EBRefundAllServiceFeeProvider.buildItem(rightEn, VipLevelEnum.name2Enum(dataProvider?.getEnsureOrderEn()?.memberLevel?.name), OrderEBServiceFeeEn.from(dataProvider?.getPriceItems()), dataProvider?.selectAudienceFamilyEn, dataProvider?.getEnsureOrderEn()?.newRefundMemberRightSwitch == true)
        } else {
            // A name that matches no known right still gets a row, of type 0, rather than being
            // dropped.
            EBItemInfo(0)
        }.apply {
            this?.rightEn = rightEn
        }
    }

    fun setOnVipRightClickListener(clickListener: EBMemberRightAdapter.OnVipRightClickListener?) {
        rightsV2Adapter.setOnVipRightClickListener(clickListener)
    }

    fun updateGuaranteeState(dataProvider: IEnsureDataProvider?) {
        // A guarantee change is handled by the same full rebuild as a fee change.
        updateByServiceFee(dataProvider)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateByServiceFee(dataProvider: IEnsureDataProvider?) {
        val ensureOrderEn = dataProvider?.getEnsureOrderEn()
        val data = ArrayList<EBItemInfo>()
        // 11: coupon item, 10: point item
        if(ensureOrderEn?.supportCoupon== true) {
            data.add(EBItemInfo(11))
        }
        data.add(EBItemInfo(10))
        ensureOrderEn?.let {
            it.memberRights?.forEach {
                val ebItemInfo = buildValidItemInfo(dataProvider, it)
                // Rows that a provider returns as null are skipped.
                if (ebItemInfo == null) return@forEach
                data.add(ebItemInfo)
            }
        }

        // All rows are replaced at once, in the order coupon, point, then the rights in
        // memberRights order.
        rightsV2Adapter.setNewInstance(data)

    }



    fun getGuaranteeQty(selectInsure: GuaranteeDistanceLevelEn?): Int {
        var result = 0
        // Looks up the guarantee row for the selected level among the rows currently shown; with
        // no match, the result is 0.
        result = EBDistanceGuaranteeProvider.findTargetItemInfo(rightsV2Adapter.data, selectInsure)?.guaranteeRightSize ?: 0
        return result
    }

    fun getGuaranteeAmount(selectInsure: GuaranteeDistanceLevelEn?): BigDecimal? {
        var result:BigDecimal?= null
        // Uses the same lookup as getGuaranteeQty, but a missing row gives null instead of zero.
        result = EBDistanceGuaranteeProvider.findTargetItemInfo(rightsV2Adapter.data, selectInsure)?.guaranteeDiscountAmount
        return result
    }

    fun getCurrentCouponEn(): CouponEn? {
        return rightsV2Adapter.getCurrentCouponEn()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCouponEn(couponEn: CouponEn?, maxAvailableCouponCount:Int) {
        rightsV2Adapter.setCouponEn(couponEn, maxAvailableCouponCount)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setPointEn(pointEn: OrderAvailablePointEn?) {
        rightsV2Adapter.setPointEn(pointEn)
    }

    fun getSelectPointEn(): OrderAvailablePointEn? {
        return rightsV2Adapter.getSelectPointEn()
    }



    private fun setVipLayoutColor(view: View?, bgColor: Int) {
        view ?: return
        // Sets a rounded rectangle of bgColor with a 4 dp corner radius as the background; a null
        // view is ignored.
        ViewCompat.setBackground(view, LuxShapeBuilder().setColor(bgColor).setCornerRadius(radius = 4.dp2px_f).build())
    }

    companion object
}
