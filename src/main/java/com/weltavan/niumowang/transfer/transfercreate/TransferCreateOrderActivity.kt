/*
 * A screen for creating or re-editing a ticket transfer order. onCreate reads the intent into
 * pageInfo, an ITransferPageData that every handler reads and writes as the shared form state,
 * then asks TransferCreateViewModel for preorder data, whose LiveData result fills in the form.
 * Price, count, comments and the uploaded ticket photo are written back into pageInfo as the user
 * edits them. Submit validates the form, then either requests a quick-transfer price for a confirm
 * dialog or shows the normal confirm dialog; both end in doSubmit sending pageInfo. Success closes
 * the transfer screens, and failure code 1100 reloads the preorder after a notice.
 */
package com.weltavan.niumowang.transfer.transfercreate

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.annotation.Route
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.MFModuleManager
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.activityIsDestroyed
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.safeInt
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.network.uploadfile.UploadFileViewModel
import com.weltavan.module.route.info.TransferCreateOrderInitInfo
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.imageselect.ImageSelectManager
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam
import com.weltavan.module.utils.keyboard.KeyboardUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderEn
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderPriceEn
import com.weltavan.niumowang.transfer.databinding.ActivityTransferCreateOrderBinding
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper
import com.weltavan.niumowang.transfer.presenter.TransferSubmitOrderSuccessPresenter
import com.weltavan.niumowang.transfer.transfercreate.data.ITransferPageData
import com.weltavan.niumowang.transfer.transfercreate.data.TransferDataOrderEn
import com.weltavan.niumowang.transfer.transfercreate.data.TransferDataTransferEn
import com.weltavan.niumowang.transfer.transfercreate.dialog.TransferDirectCheckDialog
import com.weltavan.niumowang.transfer.transfercreate.dialog.TransferNormalCheckDialog
import com.weltavan.niumowang.transfer.transfercreate.view.TransferTicketCountView
import com.weltavan.niumowang.transfer.transfercreate.vm.TransferCreateViewModel
import com.weltavan.niumowang.transfer.transferinfo.TransferInfoActivity
import com.weltavan.niumowang.transfer.transferorderdetail.TransferOrderDetailActivity
import com.weltavan.niumowang.transfer.transfersession.TransferSessionActivity
import java.util.concurrent.TimeUnit
import kotlin.math.max

@Route("transfer_order_confirm")
class TransferCreateOrderActivity : MFV2Activity() {
    /**
     * These three are set in onCreate only after intent parsing succeeds; when parsing fails they
     * stay null and every ?. call becomes a no-op.
     */
    private var viewModel: TransferCreateViewModel? = null
    private var uploadFileViewModel: UploadFileViewModel? = null
    private var binding: ActivityTransferCreateOrderBinding? = null
    /**
     * Released in onDestroy.
     */
    private val imageSelectManager = ImageSelectManager()
    /**
     * Keeps a default instance when the intent has no matching extra, so isReQuoteCase is always
     * callable.
     */
    private var initInfo = TransferCreateOrderInitInfo()
    /**
     * Assigned only in parseIntentSuccess; onCreate returns before any view or observer setup when
     * parsing fails, so nothing reads it unset.
     */
    private lateinit var pageInfo: ITransferPageData
    /**
     * Replaced each time an upload or submit starts; the observers dismiss whichever instance is
     * current.
     */
    private var loadingDialog: NMWLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // parseIntentSuccess has already called finish here; returning skips binding so no code
        // touches the unset pageInfo.
        if (!parseIntentSuccess()) {
            return
        }

        binding = ActivityTransferCreateOrderBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(TransferCreateViewModel::class.java)
        uploadFileViewModel = ViewModelProvider(this).get(UploadFileViewModel::class.java)

