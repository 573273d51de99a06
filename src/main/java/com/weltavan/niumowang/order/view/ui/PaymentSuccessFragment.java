/*
 * Shows the result page after a payment, built from the PaymentRequestEn that getFragment stores
 * in the arguments. initView picks one of two panels: an order panel with a red-packet offer when
 * the request carries an OrderEn, or a grab-ticket panel otherwise, each wrapped in a matching
 * view holder. initData binds that holder, so it needs initView to have run first. paymentComplete
 * lets the holder react once payment finishes, and only the order holder acts on it. Both panels
 * show the same customer phone notice and can return to the main screen through toHome. The
 * fragment has no presenter.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.RedPacketEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.CellphoneClickSpan;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;
import com.weltavan.niumowang.order.entity.OrderPaymentCodeEnum;
import com.weltavan.niumowang.order.presenter.OrderNavigator;
import com.weltavan.niumowang.order.presenter.RedPacketPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.weltavan.android.baseapp.presenter.BasePresenter;

public class PaymentSuccessFragment extends NMWFragment {
    public static final String KEY_PAYMENT_REQUEST = "key_payment_request";
    /**
     * Read back from the arguments in init; initView and the holders assume it has been set.
     */
    PaymentRequestEn paymentRequest = null;
    PaymentViewHolder paymentSuccessViewHolder;


    /**
     * The request is stored as a Serializable argument, so it is restored along with the
     * fragment's arguments. The user-visible hint is set to true up front.
     */
    public static final PaymentSuccessFragment getFragment(PaymentRequestEn paymentRequest) {
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PAYMENT_REQUEST, paymentRequest);
        fragment.setArguments(bundle);
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_activity_payment_success;
    }

    @Override
    public void init() {
        paymentRequest = (PaymentRequestEn) this.getArguments().getSerializable(KEY_PAYMENT_REQUEST);
    }

    @Override
    public void initView() {
        // Only a non-null OrderEn selects the order panel, and the other panel is hidden, so
        // exactly one of the two shows.
        if (paymentRequest.getOrderEn() != null) {
            this.findViewById(R.id.payment_success_order).setVisibility(View.VISIBLE);
            this.findViewById(R.id.payment_success_grap_ticket_order).setVisibility(View.GONE);
            paymentSuccessViewHolder = new OrderViewHolder(view);
        } else {
            this.findViewById(R.id.payment_success_order).setVisibility(View.GONE);
            this.findViewById(R.id.payment_success_grap_ticket_order).setVisibility(View.VISIBLE);
            paymentSuccessViewHolder = new GrapTicketViewHolder(view);
        }
        // This listener only records the tap for tracking.
        paymentSuccessViewHolder.getContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // When the base class has flagged a pending lazy load, binding runs here once the holder
        // exists. The flag is then cleared so the data is not bound a second time.
        if(isNeedLazyLoadData){
            initData();
            isNeedLazyLoadData = false;
        }
    }

    @Override
    public void initData() {
        // Requires the holder that initView creates.
        paymentSuccessViewHolder.bindData();
    }

    public void paymentComplete() {
        paymentSuccessViewHolder.onPaymentComplete();
    }

    private void toHome() {
        // Clears the shared initial-load flag before routing to the main screen.
        MTLApplication.isInitializeLoad = false;
        // Routes to the main route with NEW_TASK and CLEAR_TOP, then finishes the hosting
        // activity.
        Router.build("app://main")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .go(context);
        activity.finish();
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_PAY_SUCCESS;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private abstract class PaymentViewHolder {
        /**
         * The panel this holder wraps, which the subclass constructors find inside the fragment
         * view.
         */
        View itemView;

        public PaymentViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getContainerView() {
            return view;
        }

        protected abstract void bindData();

        /**
         * Empty by default, so paymentComplete does nothing for the grab-ticket panel.
         */
        public void onPaymentComplete() {
        }
    }

    private class GrapTicketViewHolder extends PaymentViewHolder {

        /**
         * Field initializers run after the super constructor and before bindClickListeners. This
         * view is searched for in the whole fragment view, not only in the panel.
         */
        TextView noticeTv = (TextView) PaymentSuccessFragment.this.findViewById(R.id.notify_grap_tv);

        public GrapTicketViewHolder(View itemView) {
            // The holder keeps only the grab-ticket panel, not the full fragment view.
            super(itemView.findViewById(R.id.payment_success_grap_ticket_order));
            bindClickListeners();
        }

        protected void bindClickListeners() {
            this.itemView.findViewById(R.id.lookGrapOrder).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens the grab-ticket order detail for the request's order id, then finishes
                    // the hosting activity.
                    OrderNavigator.toGrapTicketOrderDetail(getActivity(), paymentRequest.getOrderId());
                    getActivity().finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The home button is found in the fragment view rather than inside the panel.
            PaymentSuccessFragment.this.findViewById(R.id.goBackGrapHome).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    toHome();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        protected void bindData() {
            setNoticeTv(noticeTv);
        }
    }

    private class OrderViewHolder extends PaymentViewHolder {


        TextView noticeTv = (TextView) PaymentSuccessFragment.this.findViewById(R.id.notify_tv);
        ImageView paymentIv = (ImageView) PaymentSuccessFragment.this.findViewById(R.id.payment_iv);
        /**
         * The unqualified findViewById resolves to the fragment's method, because the holder
         * classes declare none of their own.
         */
        ImageView redPacketBtn = (ImageView) findViewById(R.id.order_red_packet_btn);

        RedPacketPresenter redPacketPresenter;

        public OrderViewHolder(View itemView) {
            super(itemView.findViewById(R.id.payment_success_order));
            bindClickListeners();
            // redPacketPresenter is created after bindClickListeners. The look-order listener
            // reads it only when tapped, and by then it is set.
            redPacketPresenter = new RedPacketPresenter(paymentRequest, getActivity());
        }

        @Override
        public void onPaymentComplete() {
            // The listener is set before loadRedPacket so the result reaches it. A failure leaves
            // the red-packet button untouched.
            redPacketPresenter.setRedPacketListener(new ResponseListener<RedPacketEn>() {
                @Override
                public void onSuccess(RedPacketEn result, String resultDesc) {
                    showRedPacket(result, resultDesc);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage, Throwable error) {

                }

                public void showRedPacket(RedPacketEn result, String resultDesc) {
                    // A null result shows nothing. Otherwise the button gets its open handler,
                    // becomes visible and starts the red_packet_anim animation.
                    if (result != null) {
                        redPacketBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // openRedPacket takes an AppCompatActivity, so the host activity
                                // is cast to it.
                                redPacketPresenter.openRedPacket((AppCompatActivity) getActivity());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        redPacketBtn.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.red_packet_anim);
                        redPacketBtn.startAnimation(animation);
                    }
                }
            });
            redPacketPresenter.loadRedPacket();
        }

        @Override
        protected void bindData() {
            setNoticeTv(noticeTv);
            bindImage();
        }

        private void bindClickListeners() {
            PaymentSuccessFragment.this.findViewById(R.id.lookOrder).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Delegates to the red-packet presenter, which exists by the time any tap can
                    // occur.
                    redPacketPresenter.lookOrder(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            PaymentSuccessFragment.this.findViewById(R.id.goBackHome).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    toHome();
                    // toHome runs first, then the back-home tap is tracked with the same activity and
                    // the order.
                    OrderTrackHelper.trackClickOrderPaySuccessBackToHome(getActivity(), paymentRequest.getOrderEn());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        private void bindImage() {
            OrderEn orderEn = paymentRequest.getOrderEn();
            // Only an order whose type code equals ORDER_TYPE_RESERVE gets the presale image. A
            // null order or a null type falls through to the normal image.
            if (orderEn != null && orderEn.orderType != null && orderEn.orderType.code == OrderPaymentCodeEnum.ORDER_TYPE_RESERVE.code) {
                paymentIv.setImageResource(R.drawable.order_presale_payment_success);
            } else {
                paymentIv.setImageResource(R.drawable.order_normal_payment_success);
            }
        }
    }

    private void setNoticeTv(TextView noticeTv) {
        // The phone number comes from the app's shared properties and is placed into the notice
        // resource string.
        String phone = NMWAppManager.get().getPropertiesEn().getCustomerPhone();
        String noticePhoneStr = getString(R.string.order_notice_text2, phone);
        // LinkMovementMethod is needed so the clickable span receives taps.
        noticeTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString textSpan = new SpannableString(noticePhoneStr);
        // The span covers the first place the phone appears in the formatted text. An 11-character
        // phone found at index 8 is spanned from 8 to 19. This assumes the resource text contains
        // the phone.
        int startIndex = noticePhoneStr.indexOf(phone);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        textSpan.setSpan(new CellphoneClickSpan(this.getContext(), phone, MTLScreenTrackEnum.ORDER_PAY_SUCCESS.getScreenUrl()), startIndex, startIndex + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeTv.setText(textSpan);
    }
}
