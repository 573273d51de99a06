/*
 * Authorization dialog that cannot be cancelled. It shows statement text with clickable links and
 * a "no more" checkbox, and its agree and cancel buttons report to OnAuthCallback and then
 * dismiss. newInstance writes the statement and the callback straight into fields, so authEn must
 * be set before the view is created. Empty content makes the dialog dismiss itself at once. A
 * bottom gradient mask stays visible until the text is scrolled near its end.
 */
package com.weltavan.niumowang.show.showdetail.dialog

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.widget.NestedScrollView
import com.chenenyu.router.Router
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.common.data.api.entity.ShowMtsAuthStatementEn
import com.weltavan.niumowang.show.databinding.ShowDetailOverseaAuthDialogBinding
import java.util.concurrent.TimeUnit
import mf.common.res.R

class ShowDetailOverseaAuthDialog : MFV2DialogFragment() {
    private var binding: ShowDetailOverseaAuthDialogBinding? = null
    /**
     * Checkbox state, false at the start. Each accepted tap flips it, and it is sent to
     * onAgreeClick.
     */
    private var isNoMoreChecked = false
    private var authEn: ShowMtsAuthStatementEn? = null
    private var authCallback: OnAuthCallback? = null

    companion object {
        fun newInstance(
            authEn: ShowMtsAuthStatementEn?,
            nextActionCallback: OnAuthCallback?
        ): ShowDetailOverseaAuthDialog? {
            val dialog = ShowDetailOverseaAuthDialog()
            dialog.authEn = authEn
            dialog.authCallback = nextActionCallback
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, the back press does not cancel the dialog.
        // canceledOnTouchOutside also returns false.
        this.isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowDetailOverseaAuthDialogBinding.bind(view)

        // 数据有效性检查
        if (authEn?.content.isNullOrEmpty()) {
            // A null authEn also counts as empty, so the init calls never run without content.
            dismiss()
            return
        }

        initView()
        initViewClick()
        initScrollListener()
    }

    private fun initView() {
        val builder = SpanUtils()
        // The content is cut up using the keys of statementLinks. Each piece is then looked up
        // whole, so only a piece that equals a key with a non-empty URL becomes a link.
        val descList = MFStringUtils.split(
            authEn?.content,
            authEn?.statementLinks?.keys?.toList() ?: emptyList()
        )

        for (desc in descList) {
            val jumpUrl = authEn?.statementLinks?.get(desc)
            if (!jumpUrl.isNullOrEmpty()) {
                builder.append(desc)
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            doJumpHtml(desc, jumpUrl)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // super applies the default link style first, and these lines then set
                            // the colour and remove the underline.
                            ds.color = res2Color(R.color.color_334BFF)
                            ds.isUnderlineText = false
                        }
                    })
            } else {
                builder.append(desc)
            }
        }

        binding?.authDesc?.text = builder.create()
        // LinkMovementMethod sends taps on the text to the ClickableSpan objects. Without it the
        // links do not respond.
        binding?.authDesc?.movementMethod = LinkMovementMethod.getInstance()

        refreshCheckLogo()
    }

    private fun initViewClick() {
        binding?.authCheckLayout?.let { checkLayout ->
            checkLayout.clicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    isNoMoreChecked = !isNoMoreChecked
                    refreshCheckLogo()
                }
                .also { it.addToComposite() }
        }

        binding?.authConfirm?.let { confirm ->
            confirm.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The button's current label goes out as buttonName. The callback runs before
                    // dismiss.
                    val buttonName = binding?.authConfirm?.text?.toString()
                    authCallback?.onAgreeClick(isNoMoreChecked, buttonName)
                    dismiss()
                }
                .also { it.addToComposite() }
        }

        binding?.authCancel?.let { cancel ->
            cancel.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    authCallback?.onCancelClick()
                    dismiss()
                }
                .also { it.addToComposite() }
        }
    }

    private fun doJumpHtml(title: String, jumpUrl: String) {
        Router.build("home_web_oversea")
            .with("data:url", jumpUrl)
            .with("data:allowBack", true)
            .go(context)
    }

    private fun refreshCheckLogo() {
        binding?.authCheckImg?.setImageResource(
            if (isNoMoreChecked) R.drawable.common_icon_checked_red
            else R.drawable.common_icon_checked_empty
        )
    }

    private fun initScrollListener() {
        binding?.authScrollView?.let { scrollView ->

            scrollView.viewTreeObserver.addOnScrollChangedListener {
                updateBottomMask(scrollView, scrollView.scrollY)
            }

            // post waits for layout, so the first check uses measured heights.
            scrollView.post {
                updateBottomMask(scrollView, scrollView.scrollY)
            }
        }
    }

    /**
     * Hides the mask when the content fits, or when scrollY reaches 95% of the maximum scroll. For
     * content 1000 px tall in a 400 px view, maxScrollY is 600, so scrollY 570 (0.95) hides the
     * mask and 560 (about 0.93) shows it.
     */
    private fun updateBottomMask(scrollView: NestedScrollView, scrollY: Int) {
        val contentView = binding?.authDesc ?: return
        val bottomMask = binding?.bottomGradientMask ?: return

        val contentHeight = contentView.height
        val scrollViewHeight = scrollView.height

        if (contentHeight > scrollViewHeight) {
            val maxScrollY = contentHeight - scrollViewHeight
            val scrollPercentage = if (maxScrollY > 0) {
                scrollY.toFloat() / maxScrollY.toFloat()
            } else {
                0f
            }

            // 当滚动到底部时（滚动百分比接近1.0），隐藏遮罩
            val isAtBottom = scrollPercentage >= 0.95f  // 留一点误差

            bottomMask.visibility = if (isAtBottom) View.GONE else View.VISIBLE
        } else {
            // 内容不需要滚动，隐藏底部遮罩
            bottomMask.visibility = View.GONE
        }
    }

    override fun canceledOnTouchOutside(): Boolean = false

    override fun getHeight(): Int = 480.dp2px

    override fun getLayoutResId(): Int = com.weltavan.niumowang.show.R.layout.show_detail_oversea_auth_dialog

    /**
     * onAgreeClick receives the checkbox state and the confirm button's label.
     */
    interface OnAuthCallback {
        fun onAgreeClick(noMoreHint: Boolean, buttonName: String?)
        fun onCancelClick()
    }
}