        setContentView(binding!!.root)
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
        // initView runs before initViewClick, so its prefilled price text does not reach the
        // TextWatcher; that is why initView refreshes the total itself.
        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    // 如果解析不成功，一定要页面finish
    private fun parseIntentSuccess(): Boolean {
        // Optional; a value of another type is ignored and the default initInfo stays.
        intent?.getSerializableExtra("transfer:type")
            ?.let {
                if (it is TransferCreateOrderInitInfo) {
                    initInfo = it
                }
            }
        // The createTransfer extra is checked before the preorder extra, so when both exist the
        // first one wins.
        intent?.getSerializableExtra("transfer:createTransfer")
            ?.let {
                pageInfo = TransferDataTransferEn(it as TransferOrderEn)
                return true
            }
        intent?.getSerializableExtra("transfer:preorder")
            ?.let {
                pageInfo = TransferDataOrderEn(it as OrderEn)
                return true
            }
        // Neither source extra is present, so the page cannot work and is closed.
        finish()
        return false
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Re-quote case: prefills the form from pageInfo and hides the add-photo marker, since a
        // ticket photo URL already exists.
        if (initInfo.isReQuoteCase()) {
            binding?.titleView?.title = "编辑转票"
            binding?.tcoSubmit?.text = "编辑并提交"
            binding?.ticketPhoto?.load(pageInfo.ticketPhotoUrl)
            binding?.ticketPhotoAdd?.visibleOrGone(false)
            binding?.etTicketInfo?.setText(pageInfo.userComments)
            binding?.tcoCountView?.setTicketCount(pageInfo.ticketCount)
            // The float price is truncated for display, e.g. 120.5 shows as 120; a null price
            // leaves the field empty.
            binding?.tcoPriceInput?.setText(pageInfo.unitPrice?.toInt()?.toString() ?: "")
            refreshTotalPriceView()
        }

        // Quick transfer hides the comments and photo sections; checkParamsThenShowDialog reads
        // their visibility to decide which fields are required.
        if (pageInfo.isQuickTransfer) {
            binding?.tcoTransferInfoLayout?.visibleOrGone(false)
            binding?.groupTicketRoot?.visibleOrGone(false)
        } else {
            binding?.tcoTransferInfoLayout?.visibleOrGone(true)
            // 只有不支持电子票是才显示图片
            binding?.groupTicketRoot?.visibleOrGone(pageInfo.isSupportETicket != true)
        }
    }

    private fun loadNewData() {
        // The response arrives through the transferOrderLiveData observer in initObservers.
        viewModel?.requestPreTransferOrder(pageInfo)
    }

    private fun initViewClick() {
        // This button sits in tcoFixedPriceLayout, which refreshPreorderInfo shows only when
        // autoFixedPrice is above 0.
        binding?.tcoFixedPriceAuto?.setOnClickListener {
            binding?.tcoPriceInput?.setText("${pageInfo.autoFixedPrice.toInt()}")
            KeyboardUtil.hideKeyboard(binding?.tcoPriceInput)
        }

        binding?.tcoPriceDelete?.setOnClickListener { binding?.tcoPriceInput?.setText("") }

        binding?.tcoPriceInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The delete button is shown only while the field has text.
                binding?.tcoPriceDelete?.visibleOrGone(!(s == null || s.isEmpty()))
                // Every keystroke writes the parsed price into pageInfo, so the total stays
                // current without a submit.
                val inputValue = s?.toString().safeInt()
                pageInfo.unitPrice = inputValue.toFloat()
                refreshTotalPriceView()
            }

