package com.weltavan.niumowang.order.view.ui;

import androidx.fragment.app.DialogFragment;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.api.entity.OrderTipsEn;
import com.weltavan.module.api.entity.PaymentTypeEn;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment pages (PaymentFragment, LockPaymentFragment) as PaymentPresenter drives them.
 * The order summary comes in each page's own form: the payment page takes the seat plan text
 * through getSeatPlanDesc, the locked order page through setSeatPlanDesc with its mini tips; a page
 * ignores the form it does not show.
 */
public interface PaymentView extends ICommonView {

    /**
     * The methods to choose from and the selected one; isVip (a member card order) restyles the
     * timeout tip.
     */
    void initData(List<PaymentTypeEn> paymentTypes, PaymentTypeEnum currentPayType, boolean isVip);

    void setCurPaymentPay(PaymentTypeEnum paymentType);

    /** Time left to pay, in ms; null or not positive means the time is up. */
    void loadingPaymentTime(Long leftMillis);

    void showLoadingDialog();

    void closeLoadingDialog();

    /** The dialog hosting the page, if any. */
    DialogFragment getDialogFragment();

    default void getSeatPlanDesc(String selectPlanDesc, String selectSeatDesc) {
    }

    default void setSeatPlanDesc(String desc, String venueName) {
    }

    default void setOrderMiniTips(ArrayList<OrderTipsEn> tips) {
    }
}
