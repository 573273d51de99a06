/*
 * Shows the payment methods for the confirm-purchase screen in a list and tracks which one is
 * selected. A caller passes the server's method list to setInitPayMethod, which filters out hidden
 * entries, picks a selection and fills the adapter. If any entries were hidden, a "more" control
 * is shown, and tapping it loads the full list once. The selection lives in the adapter and is
 * read back through the two getters.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.entity.HuaBeiFenQiItemEn
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyPayMethodViewBinding
import com.weltavan.niumowang.order.orderpay.adapter.PaymentAdapter
import com.weltavan.niumowang.order.orderpay.vm.PaymentViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 支付方式 view
 */
class EnsureBuyPayMethodView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val compositeDisposable = CompositeDisposable()
    private val payMethodAdapter = PaymentAdapter()

    private var binding: OrderEnsureBuyPayMethodViewBinding? = null
    /**
     * Once set, it is never cleared, so shouldHidden returns false from then on and every later
     * setInitPayMethod call shows all entries with no "more" control.
     */
    private var hasMoreClicked: Boolean = false
    /**
     * The caller's list exactly as passed, which may be null or empty; the "more" tap loads this
     * list rather than the default list.
     */
    private var payTypeList: ArrayList<PaymentTypeEn>? = null

    init {
        binding = OrderEnsureBuyPayMethodViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        binding?.run {
            payMethodRv?.let {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = payMethodAdapter
            }
        }
        // "more" expands the list to include the hidden payment types
        binding?.paymentTypeMoreLayout?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Set before setList so the view stays expanded if setInitPayMethod is called again
            // later.
            hasMoreClicked = true
            binding?.paymentTypeMoreLayout?.run { visibleOrGone(false) }
            payMethodAdapter.setList(payTypeList)
        }?.addToComposite()
    }

    fun getCurPaymentPay(): PaymentTypeEn? {
        return payMethodAdapter.curPaymentPay
    }

    fun getCurHuaBeiFenQiItem(): HuaBeiFenQiItemEn? {
        return payMethodAdapter.getCurHuaBeiFenQiItem()
    }

    fun setInitPayMethod(payTypeEn: ArrayList<PaymentTypeEn>?) {
        this.payTypeList = payTypeEn
        // A null or empty list falls back to the view model's default list.
        val realTypeList: Iterable<PaymentTypeEn> =
            if (null == payTypeEn || payTypeEn.isEmpty()) PaymentViewModel.defaultPaymentList else payTypeEn
        // Only the caller's list is checked, so the default list never makes the "more" control
        // appear.
        val hasMoreType = payTypeEn?.any { shouldHidden(it) } ?: false
        val payTypeListByShow = realTypeList.filter { !shouldHidden(it) }
        // The first visible entry marked checked becomes the candidate selection; it is null if no
        // visible entry is checked.
        val initSelectedType = payTypeListByShow.firstOrNull {
            it.isChecked
        }
        initViewByTypeList(payTypeListByShow, initSelectedType, hasMoreType)
    }

    private fun shouldHidden(payTypeEn: PaymentTypeEn): Boolean {
        return if (hasMoreClicked) {
            false
        } else {
            payTypeEn.hidden
        }
    }

    private fun initViewByTypeList(
        paymentTypeEns: List<PaymentTypeEn>?,
        defaultPaymentPay: PaymentTypeEn?,
        hasHiddenItem: Boolean
    ) {
        binding?.paymentTypeMoreLayout?.run {
            visibleOrGone(hasHiddenItem)
        }
        // An existing selection is kept if an entry with the same name is still visible. For
        // example, if the selection's name is still in the new list, it stays; otherwise it is
        // replaced by defaultPaymentPay, which may be null.
        val paymentTypeEn = payMethodAdapter.curPaymentPay
        val type = paymentTypeEns?.firstOrNull {
            it.name == paymentTypeEn?.name
        }
        if (paymentTypeEn == null || type == null) {
            payMethodAdapter.curPaymentPay = defaultPaymentPay
        }
        payMethodAdapter.setList(paymentTypeEns)
    }

    private fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

}