            override fun afterTextChanged(s: Editable?) {
                val inputStr = s?.toString()?.trim() ?: ""
                // 如果0开头，输入框直接去掉0
                if (inputStr.startsWith("0") && inputStr.length > 1) {
                    val newStr = inputStr.substring(1)
                    binding?.tcoPriceInput?.setText(newStr)
                    // Moves the cursor to the end; otherwise it would fall back to the start after
                    // setText.
                    binding?.tcoPriceInput?.setSelection(newStr.length)
                }
            }
        })

        binding?.titleView?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar?) {
            }

            override fun onRightClick(titleBar: TitleBar?) {
                MFModuleManager.launchCustomer(this@TransferCreateOrderActivity, null)
            }
        })
        binding?.flTicketPicture?.setOnClickListener {
            val param = ImageSelectParam()
            // Only one ticket photo is allowed.
            param.setMaxSelectSize(1)
            param.dialogCase = 1
            imageSelectManager.setSelectParam(param)
            imageSelectManager.selectPicture(this)
        }
        // Camera and album results both lead to selectImageOkAndUpload; the album result uses only
        // the first path, and an empty list yields null, which the upload skips.
        imageSelectManager.setOnSelectResultCallback(object : ImageSelectManager.OnSelectResultCallback {
            override fun onCaptureSuccess(imagePath: String?) = selectImageOkAndUpload(imagePath)
            override fun onAlbumSuccess(imagePathList: List<String>) = selectImageOkAndUpload(imagePathList.getOrNull(0))
            override fun onFailure(shouldToast: Boolean?, reason: String?) {
                if (shouldToast == true) {
                    LuxToast.showToast(reason)
                }
            }
        })
        // throttleFirst lets only the first tap in each second through, so fast repeated taps do
        // not open several dialogs or requests.
        binding?.tcoSubmit?.let { submitButton ->
            (submitButton.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        checkParamsThenShowDialog(pageInfo.isQuickTransfer)
                    }).addToComposite()
        }
    }

    /**
     * The checks run in order (protocol, price above 0, comments, photo), and the first failure
     * shows a toast and stops. Price and comments are written into pageInfo even when a later
     * check fails.
     */
    private fun checkParamsThenShowDialog(isQuick: Boolean) {
        // 先检查 服务协议是否勾选
        if (binding?.tcoProtocolView?.isProtocolSelect != true) {
            LuxToast.showToast("您未同意服务协议")
            return
        }
        // 检查 报价金额，要大于0
        val price = binding?.tcoPriceInput?.text?.toString().safeInt()
        pageInfo.unitPrice = price.toFloat()
        if (price <= 0) {
            LuxToast.showToast("请填写您的报价")
            return
        }
        // 检查应该输入的转票信息
        val isTransferInfoVisible = (binding?.tcoTransferInfoLayout?.visibility == View.VISIBLE)
        val userComments = binding?.etTicketInfo?.text?.toString()
        pageInfo.userComments = userComments
        if (isTransferInfoVisible && userComments.isNullOrEmpty()) {
            LuxToast.showToast("请先输入您的票面信息")
            return
        }

        val isTicketRootVisible = (binding?.groupTicketRoot?.visibility == View.VISIBLE)
        // ticketPhotoUrl is set only by the upload success observer, so a local preview alone does
        // not pass this check.
        if (isTicketRootVisible && pageInfo.ticketPhotoUrl.isNullOrEmpty()) {
            LuxToast.showToast("请上传票根信息")
            return
        }

        // The quick path first fetches a price; the confirm dialog opens from the
        // transferPriceEnLiveData observer.
        if (isQuick) {
            viewModel?.requestPreTransferPriceEn(pageInfo)
        } else {
            showNormalCheckDialogThenSubmit()
        }
    }

    private fun selectImageOkAndUpload(imagePath: String?) {
        if (imagePath.isNullOrEmpty()) {
            return
        }
        // The local image shows at once and is replaced by the uploaded URL when the upload
        // succeeds.
        binding?.ticketPhoto?.load(imagePath)
        binding?.ticketPhotoAdd?.visibleOrGone(false)
        // Dismissed by the upload success or failure observer.
        loadingDialog = NMWLoadingDialog()
        loadingDialog?.show(supportFragmentManager)
        uploadFileViewModel?.uploadImageList("TRANSFER_ORDER", arrayListOf(imagePath))
        SettingPermissionPreference.getInstance().addPrivacyUploadTransferFreq()
    }

    private fun refreshTotalPriceView() {
        val totalPrice = pageInfo.totalPrice
        val himTime = SpanUtils()
            .append("预计收款：").appendSpace(4.dp2px)
            .append("¥").appendSpace(4.dp2px)
        // A zero or negative total, e.g. from an empty price field, shows "--" instead of a
        // number.
        if (totalPrice > 0) {
            himTime.append(totalPrice.toString()).setFontSize(22, true).setBold()
        } else {
            himTime.append("--")
        }
        binding?.tcoTotalPrice?.text = himTime.create()
    }

    private fun initObservers() {
        viewModel?.transferOrderLiveData?.observe(this) { preorderEn ->
            if (preorderEn == null) {
                return@observe
            }
            // A missing fixed price becomes 0, which hides the suggested-price block in
            // refreshPreorderInfo.
            pageInfo.autoFixedPrice = preorderEn.getFixedPriceByMethod() ?: 0f
            refreshPreorderInfo(preorderEn)
        }
        viewModel?.transferPriceEnLiveData?.observe(this) { preTransferOrderPriceEn ->
            if (preTransferOrderPriceEn == null) {
                return@observe
            }
            showQuickCheckDialogThemSubmit(preTransferOrderPriceEn)
        }
        uploadFileViewModel?.successLiveData?.observe(this) { urlList ->
            loadingDialog?.dismissDialog()
            // Only the first returned URL is used; a null or empty list leaves ticketPhotoUrl
            // null, so the photo check still fails.
            pageInfo.ticketPhotoUrl = urlList?.getOrNull(0)
            binding?.ticketPhoto?.load(urlList?.getOrNull(0))
        }
        uploadFileViewModel?.failureLiveData?.observe(this) {
            loadingDialog?.dismissDialog()
            LuxToast.showToast("上传失败，请重新上传票根")
        }
        // On success the order is tracked, the success page opens, and every transfer-flow screen,
        // this one included, is finished.
        viewModel?.submitSuccessLiveData?.observe(this) {
            loadingDialog?.dismissDialog()

            TransferTrackHelper.trackSuccessOrder(it, "create", true)
            TransferSubmitOrderSuccessPresenter.openSubmitOrderSuccess(this@TransferCreateOrderActivity, it?.transferOrderOID)
            closePlaceTransferOrderAboutActivity()
        }
        viewModel?.submitFailedLiveData?.observe(this) {
            loadingDialog?.dismissDialog()
            // Code 1100 shows a notice whose button reloads the preorder; any other failure shows
            // the returned message.
            if (it?.first == 1100) {
                showTransferOrderStockUpdateDialog()
            } else {
                LuxToast.showToast(it?.second)
            }


        }
    }


    // 快速转票：弹框确认后提交
    private fun showQuickCheckDialogThemSubmit(priceEn: PreTransferOrderPriceEn) {
        val isProtocolSelect = binding?.tcoProtocolView?.isProtocolSelect
        // The cached preorder from the last load; it can be null if no preorder response has
        // arrived.
        val preTransferOrderEn = viewModel?.transferOrderLiveData?.value
        // Formats the unit price, e.g. a unitPrice of 150.0 gives "¥150/" followed by unitStr.
        val priceMethodStr = "¥" + "${pageInfo.unitPrice?.toInt()}" + "/" + "${pageInfo.unitStr}"
        TransferDirectCheckDialog.newInstance(
            preTransferOrderEn, priceEn, isProtocolSelect,
            priceMethodStr, pageInfo.totalPrice,
            object : TransferDirectCheckDialog.OnDirectClickListener {
                override fun onTransferClick() {
                    doSubmit()
                }

                override fun onRefundRuleClick() {
                    // Requests the refund-fee rule for the original order's show session and
                    // ticket form and shows it under a refund rules title.
                    val nounDescList = arrayListOf(ServiceNoteTag("refundFee", null))
                    val showSessionOID = preTransferOrderEn?.originalOrder?.showSessionId
                    val ticketForm = preTransferOrderEn?.originalOrder?.ticketForm
                    NounDescDataUtil.showApRulesWithRequest(viewModel?.httpNet, supportFragmentManager, nounDescList, showSessionOID, ticketForm, "退款规则")
                }

                override fun onRefundClick() {
                    doJump2Refund()
                }
            }
        ).show(supportFragmentManager)
    }

    // 普通转票：弹框确认后提交
    private fun showNormalCheckDialogThenSubmit() {
        val isProtocolSelect = binding?.tcoProtocolView?.isProtocolSelect
        val preTransferOrderEn = viewModel?.transferOrderLiveData?.value
        val priceMethodStr = "¥" + "${pageInfo.unitPrice?.toInt()}" + "/" + "${pageInfo.unitStr}"
        // The trailing lambda runs when the user confirms, and it submits the order.
        TransferNormalCheckDialog.newInstance(preTransferOrderEn, isProtocolSelect, priceMethodStr, pageInfo.totalPrice) {
            doSubmit()
        }.show(supportFragmentManager)
    }

    private fun doSubmit() {
        // Dismissed by the submit success or failure observer.
        loadingDialog = NMWLoadingDialog()
        loadingDialog?.show(supportFragmentManager)
        // Sends the current form state along with the re-quote and quick-transfer flags, which the
        // view model uses to choose how to submit.
        viewModel?.requestForSubmit(pageInfo, initInfo.isReQuoteCase(), pageInfo.isQuickTransfer)
    }

    private fun doJump2Refund() {
        // Opens the refund page for the order behind pageInfo.
        MF2ReactUtil.toOrderRefundWithId(this, pageInfo.orderId, true, true)
    }

    // 展示一口价被修改弹框
    private fun showTransferOrderStockUpdateDialog() {
        val builder = AlertDialog.Builder(this)
        // Cannot be cancelled, so the user must tap the button, which reloads the preorder and
        // with it the updated fixed price.
        builder.setCancelable(false)
        builder.setMessage("因市场价格波动，一口价已更新，请重新提交")
            .setPositiveButton("知道了") { _, _ -> loadNewData() }
        val alertDialog = builder.create()
        alertDialog.show()
    }


    @SuppressLint("SetTextI18n")
    private fun refreshPreorderInfo(preorderEn: PreTransferOrderEn?) {
        preorderEn ?: return
        // The content area, bottom bar and hint are made visible here, once preorder data exists.
        binding?.scrollview?.visibleOrGone(true)
        binding?.tcoBottomFloat?.visibleOrGone(true)
        binding?.titleHintText?.visibleOrGone(true)
        binding?.titleHintText?.text = PropertyManager.getInstance().transferTicketProviderTips
        binding?.tcoOrderInfoView?.setData(pageInfo, preorderEn)

        val price = pageInfo.autoFixedPrice
        // When a suggested price exists, the container is given 80dp to hold it; otherwise it
        // shrinks to a 16dp spacer.
        if (price > 0) {
            resetFixedHeight(80.dp2px)
            binding?.tcoFixedPriceLayout?.visibleOrGone(true)
            binding?.tcoFixedPriceText?.text = SpanUtils().append("建议报价")
                .append("￥").setFontSize(12, true)
                .append("${price.toInt()}")
                .create()
        } else {
            resetFixedHeight(16.dp2px)
            binding?.tcoFixedPriceLayout?.visibleOrGone(false)
        }

        binding?.tcoCountView?.setTicketCountMax(99)
        // Each count change updates pageInfo and refreshes the total.
        binding?.tcoCountView?.setCountControlCallback(object : TransferTicketCountView.CountControlCallback {
            override fun ticketCountChanged(type: String?, count: Int) {
                pageInfo.ticketCount = count
                refreshTotalPriceView()
            }
        })
        if (!pageInfo.isQuickTransfer) {
            binding?.tcoPriceCount?.visibleOrGone(false)
            binding?.tcoCountView?.visibleOrGone(true)
            binding?.tcoCountView?.setTicketCount(pageInfo.ticketCount)
        } else {
            // Quick transfer fixes the count to the original order's quantity, at least 1:
            // originalQty 0 gives 1, and a null originalQty falls back to the current ticketCount.
            val originalQty = preorderEn.originalQty ?: pageInfo.ticketCount
            val realTicketCount = max(originalQty, 1)
            pageInfo.ticketCount = realTicketCount
            binding?.tcoPriceCount?.visibleOrGone(true)
            binding?.tcoPriceCount?.text = "x$realTicketCount${pageInfo.unitStr}"
            binding?.tcoCountView?.visibleOrGone(false)
        }

        // Each tip is followed by a newline, the last one included.
        var tipsStr = ""
        preorderEn.preTransferOrderTips?.forEach {
            tipsStr += (it + "\n")
        }
        binding?.tcoTipsMessage?.text = tipsStr

        // The count may have changed above, so the total is recomputed.
        refreshTotalPriceView()
        binding?.tcoProtocolView?.initProtocolView(preorderEn.agreement)
    }

    private fun resetFixedHeight(viewHeight: Int) {
        val layoutParamsIsNullView = binding?.tcoFixedLayout
        val layoutParams = layoutParamsIsNullView?.layoutParams
        // The modified params are assigned back to the view so the new height takes effect.
        layoutParams?.height = viewHeight
        if (layoutParamsIsNullView != null && layoutParams != null) {
            layoutParamsIsNullView.layoutParams = layoutParams
        }
    }

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.TRANSFER_ORDER_CONFIRM

    override fun onDestroy() {
        super.onDestroy()
        // Releases the image selector set up in initViewClick.
        imageSelectManager.destroy()
    }

    private fun closePlaceTransferOrderAboutActivity() {
        // Finishes every tracked activity of the four transfer-flow types that is not already
        // destroyed, this one included, so back navigation does not return to the finished flow.
        val activities = AppLifecycleManager.getInstance().allActivities
        for (activity in activities) {
            if (activity is TransferSessionActivity
                || activity is TransferInfoActivity
                || activity is TransferCreateOrderActivity
                || activity is TransferOrderDetailActivity
            ) {
                if (!activity.activityIsDestroyed()) {
                    activity.finish()
                }
            }
        }
    }
}
