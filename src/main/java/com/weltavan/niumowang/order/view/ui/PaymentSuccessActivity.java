/*
 * Shows the result screen after a payment and picks one of two panels: the order panel when the
 * PaymentRequestEn from the launching Intent carries an order, and the ticket-grab panel
 * otherwise. init reads that request, initView chooses the panel and wraps it in a
 * PaymentResultView, and initData passes the show id to PaymentSuccessPresenter before loading.
 * The presenter answers through showBanner or hideBanner. paymentComplete is forwarded to
 * whichever panel was chosen. Both panels offer a route back to the main screen through the
 * router, which also finishes this activity.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chenenyu.router.Router;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.helper.AdHelper;
import com.weltavan.niumowang.app.loader.ImageLoader;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.iview.IPaymentSuccessView;
import com.weltavan.niumowang.order.presenter.OrderNavigator;
import com.weltavan.niumowang.order.presenter.PaymentOrderPresenter;
import com.weltavan.niumowang.order.presenter.PaymentSuccessPresenter;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;

@Deprecated
public class PaymentSuccessActivity extends NMWActivity<PaymentSuccessPresenter> implements IPaymentSuccessView {
    private ImageView adImageView;
    private View adFrame;
    private View rootView;
    /**
     * Set by init from the Intent extra and stays null if the extra is absent; initView, initData
     * and the banner click all check it before use.
     */
    PaymentRequestEn paymentRequest = null;
    /**
     * Chosen in initView; paymentComplete dereferences it, so it must not be called before
     * initView has run.
     */
    PaymentResultView resultView;

    private void goToHome() {
        // NEW_TASK with CLEAR_TOP brings the main screen forward and drops activities above it;
        // finish then closes this screen as well.
        Router.build("app_main")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .go(getActivity());
        PaymentSuccessActivity.this.getActivity().finish();
    }

    /**
     * The request travels as a Serializable extra under "paymentRequest", the same key init reads
     * back, so the two must stay in step.
     */
    public static void openPaymentSuccess(Context context, PaymentRequestEn paymentRequest) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra("paymentRequest", paymentRequest);
        context.startActivity(intent);
    }

    @Override
    protected PaymentSuccessPresenter createPresenter() {
        return new PaymentSuccessPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_PAY_SUCCESS;
    }

    @Override
    public void hideBanner() {
        adImageView.setVisibility(View.GONE);
        adFrame.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // A missing extra leaves the field null, which selects the ticket-grab panel in initView.
        paymentRequest = (PaymentRequestEn) getIntent().getSerializableExtra("paymentRequest");
    }

    @Override
    public void initData() {
        // Without a request no show id is passed, but loading still runs.
        if (paymentRequest != null) {
            nmwPresenter.setShowId(paymentRequest.getShowId());
        }
        nmwPresenter.loadData();
    }

    @Override
    public void initView() {
        rootView = findViewById(R.id.payment_success_root_view);
        // Adds the status bar height on top of the existing top padding so the content starts
        // below the status bar; below KitKat the padding is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootView.setPadding(
                    rootView.getPaddingLeft(),
                    rootView.getPaddingTop() + MtlStatusBarUtils.getStatusBarHeight(PaymentSuccessActivity.this),
                    rootView.getPaddingRight(),
                    rootView.getPaddingBottom());
        }
        // The order object decides the layout: with one, the order panel shows and the ticket-grab
        // panel hides; with none, or with no request at all, the reverse.
        if (paymentRequest != null && paymentRequest.getOrderEn() != null) {
            findViewById(R.id.payment_success_order).setVisibility(View.VISIBLE);
            findViewById(R.id.payment_success_grap_ticket_order).setVisibility(View.GONE);
            resultView = new OrderPaySuccessView(rootView);
        } else {
            findViewById(R.id.payment_success_order).setVisibility(View.GONE);
            findViewById(R.id.payment_success_grap_ticket_order).setVisibility(View.VISIBLE);
            resultView = new GrapTicketSuccessView(rootView);
        }
        // showBanner and hideBanner use these views, so neither may run before initView.
        adImageView = findViewById(R.id.adIv);
        adFrame = findViewById(R.id.adFl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_payment_success);
    }

    public void paymentComplete() {
        resultView.paymentComplete();
    }

    /**
     * Base for the two panels: it holds the panel's root view, and by default paymentComplete does
     * nothing.
     */
    private abstract class PaymentResultView {
        View itemView;

        public PaymentResultView(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        public void paymentComplete() {

        }
    }

    private class OrderPaySuccessView extends PaymentResultView {
        /**
         * Field initializers run after super() but before the constructor body, so this lookup on
         * the activity happens once per panel instance.
         */
        ImageView paymentIv = findViewById(R.id.payment_iv);
        PaymentOrderPresenter orderActionPresenter;

        public OrderPaySuccessView(View rootView) {
            super(rootView.findViewById(R.id.payment_success_order));
            // Listeners are bound before orderActionPresenter is assigned; this works because the
            // lambdas read the field only when clicked.
            bindClickListeners();
            orderActionPresenter = new PaymentOrderPresenter(paymentRequest, getActivity());
        }

        private void bindClickListeners() {
            findViewById(R.id.lookOrder).setOnClickListener(view -> {
                orderActionPresenter.toOrderDetail(outerActivity().getActivity());
            });

            findViewById(R.id.goBackHome).setOnClickListener(view -> {
                goToHome();
                // getOrderEn() is non-null here because this panel is built only when the request
                // has an order.
                OrderTrackHelper.trackClickOrderPaySuccessBackToHome(getActivity(), paymentRequest.getOrderEn());
            });
        }

        @Override
        public void paymentComplete() {
            // Once payment completes, the order panel asks its presenter to refresh the order's
            // status.
            orderActionPresenter.refreshOrderStatus();
        }

        final PaymentSuccessActivity outerActivity() {
            return PaymentSuccessActivity.this;
        }

    }

    private class GrapTicketSuccessView extends PaymentResultView {
        public GrapTicketSuccessView(View rootView) {
            super(rootView.findViewById(R.id.payment_success_grap_ticket_order));
            bindClickListeners();
        }

        protected void bindClickListeners() {
            itemView.findViewById(R.id.lookGrapOrder).setOnClickListener(view -> {
                // Without a request the click only closes this screen.
                if (paymentRequest != null) {
                    OrderNavigator.toGrapTicketOrderDetail(getActivity(), paymentRequest.getOrderId());
                }
                PaymentSuccessActivity.this.getActivity().finish();
            });
            findViewById(R.id.goBackGrapHome).setOnClickListener(v -> {
                goToHome();
            });
        }
    }

    @Override
    public void showBanner(final BannerEn banner) {
        adImageView.setVisibility(View.VISIBLE);
        adFrame.setVisibility(View.VISIBLE);
        ImageLoader.loadOrderSuccessBanner(adImageView, banner.getPosterUrl());
        // Source page and index are set before the display event is tracked, and the same index 0
        // is passed to the click event, since the screen shows a single banner.
        banner.setFromPage(MTLScreenTrackEnum.ORDER_PAY_SUCCESS.getScreenUrl());
        banner.setIndex(0);
        OrderTrackHelper.trackDisplayBanner(banner);
        adImageView.setOnClickListener(view -> {
            OrderTrackHelper.trackClickBanner(banner, 0, paymentRequest != null ? paymentRequest.getOrderEn() : null);
            AdHelper.toActivity(PaymentSuccessActivity.this, banner);
        });
    }
}
