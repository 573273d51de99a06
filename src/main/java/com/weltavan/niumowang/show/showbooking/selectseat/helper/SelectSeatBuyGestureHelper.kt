/*
 * Drives a panel (mSecondTopView) whose height the user drags between three resting heights (min
 * near the top view, normal, and max near the root's bottom), then snaps it to one of them in a
 * ten-frame animation. Touch events on registered views resize the panel directly; on release the
 * drag direction picks the target, while moveToTop, moveToBottom and moveToNormal pick it by call.
 * Each frame re-measures the three heights from the live view and screen sizes. Progress between
 * min and normal, arrival at a resting height and gesture toggles go to one MoveListener.
 * initGestureState sets the starting height and the first-view sizes.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.px2dp
import com.weltavan.module.utils.lux.LuxScreenUtil
import kotlin.math.max
import kotlin.math.min

class SelectSeatBuyGestureHelper(
    private val mRootView: View
    , private val mFirstTopView: View
    , private val mFirstContentView: WebView
    , private val mFirstImageView: View
    , private val mSecondTopView: View
) {
    /**
     * Panel height in pixels as last applied; touch drags clamp it to min..max, but an animation's
     * last frame writes its target directly.
     */
    private var mCurrHeight: Int = 0
    /**
     * Null until the first measure; the next measure compares against it to decide whether to log.
     */
    private var mFirstTopViewHeight: Int? = null
    private var mCaseMaxHeight: Int = 0
    private var mCaseNormalHeight: Int = 0
    private var mCaseMinHeight: Int = 0
    /**
     * 0 when no move has happened since the last release; otherwise MOVE_UP or MOVE_DOWN from the
     * latest ACTION_MOVE.
     */
    private var mGestureDirection: Int = 0
    //是否启用手势[默认可以处理手势]
    private var isEnableGesture: Boolean = true
    //回调监听
    private var moveListener: MoveListener? = null
    //当前是否正在手势动画中
    private var isAnimNow: Boolean = false

    //webView显示h5Svg时正常情况下的高度
    private val webViewNormalHeight:Int get() = if (isBottomNow) mCaseMaxHeight - (mFirstTopViewHeight ?: 0) else mCaseNormalHeight - (mFirstTopViewHeight ?: 0)

    //webView显示图片静态图时出于重叠的问题处理,直接显示图片时的高度
    private val webStaticImageHeight:Int get() = mCaseNormalHeight - (mFirstTopViewHeight ?: 0)
    /**
     * Reads the live measured value, so it changes after each measureViewHeight.
     */
    private val normalHeight:Int
        get() = mCaseNormalHeight

    /**
     * The single pending snap animation; it is posted to mSecondTopView, so cancelling must call
     * removeCallbacks on that same view.
     */
    private var mAnimRunnable: GestureAnimRunnable? = null

    //当前是否为顶部位置
    val isTopNow:Boolean get() = mCurrHeight == mCaseMinHeight

    //当前是否为底部位置
    val isBottomNow:Boolean get() = mCurrHeight == mCaseMaxHeight

    //移动到顶部位置
    fun moveToTop(){
        // Cancel a running snap first, otherwise two runnables would each apply their step every
        // frame.
        if (mAnimRunnable != null) {
            mSecondTopView.removeCallbacks(mAnimRunnable!!)
            mAnimRunnable = null
        }
        // Measuring and starting the animation are deferred to a later UI-thread turn via the root
        // view.
        mRootView.post {
            measureViewHeight()
            mAnimRunnable = GestureAnimRunnable(MOVE_TO_TOP)
            mSecondTopView.post(mAnimRunnable)
        }
    }

    //移动到底部位置
    fun moveToBottom(){
        if (mAnimRunnable != null) {
            mSecondTopView.removeCallbacks(mAnimRunnable!!)
            mAnimRunnable = null
        }
        mRootView.post {
            measureViewHeight()
            mAnimRunnable = GestureAnimRunnable(MOVE_TO_BOTTOM)
            mSecondTopView.post(mAnimRunnable)
        }
    }

    //移动到默认时位置
    fun moveToNormal(){
        if (mAnimRunnable != null) {
            mSecondTopView.removeCallbacks(mAnimRunnable!!)
            mAnimRunnable = null
        }
        // Unlike the top and bottom moves this posts at once and does not measure; the runnable's
        // constructor uses the heights from the last measure.
        mAnimRunnable = GestureAnimRunnable(MOVE_TO_NORMAL)
        mSecondTopView.post(mAnimRunnable)
    }

    //设置是否开启手势能力
    fun setEnableGesture(enableGesture: Boolean){
        this.isEnableGesture = enableGesture
        moveListener?.onEnableGestureChange(enableGesture)
    }

    //获取是否开启手势能力
    fun isEnableGesture():Boolean{
        return this.isEnableGesture
    }

    //为手势移动区域增加触摸监听
    fun initTouchListener(mGestureViews: List<View>?){
        if (mGestureViews != null) {
            for (mGestureView in mGestureViews) {
                // All views share one listener instance and therefore one stored start Y.
                mGestureView.setOnTouchListener(gestureTouchListener)
            }
        }
    }

    //手势移动区域的触摸监听
    @SuppressLint("ClickableViewAccessibility")
    private val gestureTouchListener = object : View.OnTouchListener {
        private var mPreviewY: Int = 0
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returning true consumes the touch stream even while gestures are off.
            if (event == null) return true
            if (!isEnableGesture) return true
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mPreviewY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    // mPreviewY is set only on ACTION_DOWN, so this is the offset from the press
                    // point, and it is passed to dragViewsY as-is on each move event.
                    val iDelty = y - mPreviewY
                    if (iDelty != 0) dragViewsY(iDelty, isLastFrame = false)
                    // A zero offset counts as MOVE_UP.
                    mGestureDirection = if (iDelty > 0) MOVE_DOWN else MOVE_UP
                }
                MotionEvent.ACTION_UP -> {
                    // A snap starts only if a move happened since the last release and no
                    // touch-started snap is running; otherwise the panel stays where the drag left
                    // it.
                    if (!isAnimNow && mGestureDirection > 0) {
                        isAnimNow = true
                        mAnimRunnable?.let { mSecondTopView.removeCallbacks(it) }
                        mAnimRunnable = GestureAnimRunnable(mGestureDirection)
                        mSecondTopView.post(mAnimRunnable)
                    }
                    mGestureDirection = 0
                }
                MotionEvent.ACTION_CANCEL->{
                    if (!isAnimNow && mGestureDirection > 0) {
                        isAnimNow = true
                        mAnimRunnable?.let { mSecondTopView.removeCallbacks(it) }
                        mAnimRunnable = GestureAnimRunnable(mGestureDirection)
                        mSecondTopView.post(mAnimRunnable)
                    }
                    mGestureDirection = 0
                }
            }
            return true
        }
    }

    //初始化手势功能信息
    fun initGestureState() {
        // This first pass may use fallback sizes (142dp top view, screen height minus 60dp root)
        // if the views are not laid out yet, so the panel gets a usable height at once.
        measureViewHeight()
        mCurrHeight = mCaseNormalHeight
        requestFirstViewLayout()
        mSecondTopView.layoutParams.height = normalHeight
        mSecondTopView.requestLayout()
        // Re-measures later and resets mCurrHeight to the new normal before animating, so the snap
        // starts from normal.
        mRootView.post {
            measureViewHeight()
            mCurrHeight = mCaseNormalHeight
            moveToNormal()
        }
    }

    //设置第一个页面的高度
    private fun requestFirstViewLayout(){
        // While the panel sits at max the web view takes the max height minus the top view,
        // otherwise the normal height minus the top view.
        mFirstContentView.layoutParams.height = webViewNormalHeight
        mFirstContentView.requestLayout()
        mFirstImageView.layoutParams.height = webStaticImageHeight
        mFirstImageView.requestLayout()
    }

    //测量第二个页面的距离
    private fun measureViewHeight() {
        val dp8px = 8.dp2px
        val screenHeight = LuxScreenUtil.getScreenHeight()
        val originTopViewHeight = mFirstTopViewHeight
        mFirstTopViewHeight = if (mFirstTopView.height > 0) mFirstTopView.height else 142.dp2px
        mCaseMinHeight = mFirstTopViewHeight!! - dp8px
        // Example at 3px per dp: top view 400px, screen 2000x1080 and root 1900px give min = 400 -
        // 24 = 376, normal = 2000 - max(900, 520) = 1100, and max = 1900 - 360 = 1540.
        mCaseNormalHeight = screenHeight - max(300.dp2px, screenHeight - LuxScreenUtil.getScreenWidth() - mFirstTopViewHeight!!)
        mCaseMaxHeight = (if (mRootView.height > 0) mRootView.height else LuxScreenUtil.getScreenHeight() - 60.dp2px) - 120.dp2px
       // Logs only when the top view height changed, so drags that leave it unchanged log nothing.
       if(originTopViewHeight != mFirstTopViewHeight){
           print(
                   "min = ${mCaseMinHeight.px2dp}," +
                           " normal = ${mCaseNormalHeight.px2dp}," +
                           " max = ${mCaseMaxHeight.px2dp}," +
                           " topView = ${mFirstTopViewHeight?.px2dp}"
           )
       }
    }

    //第二个View跟随拖动
    private fun dragViewsY(iDelty: Int, isLastFrame: Boolean, targetHeight:Int = 0) {
        // Measuring on every frame lets min, normal and max follow layout changes mid-drag.
        measureViewHeight()
        var currentHeight = max(min(mCurrHeight + iDelty, mCaseMaxHeight), mCaseMinHeight)
        if (isLastFrame) {
            // The last frame jumps to the exact target, absorbing the remainder lost to integer
            // division in the step; this bypasses the clamp.
            currentHeight = targetHeight
        }
        if(currentHeight == mCurrHeight){
            // An unchanged height means no layout request and no listener calls, including no
            // arrival: moveToNormal while already at normal reports nothing.
            return
        }
        mCurrHeight = currentHeight
        mSecondTopView.layoutParams.height = mCurrHeight
        mSecondTopView.requestLayout()

        val topPublic = mCaseNormalHeight
        // Progress is reported only from min up to 30px below normal. Example: with min 376,
        // normal 1100 and height 738, the result is (738 - 376) / 724 = 0.5.
        if(mCaseMinHeight <= mCurrHeight && mCurrHeight <= topPublic - TOP_BEHAVIOR_DIFF){
            // Kept at least 1 so equal min and normal do not divide by zero.
            val gapValue = max(topPublic - mCaseMinHeight, 1)
            val percentage = (mCurrHeight - mCaseMinHeight) * 1.0F / gapValue
            print("动画执行，百分比 = $percentage, isLastFrame = $isLastFrame")
            moveListener?.onStatusAnim(isEnableGesture, percentage)
        }
        // Touch drags pass the default targetHeight of 0, so arrival is reported only when the
        // height equals that target.
        invokeStatusArrived(mCurrHeight, targetHeight)
    }

    //到达目标高度时回调停靠状态
    private fun invokeStatusArrived(currentHeight: Int, targetHeight: Int){
        if(currentHeight != targetHeight){
            return
        }
        // Checked in the order min, normal, max, so if two heights coincide the earlier status
        // wins; a target matching none gives no callback.
        val status = if(targetHeight == mCaseMinHeight){
            STATUS_FULL
        }else if(targetHeight == mCaseNormalHeight){
            STATUS_NORMAL
        }else if(targetHeight == mCaseMaxHeight){
            STATUS_BOTTOM
        }else 0
        if(status != 0){
            moveListener?.onStatusArrived(isEnableGesture, status)
        }
        print("onStatusArrived status = $status, targetHeight = $targetHeight")
    }

    //手势自动归位动画
    private inner class GestureAnimRunnable(animDirection:Int) : Runnable {
        private var frameCount: Int = 0
        /**
         * Signed per-frame step in pixels; a negative step shrinks the panel toward min.
         */
        private var moveDiff: Int = 0
        private var targetHeight: Int = 0
        init {
            var gestureAnimHint = ""
            // Here maxHeight is the normal height: an upward drag above it stops at normal and
            // below it goes to min, while a downward drag below it stops at normal and at or above
            // it goes to max.
            val maxHeight = normalHeight
            when (animDirection) {
                MOVE_UP -> {
                    if (mCurrHeight < maxHeight) {
                        val totalDiff = (mCurrHeight - mCaseMinHeight)
                        // Example: from 900 to min 376 the step is -(524 / 10) = -52; nine frames
                        // reach 432 and the tenth snaps to 376.
                        moveDiff -= totalDiff / MAX_FRAME
                        this.targetHeight = mCaseMinHeight
                        gestureAnimHint = "上滑手势停顿，移动目标:置顶状态"
                    } else {
                        val totalDiff = (mCurrHeight - maxHeight)
                        moveDiff -= totalDiff / MAX_FRAME
                        this.targetHeight = maxHeight
                        gestureAnimHint = "上滑手势停顿，移动目标:居中状态"
                    }
                }
                MOVE_DOWN -> {
                    if (mCurrHeight < maxHeight) {
                        val totalDiff = (maxHeight - mCurrHeight)
                        moveDiff += totalDiff / MAX_FRAME
                        this.targetHeight = maxHeight
                        gestureAnimHint = "下滑手势停顿，移动目标:居中状态"
                    } else {
                        val totalDiff = (mCaseMaxHeight - mCurrHeight)
                        moveDiff += totalDiff / MAX_FRAME
                        this.targetHeight = mCaseMaxHeight
                        gestureAnimHint = "下滑手势停顿，移动目标:底部状态"
                    }
                }
                MOVE_TO_TOP -> {
                    val totalDiff = (mCaseMinHeight - mCurrHeight)
                    moveDiff += totalDiff / MAX_FRAME
                    targetHeight = mCaseMinHeight
                    gestureAnimHint = "api滑动，移动目标:置顶状态"
                }
                MOVE_TO_BOTTOM -> {
                    val totalDiff = (mCaseMaxHeight - mCurrHeight)
                    moveDiff += totalDiff / MAX_FRAME
                    targetHeight = mCaseMaxHeight
                    gestureAnimHint = "api滑动，移动目标:底部状态"
                }
                MOVE_TO_NORMAL ->{
                    val totalDiff = (maxHeight - mCurrHeight)
                    moveDiff += totalDiff / MAX_FRAME
                    targetHeight = maxHeight
                    gestureAnimHint = "api滑动，移动目标:居中状态"
                }
            }
            print("animDirection = $animDirection, targetHeight = $targetHeight, moveDiff = $moveDiff, gestureAnimHint = $gestureAnimHint")
        }

        /**
         * Each frame applies one step 10ms apart; frame MAX_FRAME lands on the target.
         */
        override fun run() {
            frameCount++
            dragViewsY(moveDiff, frameCount == MAX_FRAME, targetHeight)
            if (frameCount < MAX_FRAME) {
                mSecondTopView.postDelayed(this, 10)
            } else {
                // Clears the touch lock, including after the moveTo calls, and resizes the first
                // view, which reads isBottomNow and so follows where the panel ended.
                isAnimNow = false
                requestFirstViewLayout()
            }
        }
    }

    //移动对应监听
    interface MoveListener{
        //进度回调
        fun onStatusAnim(enableGesture:Boolean, process:Float)
        //移动停止回调
        fun onStatusArrived(enableGesture:Boolean, status:Int)
        //是否开启手势事件
        fun onEnableGestureChange(enableGesture: Boolean)
    }

    //调试日志，当前不输出
    private fun print(msg:String){
    }

    //设置拖动效果对应监听
    fun setMoveListener(moveListener: MoveListener?){
        this.moveListener = moveListener
    }

    /**
     * MOVE_UP and MOVE_DOWN serve as both touch directions and snap kinds; the MOVE_TO values are
     * passed by the moveTo methods.
     */
    companion object {
        private const val MAX_FRAME = 10
        private const val MOVE_UP = 1
        private const val MOVE_DOWN = 2
        //上滑拖动的高度差
        private const val TOP_BEHAVIOR_DIFF = 30

        private const val MOVE_TO_BOTTOM = 3
        private const val MOVE_TO_NORMAL = 4
        private const val MOVE_TO_TOP = 5
        private const val MOVE_TO_FULL = 6

        //最大透明度
        private const val MAX_ALPHA = 0x99

        //停靠状态
        const val STATUS_NONE = 0
        /**
         * Passed to onStatusArrived: bottom at max height, normal at normal height, full at min
         * height.
         */
        const val STATUS_BOTTOM = 1
        const val STATUS_NORMAL = 5
        const val STATUS_FULL = 10
    }
}
