package com.weltavan.niumowang.show.showbooking.selectseat.helper

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.network.convert.MFNetCookies
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.module.webview.MFWebViewClient
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.track.ShowSelectSeatTrackImpl
import com.weltavan.niumowang.show.databinding.ShowActivitySelectSeatBinding
import com.weltavan.niumowang.show.showbooking.selectseat.webhelper.SelectSeatJsInterface
import com.weltavan.niumowang.show.showbooking.selectseat.webhelper.SelectSeatJsListener
import java.util.LinkedList

/**
 * <pre>
 * @desc SelectSeatViewHelper
 *   not responsible for business logic, only handle view logic
 * </pre>
 */
class SelectSeatViewHelper {

    /**
     * Mode switch read by adjustGesture and every handle method: when showH5Svg() is true, actions
     * go to the page through SelectSeatJsInterface, otherwise to jsListener; it stays null until
     * initGesture runs, so every such check reads false before that.
     */
    private var stateProvider: ISelectSeatStateProvider? = null

    /**
     * Created only in initGesture and always called through a safe call, so the move methods and
     * adjustGesture do nothing to gestures before initGesture.
     */
    private var gestureHelper: SelectSeatBuyGestureHelper? = null
    /**
     * One bridge for the helper's lifetime: initWebView binds it to the WebView, unInitWebView and
     * onDestroy unbind it.
     */
    private val jsInterface: SelectSeatJsInterface = SelectSeatJsInterface()
    /**
     * Stored by initSeatJsListener but handed to jsInterface only in checkJsListenerBindToWeb, so
     * a listener set after adjustGesture reaches the web bridge only on the next adjustGesture.
     */
    private var jsListener: SelectSeatJsListener? = null

    /**
     * Reused for each URL build and cleared at the start of loadSeatHtml5Url so keys from a
     * previous load never carry over; values may be null.
     */
    private val webParamMap: MutableMap<String, String?> = mutableMapOf()

    fun initGesture(
        provider: ISelectSeatProvider?,
        binding: ShowActivitySelectSeatBinding?
    ) {
        // Without a binding nothing is set up and stateProvider keeps its old value.
        binding ?: return

        stateProvider = provider

        val interruptList = LinkedList<View>()
        interruptList.add(binding.dragWidgetLayout)
        interruptList.add(binding.seatModeFilterLayout)

        gestureHelper = SelectSeatBuyGestureHelper(
            binding.seatRootLayout,
            binding.showSessionCardView,
            binding.webview,
            binding.seatImageLayout,
            binding.dragTopView
        )

        gestureHelper?.initGestureState()
        gestureHelper?.initTouchListener(interruptList)
        gestureHelper?.setMoveListener(object : SelectSeatBuyGestureHelper.MoveListener {
            override fun onStatusAnim(enableGesture: Boolean, process: Float) {
                // Progress above 0.2 counts as the normal state: 0.15 gives the flat white panel
                // with its top line shown, 0.5 gives the shadow background with the top line
                // hidden, and exactly 0.2 still counts as not normal.
                val normalStatus = process > 0.2

                //动画过程中 有动画逻辑的更新
                if (enableGesture) {
                    //有手势变化 修改样式
                    if (!normalStatus) {
                        binding.showSessionCardView.setBottomBackground(false)
                        binding.dragWidgetTopLine.visibleOrGone(true)
                        binding.dragWidgetLayout.setBackgroundColor(Color.WHITE)
                    } else {
                        binding.showSessionCardView.setBottomBackground(true)
                        binding.dragWidgetTopLine.visibleOrGone(false)
                        binding.dragWidgetLayout.setBackgroundResource(R.drawable.show_select_seat_shadow)
                    }
                } else {
                    //无滑动变化 手势变化
                    binding.showSessionCardView.setBottomBackground(false)
                    binding.dragWidgetTopLine.visibleOrGone(true)
                    binding.dragWidgetLayout.setBackgroundColor(Color.WHITE)
                }
                //手势变化 控制layout样式
                binding.dragWidgetCenterLine.visibleOrGone(enableGesture)
                // Hidden on every animation callback, in every branch.
                binding.backSeatPickCard.visibleOrGone(false)
            }

            override fun onStatusArrived(enableGesture: Boolean, status: Int) {
                // Only status 10 is tracked; all other arrived statuses are ignored.
                if (status == 10) {
                    // 进入选座状态 打点
                    ShowSelectSeatTrackImpl.showFullSeatList(provider)
                }
            }

            override fun onEnableGestureChange(enableGesture: Boolean) {
                //手势样式变化
                binding.dragWidgetCenterLine.visibleOrGone(enableGesture)
            }
        })
    }

