/*
 * Shows a confirmation screen where the user must type a verification code before viewing an entry
 * voucher; the intent supplies the order id, the operation code and the code displayed on screen.
 * onCreate inflates the binding, then initView fills the texts and focuses the code input, and
 * initViewClick wires the input and the confirm button. Confirming sends the order id and typed
 * code through OrderApi.fulUpdateScrape. On success it routes to the React voucher module and
 * closes; on failure it may fetch a fresh code through refreshMessageCode and refocuses the input.
 * Both requests share httpNet, which onDestroy cancels.
 */
package com.weltavan.niumowang.order.et3verify

import android.os.Bundle
import android.widget.EditText
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.api.entity.OrderFulfillmentV4En
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.keyboard.KeyboardUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.custom.VerifyCodeView
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.common.data.entity.UpdateScrapeV3En
import com.weltavan.niumowang.order.databinding.OrderActivityEticketV3VerifyBinding
import mf.common.res.R

/**
 * 3.0 电子票查看凭证验证
 */
@Route(value = ["e_ticket_verify_v3"])
class ETicketV3VerifyActivity : MFV2Activity() {
    /**
     * Shared by both requests so that the single cancelAll in onDestroy covers any still pending.
     */
    private var httpNet: MFHttpNet = MFHttpNet(null)

    /**
     * Read from the intent in initView and sent with both the scrape update and the fulfillment
     * detail request; it stays null if the extra is absent.
     */
    var orderId: String? = null
    private var orderOperateCode: String? = null
    /**
     * Assigned in onCreate after inflation; every access goes through safe calls, so view updates
     * before that assignment are skipped.
     */
    var binding: OrderActivityEticketV3VerifyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding1 = OrderActivityEticketV3VerifyBinding.inflate(layoutInflater)
        setContentView(binding1.root)
        LuxStatusBarHelper.translucent(this)
        // Assigned before initView and initViewClick run, since both reach the views only through
        // this field.
        binding = binding1

        initView()
        initViewClick()
        initData()
    }

    private fun initView() {
        // The code is only displayed here, never compared locally; the typed value is judged by
        // the server's response.
        val messageCode = intent?.getStringExtra("messageCode")
        orderId = intent?.getStringExtra("orderId")
        orderOperateCode = intent?.getStringExtra("orderOperateCode")
        binding?.verifySubTitle?.text = "确认查看凭证？"
        val previewSp = SpanUtils()
        previewSp.append("查看凭证后，")
        // The color and bold calls are chained on this append, so the warning phrase stands out
        // from the plain text on either side.
        previewSp.append("不再支持转退权益").setForegroundColor(res2Color(R.color.color_FF1D41)).setBold()
        previewSp.append("。如果由于您的操作不当导致信息泄露，平台将无法保证您的入场权益，请妥善保管您的入场凭证。")
        binding?.verifyDesc?.text = previewSp.create()

        // The same method is reused by refreshMessageCode, so a reissued code replaces the line
        // built here.
        refreshCodeView(messageCode)
        binding?.verifySure?.text = "确认查看凭证"

        // Focus is requested before the keyboard is shown so typed digits land in the code view.
        binding?.verifyCodeView?.requestFocus()
        KeyboardUtil.showKeyboard(binding?.verifyCodeView)
    }

    /**
     * Rebuilds the whole info line on each call; a null code yields the prompt followed by
     * nothing.
     */
    private fun refreshCodeView(messageCode: String?) {
        val verifySp = SpanUtils()
        verifySp.append("请您输入验证码查看凭证，验证码：")
        verifySp.append(messageCode ?: "").setForegroundColor(res2Color(R.color.color_333333))
        binding?.verifyInfo?.text = verifySp.create()
    }

    private fun initViewClick() {
        binding?.verifyCodeView?.setOnPutCodeListener(object : VerifyCodeView.OnPutCodeListener {
            // Only hides the keyboard once all digits are in; submission still waits for the
            // confirm button.
            override fun onComplete(content: String) {
                binding?.verifyCodeView?.let { KeyboardUtil.hideKeyboard(it) }
            }

            override fun onPutCode() {
            }

            override fun onClick(editText: EditText?, index: Int) {
                binding?.verifyCodeView?.refocusWhenInput()?.let { KeyboardUtil.showKeyboard(it) }
            }
        })
        binding?.verifySure?.setOnClickListener { view ->
            Tracker.onClick(view)
            // Sent as is, even if incomplete or null; the server response decides between the
            // success and failure paths.
            val code = binding?.verifyCodeView?.completeText
            OrderApi.fulUpdateScrape(httpNet, orderId, code,
                object : MFRespListener<UpdateScrapeV3En>() {
                    override fun onSuccess(t: UpdateScrapeV3En?) {
                        val bundle = Bundle()
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderOperationCode", orderOperateCode);
                        // The voucher page opens in the React container with the order id and
                        // operation code, then this screen finishes so Back does not return to
                        // code entry.
                        Router.build("app_react")
                            .with("module", "order_fulfill_et_voucher_v4")
                            .with("properties", bundle)
                            .go(this@ETicketV3VerifyActivity)
                        finish()
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        // For this status a new code is fetched and shown and the user is asked to
                        // enter it again; any other status just shows the server's reason.
                        if (statusCode == 12512005) {
                            refreshMessageCode()
                            LuxToast.showToast("请重新输入验证码")
                        } else {
                            LuxToast.showToast(reason)
                        }
                        // Runs after every failure so the user can retype without tapping the
                        // input first.
                        binding?.verifyCodeView?.refocusWhenInput()?.let { KeyboardUtil.showKeyboard(it) }
                    }
                }
            )
        }
    }

    /**
     * Reloads the fulfillment detail for this order and operation code and uses only its msgCode
     * to redraw the displayed code; on failure the old code stays on screen and the reason is
     * shown.
     */
    internal fun refreshMessageCode() {
        CommonOrderApi.getFulfillmentDetailByIdV4(httpNet, orderId, orderOperateCode,
            object : MFRespListener<OrderFulfillmentV4En>() {
                override fun onSuccess(data: OrderFulfillmentV4En?) {
                    refreshCodeView(data?.msgCode)
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    LuxToast.showToast(reason)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels requests still pending on httpNet once the screen is destroyed.
        httpNet.cancelAll()
    }

    private fun initData() {

    }
}
