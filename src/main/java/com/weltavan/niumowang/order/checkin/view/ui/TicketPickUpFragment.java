/*
 * Pickup page for orders collected in person. It shows a fixed notice, the customer-service phone
 * from the app properties, and a QR code with the show name and time. initData asks the
 * TicketPickUpPresenter, which is created with this fragment as its view, to load data. Its
 * showQRCode callback then fills the QR block. getOrderId returns null, so this page never matches
 * an order id.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavan.module.third.zxing.ZxingUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.IShowApproachingVenue;
import com.weltavan.niumowang.order.checkin.presenter.TicketPickUpPresenter;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;

public class TicketPickUpFragment extends OrderBaseFragment<TicketPickUpPresenter> implements ITicketPickUpView, IShowApproachingVenue {
    private TextView mVenueAddressTv, mShowNameTv, mShowTimeTv, mTicketCodeTv, mTicketTimeTv;
    private ImageView mQRCodeIv;
    private LinearLayout mQRCodeLl;

    public static final String TAG = "TicketPickUpFragment";

    /**
     * Uses TicketFragment's BUNDLE_TICKET_ORDER key, so both page types store the order the same
     * way.
     */
    public static TicketPickUpFragment newInstance(OrderEn orderEn) {
        TicketPickUpFragment ticketFragment = new TicketPickUpFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TicketFragment.BUNDLE_TICKET_ORDER, orderEn);
        ticketFragment.setArguments(bundle);

        return ticketFragment;
    }

    @Override
    protected TicketPickUpPresenter createPresenter() {
        return new TicketPickUpPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_eticket;
    }

    @Override
    public void initView() {
        mVenueAddressTv = findViewById(R.id.venueAddressTv);
        mShowNameTv = findViewById(R.id.showTitleTv);
        mShowTimeTv = findViewById(R.id.showTimeTv);
        mQRCodeIv = view.findViewById(R.id.QRCodeIv);
        mTicketCodeTv = view.findViewById(R.id.ticketCodeTv);
        mTicketTimeTv = view.findViewById(R.id.ticketTimeTv);
        mQRCodeLl = view.findViewById(R.id.qrCodeLl);

        // The ticket-time line always shows a fixed notice, and the venue address field shows the
        // customer phone number in the highlight color.
        mTicketTimeTv.setText("请在收到含取票码的短信后再上门取票");
        mVenueAddressTv.setTextColor(getContext().getResources().getColor(mf.common.res.R.color.color_576BFF));
        mVenueAddressTv.setText(NMWAppManager.get().getProperties().getCustomerPhone());
    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    public void showQRCode(String qrCode, String showTime, String showName) {
        mQRCodeLl.setVisibility(View.VISIBLE);
        mQRCodeIv.setImageBitmap(ZxingUtils.INSTANCE.createQrcodeBitmapWithLogo(qrCode, 160));
        mShowTimeTv.setText(showTime);
        mShowNameTv.setText(showName);
        mTicketCodeTv.setText(qrCode);
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public void init() {

    }
}