    fun adjustGesture(binding: ShowActivitySelectSeatBinding?, staticImage: String?) {
        // Runs before the mode is applied, so the web bridge forwards to jsListener only while H5
        // mode is on and gets null otherwise.
        checkJsListenerBindToWeb()

        when {
            // H5 mode is tested first, so when both showH5Svg and showStaticImage are true the web
            // view wins.
            stateProvider?.showH5Svg() == true -> {
                //使用H5 svg 模式
                binding?.webview?.visibleOrGone(true)
                binding?.seatImageLayout?.visibleOrGone(false)

                gestureHelper?.setEnableGesture(true)
                gestureHelper?.moveToNormal()
            }
            stateProvider?.showStaticImage() == true -> {
                //使用native 图片模式
                binding?.webview?.visibleOrGone(false)
                binding?.seatImageLayout?.visibleOrGone(true)

                binding?.seatImage?.load(staticImage)

                gestureHelper?.setEnableGesture(true)
                gestureHelper?.moveToNormal()
            }
            else -> {
                //都不需要 正常呈现
                binding?.webview?.visibleOrGone(false)
                binding?.seatImageLayout?.visibleOrGone(false)

                // With neither mode, both seat views are hidden, dragging is switched off and the
                // panel is sent to the top.
                gestureHelper?.setEnableGesture(false)
                gestureHelper?.moveToTop()
            }
        }
    }

    fun gestureMoveToBottom() {
        // The check is false both when gestureHelper is null and when it is already at the bottom,
        // so either case is a no-op.
        if (gestureHelper?.isBottomNow == false) {
            gestureHelper?.moveToBottom()
        }
    }

    fun gestureMoveToNormal() {
        // After adjustGesture chose neither mode, gestures are disabled and the panel stays at the
        // top.
        if (gestureHelper?.isEnableGesture() == true) {
            gestureHelper?.moveToNormal()
        }
    }

    fun gestureMoveToTop() {
        if (gestureHelper?.isTopNow == false) {
            gestureHelper?.moveToTop()
        }
    }

    fun initWebView(webView: WebView?) {
        webView ?: return
        initWebViewSetting(webView)
        jsInterface.initJsInterface(webView)
        webView.webViewClient = MFWebViewClient()
    }

    /**
     * Accepts a null WebView and passes it on unchanged.
     */
    fun unInitWebView(webView: WebView?) {
        jsInterface.unInitJsInterface(webView)
    }

