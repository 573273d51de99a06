/*
 * Adds a coupon by its code. A null or empty code is rejected with a toast before any tracking or
 * request is made. Otherwise the click is tracked, a loading dialog is shown, and the request's
 * result closes that dialog. The success callback runs only after a successful add.
 */
package com.weltavan.niumowang.other.couponlist.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.weltavan.module.Lux
import com.weltavan.module.commonui.dialog.loading.MFLoadingDialog
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.other.common.data.api.OtherApi
import com.weltavan.niumowang.other.helper.OtherTrackHelper

class CouponListViewModel : ViewModel() {
    private val httpNet: MFHttpNet = MFHttpNet(null)

    /**
     * 添加优惠券的操作
     */
    fun addCoupon(fragmentManager: FragmentManager, couponCode: String?, success: (() -> Unit)?) {
        if (couponCode.isNullOrEmpty()) {
            LuxToast.showToast("请填写抵用码")
            return
        }
        OtherTrackHelper.trackClickAddCoupon(Lux.appContext, couponCode)
        val mfLoadingDialog = MFLoadingDialog.newInstance("处理中")
        mfLoadingDialog.show(fragmentManager)

        // The dialog is dismissed on both success and failure; on failure the server message is
        // toasted and success is not invoked.
        OtherApi.addCoupon(httpNet, couponCode, object : MFRespListener<Any>() {
            override fun onSuccess(data: Any?) {
                LuxToast.showToast("添加成功")
                mfLoadingDialog.dismiss()
                success?.invoke()
            }

            override fun onFailure(statusCode: Int, respMessage: String?, throwable: Throwable?) {
                super.onFailure(statusCode, respMessage, throwable)
                mfLoadingDialog.dismiss()
                LuxToast.showToast(respMessage)
            }
        })
    }


    /**
     * Cancels any pending add request when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
