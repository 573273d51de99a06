/*
 * Renders the membership card of the "mine" tab: a placeholder with dashes when logged out, or the
 * user's point, coupon and favour counts plus an optional VIP area themed by member level.
 * refreshByUserInfo is the entry point. It picks the logged-out, no-level or VIP branch, and for a
 * VIP it calls refreshVipLayout, which sets colours through setVipColor and setProgressColor, then
 * fills the progress bar and calls refreshProgressLabels. That method posts
 * updateMiddleLabelPosition so the middle label is placed only once the label container has a
 * width. All methods share the binding inflated in the constructor, and the click setters attach
 * caller listeners to its sub-views.
 */
package com.weltavan.niumowang.user.tabmine.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.apiconst.VipLevelEnum
import com.weltavan.module.api.entity.CommonEnumEn
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.ktx.safeColor
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.user.common.data.entity.MemberInfo
import com.weltavan.niumowang.user.common.data.entity.UserInfoEn
import com.weltavan.niumowang.user.databinding.UserMineVipCardViewBinding
import java.math.BigDecimal
import java.math.RoundingMode
import mf.common.res.R

class MineVipCardView : FrameLayout {
    /**
     * Multiplier that turns the fractional member progress into the bar's integer progress, so a
     * progress of 0.5 becomes 500.
     */
    private val PROCESS_MAX = 1000 //进度比例换算倍数

    /**
     * Assigned once in the constructor; every access below goes through safe calls, so a missing
     * binding turns each update into a no-op.
     */
    private var binding : UserMineVipCardViewBinding?= null
    /**
     * Only the XML-style two-argument constructor exists; the layout is inflated with
     * attachToParent true, so its views become children of this FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = UserMineVipCardViewBinding.inflate(LayoutInflater.from(context), this@MineVipCardView,true)
    }

    /**
     * Login state is checked before the argument is read, so a non-null user info is ignored when
     * logged out; a null user info while logged in shows zeros and no VIP area.
     */
    fun refreshByUserInfo(userInfoEn: UserInfoEn?){
        if (!MFAccountService.isLogin()){
            //未登录
            binding?.cardTopSpace.visibleOrGone(true)
            binding?.cardBottomLayout?.setBackgroundResource(R.drawable.common_shape_ffffff_r12)
            binding?.cardVipLayout.visibleOrGone(false)
            // Logged-out counts show dashes instead of zeros, and the early return keeps the count
            // code below from overwriting them.
            binding?.pointNum?.text = "-"
            binding?.couponNum?.text = "-"
            binding?.favourNum?.text = "-"
            binding?.pointPassLayout.visibleOrGone(false)
            binding?.bottomSpace.visibleOrGone(false)
            return
        }

        // A missing or unrecognised level name yields null, which falls to the plain card with a
        // fully rounded white background and no VIP area.
        var vipLevel = VipLevelEnum.name2Enum(userInfoEn?.memberInfo?.memberLevel?.name)
        if (vipLevel == null){
            binding?.cardTopSpace.visibleOrGone(true)
            binding?.cardBottomLayout?.setBackgroundResource(R.drawable.common_shape_ffffff_r12)
            binding?.cardVipLayout.visibleOrGone(false)

        }else{
            binding?.cardTopSpace.visibleOrGone(false)
            // With the VIP area shown above, the bottom part takes a background rounded only at
            // the bottom, matching the top-only corners that setVipColor gives the VIP gradient.
            binding?.cardBottomLayout?.setBackgroundResource(R.drawable.common_shape_ffffff_rbottom12)
            binding?.cardVipLayout.visibleOrGone(true)
            refreshVipLayout(vipLevel,userInfoEn?.memberInfo)
        }

        //积分
        binding?.pointNum?.text = ((userInfoEn?.totalAwardPoint ?: 0).toString())
        //优惠券
        binding?.couponNum?.text = (userInfoEn?.couponCount ?: 0).toString()
        //关注
        binding?.favourNum?.text = (userInfoEn?.favourShowCount ?: 0).toString()
        //积分过期
        var hasPointExpiryNotice = !userInfoEn?.pointExpiryNotice.isNullOrEmpty()
        // The layout, text and bottom spacer all follow the same flag, so a null or empty expiry
        // notice hides all three together.
        binding?.pointPassLayout.visibleOrGone(hasPointExpiryNotice)
        binding?.pointPassText.visibleOrGone(hasPointExpiryNotice)
        binding?.pointPassText?.text = userInfoEn?.pointExpiryNotice
        binding?.bottomSpace.visibleOrGone(hasPointExpiryNotice)
    }