    private fun initWebViewSetting(webView: WebView) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val webSettings: WebSettings? = webView.settings
        webSettings?.domStorageEnabled = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.useWideViewPort = true
        webSettings?.javaScriptEnabled = true
        //允许javascript打开新窗口
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings?.mediaPlaybackRequiresUserGesture = false
        // The page gets no file access; JavaScript, DOM storage and auto-opened windows are on.
        webSettings?.allowFileAccess = false
        //支持自适应布局
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //支持缩放
        webSettings?.setSupportZoom(true)
        // Zoom is supported but no on-screen zoom controls are shown.
        webSettings?.builtInZoomControls = false
    }

    fun loadSeatHtml5Url(
        webView: WebView?,
        showId: String?,
        sessionId: String?,
        ticketCount: Int,
        adjacentSeat: Boolean
    ) {
        webParamMap.clear()
        webParamMap["src"] = "android"
        webParamMap["platform"] = "Android"
        webParamMap["ver"] = NMWAppManager.get().versionName
        webParamMap["showId"] = showId
        webParamMap["sessionId"] = sessionId
        // Numbers and flags go out as text, e.g. ticketCount 2 and adjacentSeat true become "2"
        // and "true".
        webParamMap["ticketCount"] = ticketCount.toString()
        webParamMap["adjacentSeat"] = adjacentSeat.toString()
        webParamMap["locationCityOID"] = NMWAppManager.get().locationCityOID
        webParamMap["appToken"] = MFNetCookies.get().getTSessionId()
        webParamMap["accessToken"] = MFNetCookies.get().getAccessToken()
        webParamMap["isApp"] = "1"

        // Every map entry is attached to the seat page address by UrlStringUtils.wrapParams.
        val html5Url = UrlStringUtils.wrapParams(HtmlV2Url.getSeat10(), webParamMap)
        // With a null WebView the URL is still built and logged but nothing loads.
        webView?.let { Tracker.loadUrl(it, html5Url) }
        LLogUtils.v("appBridge loadUrl = $html5Url")
    }

    fun initSeatJsListener(listener: SelectSeatJsListener?) {
        this.jsListener = listener
    }

    fun onDestroy() {
        // Unbinds with no WebView reference.
        jsInterface.unInitJsInterface(null)
    }

    private fun checkJsListenerBindToWeb() {
        val showSvgForWeb = stateProvider?.showH5Svg() == true
        LLogUtils.v("checkJsListenerBindToWeb showH5Svg = $showSvgForWeb")
        if (showSvgForWeb) {
            jsInterface.setOnSeatJsListener(jsListener)
        } else {
            jsInterface.setOnSeatJsListener(null)
        }
    }

    fun handleSeatPlanClick(webView: WebView?, seatPlanId: String?, isCancel: Boolean) {
        //动作分化 有2种情况
        if (stateProvider?.showH5Svg() == true) {
            //1，使用svg 模式知会web 端选中政策
            SelectSeatJsInterface.changeSeatPlan(webView, seatPlanId)
        } else {
            //2，使用native 模式知会native 选中政策
            val planId = if (isCancel) null else seatPlanId
            // isCancel matters only here: cancelling sends a null plan, then tickets are fetched;
            // in H5 mode the plan id is sent as given, even on cancel.
            jsListener?.seatPlanSelectionUpdate(planId)
            // In H5 mode no fetch happens here.
            jsListener?.fetchTickets()
        }
    }

    fun handleCountAdjacentChange(webView: WebView?, count: Int, adjacentSeat: Boolean) {
        if (stateProvider?.showH5Svg() == true) {
            SelectSeatJsInterface.selectTicketCount(webView, count)
            SelectSeatJsInterface.changeAdjacentSeat(webView, adjacentSeat)
        }
        // Unlike plan clicks, tickets are fetched in both modes, after the page is updated in H5
        // mode; in native mode count and adjacency are not passed to the listener here.
        jsListener?.fetchTickets()
    }

    fun handleClearFilterClick(webView: WebView?) {
        //动作分化 有2种情况
        if (stateProvider?.showH5Svg() == true) {
            //1，使用svg 模式知会web 端 选中数量会在web推回修改
            SelectSeatJsInterface.clearSeat(webView)
        } else {
            //2，使用native 模式知会 native 选中数量需要自己修改并调接口
            jsListener?.filterClear()
            // In H5 mode neither clear nor fetch is called on the listener here.
            jsListener?.fetchTickets()
        }
    }

    fun handleSessionCountAdjacentChange(
        webView: WebView?,
        sessionId: String?,
        ticketCount: Int,
        adjacentSeat: Boolean
    ) {
        if (stateProvider?.showH5Svg() == true) {
            SelectSeatJsInterface.selectSessionV3(webView, sessionId, ticketCount, adjacentSeat)
        }
        // Same pattern as the count change: the page is told only in H5 mode, and tickets are
        // fetched in both.
        jsListener?.fetchTickets()
    }

    fun setScreenShotFlags(window: Window?, ticketList: List<SelectSeatPickTicketEn>?) {
        // Prices are converted with toFloat and a null price counts as 0, e.g. prices 380, 1280
        // and null give 1280; a null or empty list gives 0.
        val maxPrice = ticketList?.maxByOrNull { it.price?.toFloat() ?: 0f }
            ?.price
            ?.toFloat()
            ?: 0f
        val banScreenshotAmount = PropertyManager.getInstance().banScreenshotAmount
        LLogUtils.v("SelectSeat setScreenShotFlags maxPrice = $maxPrice, $banScreenshotAmount")
        // Strictly greater: a top price equal to the threshold allows screenshots; with a
        // threshold of 1000 and a top price of 1280 FLAG_SECURE is set, and a later call with
        // cheaper tickets clears it again.
        if (maxPrice > banScreenshotAmount) {
            // 禁止截图和录屏
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            // 允许截图和录屏
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
