/*
 * Lets payment-result cases dismiss their host and reach its possibly null activity.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import androidx.fragment.app.FragmentActivity

interface IPayResultHostCallback {
    fun dismissAllowingStateLoss()
    fun getActivity(): FragmentActivity?
}