    /**
     * Each of the four handled levels sets the same group of views: the gradient, icon and name
     * images, the bar tints, the upgrade text, the rights block and the three progress labels. Any
     * other level value skips theming, but the progress, texts and labels after the when are still
     * updated.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshVipLayout(vipEnum: VipLevelEnum, memberInfo: MemberInfo?){
        //VIP区背景色
        when(vipEnum){
            VipLevelEnum.NORMAL->{
                setVipColor(binding?.vipInfoLayout,"#F2DBCF".safeColor(),"#F4E8E1".safeColor())
                binding?.vipInfoIcon?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_icon_normal)
                binding?.vipInfoName?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_name_normal)
                //进度条颜色
                setProgressColor(binding?.vipProgress,"#D7AE9A".safeColor(),"#79452B".safeColor())
                //升级
                binding?.vipInfoCost?.setTextColor("#79452B".safeColor())
                //会员权益颜色
                binding?.vipRightsLayout?.setBackgroundResource(
                    com.weltavan.niumowang.user.R.drawable.user_mine_vip_rights_bg_normal
                )
                binding?.vipRightsTitle?.setTextColor("#79452B".safeColor())
                binding?.vipRightsArrow?.imageTintList = ColorStateList.valueOf("#79452B".safeColor())
                binding?.vipRightsNum?.setTextColor("#B97A5B".safeColor())
                //进度条文字颜色
                "#79452B".safeColor().let {
                    binding?.vipProgressLeftLabel?.setTextColor(it)
                    binding?.vipProgressMiddleLabel?.setTextColor(it)
                    binding?.vipProgressRightLabel?.setTextColor(it)
                }
            }
            VipLevelEnum.SILVER->{
                setVipColor(binding?.vipInfoLayout,"#DBE2F0".safeColor(),"#E4EAF6".safeColor())
                binding?.vipInfoIcon?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_icon_silver)
                binding?.vipInfoName?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_name_silver)
                //进度条颜色
                setProgressColor(binding?.vipProgress,"#AAB8D4".safeColor(),"#36496F".safeColor())
                //升级
                binding?.vipInfoCost?.setTextColor("#36496F".safeColor())
                //会员权益颜色
                binding?.vipRightsLayout?.setBackgroundResource(
                    com.weltavan.niumowang.user.R.drawable.user_mine_vip_rights_bg_silver
                )
                binding?.vipRightsTitle?.setTextColor("#36496F".safeColor())
                binding?.vipRightsArrow?.imageTintList = ColorStateList.valueOf("#36496F".safeColor())
                binding?.vipRightsNum?.setTextColor("#5975AB".safeColor())
                //进度条文字颜色
                "#36496F".safeColor().let {
                    binding?.vipProgressLeftLabel?.setTextColor(it)
                    binding?.vipProgressMiddleLabel?.setTextColor(it)
                    binding?.vipProgressRightLabel?.setTextColor(it)
                }
            }
            VipLevelEnum.GOLD->{
                setVipColor(binding?.vipInfoLayout,"#FDDBB0".safeColor(),"#F9E9CD".safeColor())
                binding?.vipInfoIcon?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_icon_gold)
                binding?.vipInfoName?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_name_gold)
                //进度条颜色
                setProgressColor(binding?.vipProgress,"#C6A47A".safeColor(),"#634420".safeColor())
                //升级
                binding?.vipInfoCost?.setTextColor("#634420".safeColor())
                //会员权益颜色
                binding?.vipRightsLayout?.setBackgroundResource(
                    com.weltavan.niumowang.user.R.drawable.user_mine_vip_rights_bg_gold
                )
                binding?.vipRightsTitle?.setTextColor("#634420".safeColor())
                binding?.vipRightsArrow?.imageTintList = ColorStateList.valueOf("#634420".safeColor())
                binding?.vipRightsNum?.setTextColor("#93642E".safeColor())
                //进度条文字颜色
                "#634420".safeColor().let {
                    binding?.vipProgressLeftLabel?.setTextColor(it)
                    binding?.vipProgressMiddleLabel?.setTextColor(it)
                    binding?.vipProgressRightLabel?.setTextColor(it)
                }
            }
            VipLevelEnum.DIAMOND->{
                // Diamond is the only theme with a dark gradient, so its progress fill, upgrade
                // text and progress labels use a light colour, while the rights title and arrow
                // stay dark on their own background.
                setVipColor(binding?.vipInfoLayout,"#0F1233".safeColor(),"#242A6B".safeColor())
                binding?.vipInfoIcon?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_icon_diamond)
                binding?.vipInfoName?.load(com.weltavan.niumowang.app.R.drawable.app_mine_vip_name_diamond)
                //进度条颜色
                setProgressColor(binding?.vipProgress,"#848DB3".safeColor(),"#E0E7FE".safeColor())
                //升级
                binding?.vipInfoCost?.setTextColor("#E0E7FE".safeColor())
                //会员权益颜色
                binding?.vipRightsLayout?.setBackgroundResource(
                    com.weltavan.niumowang.user.R.drawable.user_mine_vip_rights_bg_diamond
                )
                binding?.vipRightsTitle?.setTextColor("#2D3472".safeColor())
                binding?.vipRightsArrow?.imageTintList = ColorStateList.valueOf("#2D3472".safeColor())
                binding?.vipRightsNum?.setTextColor("#3750A4".safeColor())
                //进度条文字颜色
                "#E0E7FE".safeColor().let {
                    binding?.vipProgressLeftLabel?.setTextColor(it)
                    binding?.vipProgressMiddleLabel?.setTextColor(it)
                    binding?.vipProgressRightLabel?.setTextColor(it)
                }
            }
            else->{}
        }
        // The progress fraction is scaled by PROCESS_MAX and truncated by toInt, so 0.3759
        // becomes 375 and a missing progress becomes 0.
        binding?.vipProgress?.progress = memberInfo?.progress?.multiply(BigDecimal(PROCESS_MAX))?.toInt() ?: 0
        //升级提示文案
        binding?.vipInfoCost?.text = memberInfo?.upgradeRemind
        //可用权益数量
        binding?.vipRightsNum?.text = "查看${memberInfo?.availableRightCount ?: 0}项权益"
        // 更新进度条进度标签
        refreshProgressLabels(memberInfo)
    }

    /**
     * 刷新进度条三段标签
     * @param memberInfo 会员信息
     */
    @SuppressLint("SetTextI18n")
    private fun refreshProgressLabels(memberInfo: MemberInfo?) {
        // Missing amounts default to zero, so the comparisons below simply fail and hide labels
        // instead of needing null checks.
        val currentThreshold = memberInfo?.currentThresholdAmount ?: BigDecimal.ZERO
        val nextThreshold = memberInfo?.nextThresholdAmount ?: BigDecimal.ZERO
        val currentYearAmount = memberInfo?.currentYearAmount ?: BigDecimal.ZERO
        val nextLevelEnum = memberInfo?.nextLevel

        // 左侧：固定为0
        binding?.vipProgressLeftLabel?.text = "0元"

        // 中间：当前等级阈值（当年消费金额在两阈值之间时显示）
        if (currentYearAmount > currentThreshold
            && currentYearAmount < nextThreshold
            && currentThreshold.compareTo(BigDecimal.ZERO) != 0
            && nextThreshold > BigDecimal.ZERO) {
            // Shown only when this year's amount lies strictly between a non-zero current
            // threshold and a positive next threshold. For example, current 1000, next 5000 and
            // amount 2300 show the current level name, the text of 1000 from safeStringStrip, and
            // "元".
            binding?.vipProgressMiddleLabel?.text = level2Name(memberInfo?.memberLevel)+currentThreshold.safeStringStrip()+"元"
            binding?.vipProgressMiddleLabel.visibleOrGone(true)

            // 更新中间标签位置
            binding?.vipProgressLabelsLayout?.post {
                // Posting waits for the container to be laid out; before layout its width is 0,
                // and updateMiddleLabelPosition would return without moving the label.
                updateMiddleLabelPosition(currentThreshold, nextThreshold)
            }

        } else {
            // 不满足条件时隐藏中间标签
            binding?.vipProgressMiddleLabel.visibleOrGone(false)
            // 恢复默认位置
            binding?.vipProgressMiddleLabel?.translationX = 0f
        }

        // 右侧：下一等级阈值
        if (nextLevelEnum != null && nextThreshold > BigDecimal.ZERO) {
            // Needs both a next level and a positive next threshold, so a member without a next
            // level gets no right label.
            val nextLevelName = level2Name(nextLevelEnum)
            binding?.vipProgressRightLabel?.text = nextLevelName+nextThreshold.safeStringStrip()+"元"
            binding?.vipProgressRightLabel.visibleOrGone(true)
        } else {
            binding?.vipProgressRightLabel.visibleOrGone(false)
        }
    }

