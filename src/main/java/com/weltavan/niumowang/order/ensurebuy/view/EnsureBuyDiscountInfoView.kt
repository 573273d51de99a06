/*
 * Shows the order's discount block: a coupon summary, a 摩力值 point toggle and a service-fee list.
 * The hosting code pushes data in through setCouponEn, setPointEn, bindData and
 * setServiceLayoutStatus, and user taps go out to an OnDiscountClickListener. The point choice
 * lives only in pointSelected and is read back through selectPointEn. currentCouponEn keeps the
 * last coupon passed in.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.utils.java.ArrayUtils
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvalablePointEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyDiscountInfoViewBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.OrderServiceFeeBuyAdapter

class EnsureBuyDiscountInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    /**
     * One adapter serves the view for its whole life. setServiceLayoutStatus replaces its rows and
     * does not create a new adapter.
     */
    private val serviceFeeAdapter = OrderServiceFeeBuyAdapter()

    private var binding: OrderEnsureBuyDiscountInfoViewBinding? = null

    init {
        // Inflation must run before the two setup calls because both reach their views through
        // binding. With binding still null they would do nothing.
        binding = OrderEnsureBuyDiscountInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
        initServiceFeeList()
        initClickListeners()
    }

    private fun initServiceFeeList() {
        binding?.serviceFeeRv?.let {
            var layoutManager  = LinearLayoutManager(context)
            // Lets the RecyclerView measure its own size from its rows.
            layoutManager.isAutoMeasureEnabled = true
            it.layoutManager = layoutManager
            it.adapter = serviceFeeAdapter
        }
    }

    private fun initClickListeners() {
        binding?.couponLayout?.setOnClickListener {
            listener?.onCouponClick()
        }
        binding?.pointName?.setOnClickListener {
            listener?.onPointQuestionClick()
        }
        binding?.pointSelectIv?.setOnClickListener {
            // The tap flips the local flag, redraws the text and icon, then reports the new state.
            // The listener receives the current pointEn, which can be null.
            pointSelected = !pointSelected
            updatePointText()
            listener?.onPointSelectChanged(pointEn, pointSelected)
        }
    }

    var currentCouponEn: CouponEn? = null
        /**
         * Only setCouponEn writes this.
         */
        private set

    @JvmName("setCouponEn")
    fun setCouponEn(couponEn: CouponEn?, couponCount: Int) {
        currentCouponEn = couponEn
        // couponCount only matters when couponEn is null.
        updateCouponText(couponEn, couponCount)
    }

    private fun updateCouponText(couponEn: CouponEn?, couponCount: Int) {
        val builder = SpanUtils()
        if (couponEn == null) {
            // With no coupon, a count of 3 shows "3张可用" and a count of 0 shows "没有可用的优惠券".
            if (couponCount > 0) {
                builder.append("${couponCount}张可用")
            } else {
                builder.append("没有可用的优惠券")
            }
        } else {
            // toInt() truncates. A discount of 12.8 shows "-¥12" in the main colour, while a
            // discount of 0.5 becomes 0 and falls through to the no-coupon text ending in "~".
            val discount = couponEn.discount.toInt()
            if (discount > 0) {
                builder.append("-¥$discount").setForegroundColor(res2Color(R.color.AppMainColor))
            } else {
                builder.append("没有可用的优惠券~")
            }
        }
        binding?.couponValue?.text = builder.create()
    }


    /**
     * setPointEn does not reset this flag, so a selection made earlier survives new point data.
     */
    private var pointSelected: Boolean = false
    private var pointEn: OrderAvalablePointEn? = null

    @JvmName("setPointEn")
    fun setPointEn(pointEn: OrderAvalablePointEn?) {
        this.pointEn = pointEn
        updatePointText()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePointText() {
        // A null pointEn counts as unusable.
        val canUse = pointEn?.isPointVisible() ?: false
        if (canUse) {
            //摩力值可用
            val builder = SpanUtils()
            builder.append("使用" + pointEn?.awardPoint + "摩力值 ")
            builder.append("-¥" + pointEn?.amount).setForegroundColor(res2Color(R.color.AppMainColor))
            binding?.pointTv?.text = builder.create()
        } else {
            // State 2 shows the total and the threshold. For example, a total of 50 and a
            // threshold of 100 read "共50摩力值，满100摩力值可用". Any other state, including a null pointEn,
            // shows the no-points text.
            if (pointEn?.awardPointUsageState == 2) {
                binding?.pointTv?.text = ("共" + pointEn?.awardPointTotal + "摩力值，满" + pointEn?.threshold + "摩力值可用")
            } else {
                binding?.pointTv?.text = ("当前没有可用摩力值")
            }
        }
        // The icon follows pointSelected even when the next line hides it because the points
        // cannot be used.
        binding?.pointSelectIv?.setImageResource(if (pointSelected) R.drawable.common_icon_app_selected else R.drawable.common_icon_app_un_selected)
        binding?.pointSelectIv?.let { it.visibleOrGone(canUse) }
    }

    fun bindData(ensureOrderEn: EnsureOrderV2En?) {
        // Only the coupon row's visibility is set here, and a null order hides it.
        binding?.couponLayout.visibleOrGone(ensureOrderEn?.supportCoupon ?: false)
    }

    val selectPointEn: OrderAvalablePointEn?
        get() = if (pointSelected) pointEn else null

    fun setOnDiscountClickListener(listener: OnDiscountClickListener?) {
        // Passing null detaches the listener, after which a point tap only changes the local
        // state.
        this.listener = listener
    }

    private var listener: OnDiscountClickListener? = null

    interface OnDiscountClickListener {
        /**
         * 优惠券
         */
        fun onCouponClick()

        /**
         * 点击提示，文案
         */
        fun onPointQuestionClick()

        /**
         * 摩力值选择状态改变
         */
        fun onPointSelectChanged(pointEn: OrderAvalablePointEn?, isPointUsed: Boolean)
    }

    fun setServiceLayoutStatus(priceDetailList: List<ServiceFeeItemEn>?) {
        // When ArrayUtils.isEmpty reports the list empty, the list and its divider are hidden and
        // the adapter keeps its old rows. Otherwise a new mutable copy from toMutableList() is
        // handed to the adapter.
        if (ArrayUtils.isEmpty(priceDetailList)) {
            binding?.serviceFeeRv?.let { it.visibleOrGone(false) }
            binding?.serviceFeeLine?.let { it.visibleOrGone(false) }
        } else {
            binding?.serviceFeeRv?.let { it.visibleOrGone(true) }
            binding?.serviceFeeLine?.let { it.visibleOrGone(true) }
            serviceFeeAdapter.setNewInstance(priceDetailList?.toMutableList())
        }
    }
}