    /**
     * 更新中间标签位置
     * 确保居中且不与右侧标签重叠、不超出容器边界
     */
    @SuppressLint("UseKtx")
    private fun updateMiddleLabelPosition(currentThreshold: BigDecimal, nextThreshold: BigDecimal) {
        // Returns quietly when the binding or any of the three views is absent.
        val containerView = binding?.vipProgressLabelsLayout ?: return
        val middleLabel = binding?.vipProgressMiddleLabel ?: return
        val rightLabel = binding?.vipProgressRightLabel ?: return

        val containerWidth = containerView.width
        // A zero width means layout has not happened yet, and the label keeps its current
        // translation.
        if (containerWidth <= 0) return

        // 计算中间标签理论位置
        val progressRatio = if (nextThreshold > BigDecimal.ZERO) {
            (currentThreshold.divide(nextThreshold, 4, RoundingMode.HALF_UP)).toFloat()
        } else {
            0f
        }
        // The threshold ratio is rounded to four places and clamped to 0..1 before scaling. For
        // example, 1000/5000 gives 0.2000, and a 300px container puts the label's centre at 60px,
        // so a 40px label starts at 40.
        val progressWidth = (containerWidth * progressRatio.coerceIn(0f, 1f)).toInt()

        // 测量标签宽度
        middleLabel.measure(0, 0)
        // measure(0, 0) passes UNSPECIFIED specs, so the width is the label's natural text width,
        // not what its parent would allow.
        val middleLabelWidth = middleLabel.measuredWidth


        // 居中位置
        var targetLeft = progressWidth - middleLabelWidth / 2

        // 检查右侧边界
        val isRightVisible = rightLabel.visibility == VISIBLE

        if (isRightVisible) {
            rightLabel.measure(0, 0)
            val rightLabelWidth = rightLabel.measuredWidth
            // Pixel x where the right label begins, less an 8dp gap. For example, a 300px
            // container, an 80px label and 8dp equal to 24px at density 3 give 196.
            val rightStart = containerWidth - rightLabelWidth - 8.dp2px // 右侧标签起始位置（预留8dp间距）

            // Despite its name, labelCenter holds the middle label's right edge. If that edge
            // passes rightStart, the label moves left to end there: with a left of 170 and a width
            // of 40, 210 is past 196, so the left becomes 156.
            val labelCenter = targetLeft + middleLabelWidth
            if (labelCenter > rightStart){
                targetLeft = rightStart - middleLabelWidth
            }
        }

        // 确保不超出左右边界
        targetLeft = targetLeft.coerceAtLeast(0)
        // The right clamp runs last, so it wins if the label is wider than the container, and the
        // left can then go negative.
        targetLeft = targetLeft.coerceAtMost(containerWidth - middleLabelWidth)

        // 使用 translationX 精确定位中间标签
        middleLabel.translationX = targetLeft.toFloat()
    }

    /**
     * A non-empty displayName is used with "会员" removed, so "黄金会员" becomes "黄金". Otherwise the raw
     * level name maps to a fixed Chinese label, and a null or unknown level gives "普通".
     */
    private fun level2Name(levelInfo: CommonEnumEn?):String{
        return if (!levelInfo?.displayName.isNullOrEmpty()){
            levelInfo?.displayName.orEmpty().replace("会员","")
        }else{
            when(levelInfo?.name){
                VipLevelEnum.NORMAL.nameKey->{
                    "普通"
                }
                VipLevelEnum.SILVER.nameKey->{
                    "白银"
                }
                VipLevelEnum.GOLD.nameKey->{
                    "黄金"
                }
                VipLevelEnum.DIAMOND.nameKey->{
                    "钻石"
                }
                else->{
                    "普通"
                }
            }
        }
    }

    private fun setVipColor(view: View?,startColor: Int,endColor:Int){
        if (view == null){
            return
        }
        // Left-to-right gradient from startColor to endColor. cornerRadii takes x/y pairs for the
        // top-left, top-right, bottom-right and bottom-left corners, so only the two top corners
        // are rounded by 12dp.
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor,endColor)).apply {
            val cornerRadius = 12.dp2px_f
            cornerRadii = floatArrayOf(
                cornerRadius,cornerRadius,cornerRadius,cornerRadius,
                0f, 0f, 0f, 0f
            )
        }.run {
            // A new drawable is built on each call, so themes never share a mutable background
            // between refreshes.
            ViewCompat.setBackground(view,this)
        }
    }

    private fun setProgressColor(view: ProgressBar?,bgColor :Int , progressColor: Int){
        if (view == null){
            return
        }
        // Tints are set as single-colour state lists, so the track and the fill keep the same
        // colour in every view state.
        view.progressBackgroundTintList = ColorStateList.valueOf(bgColor)
        view.progressTintList = ColorStateList.valueOf(progressColor)

        val oldProgress = view.progress
        // Stepping the progress through 0 makes the following assignment a real change, so the bar
        // updates its drawable with the new tint even when the value is the same.
        view.progress = 0
        view.progress = oldProgress
    }

    /**
     * Passing null clears the listener; the VIP area only appears for members with a recognised
     * level.
     */
    fun setOnVipClickListener(listener: OnClickListener?){
        binding?.cardVipLayout?.setOnClickListener(listener)
    }

    fun setOnPointClickListener(listener: OnClickListener?){
        // The points area and the expiry-notice row share one handler, so both lead to the same
        // action.
        binding?.pointLayout?.setOnClickListener(listener)
        binding?.pointPassLayout?.setOnClickListener(listener)
    }

    fun setOnCouponClickListener(listener: OnClickListener?){
        binding?.couponLayout?.setOnClickListener(listener)
    }

    fun setOnFavourClickListener(listener: OnClickListener?){
        binding?.favourLayout?.setOnClickListener(listener)
    }
}
