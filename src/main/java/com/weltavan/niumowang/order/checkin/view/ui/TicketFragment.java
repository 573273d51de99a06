/*
 * Shows one order's ticket code page: the QR image, ticket code, show details and the rows for the
 * pickup address, calling the seller and getting help. initView binds the layout and routes each
 * click to the TicketPresenter, which is created with this fragment as its view. initData then
 * asks the presenter to load data. The other public methods are ITicketView callbacks that fill in
 * the layout or lay an empty or seller-default view over it. They use the fields bound in
 * initView, so initView has to run before any of them.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.IShowApproachingVenue;
import com.weltavan.niumowang.order.checkin.presenter.TicketPresenter;
import com.weltavan.niumowang.order.checkin.view.ITicketView;
import com.weltavan.niumowang.order.checkin.view.ui.wrapper.TicketCodeEmptyWrapper;
import com.weltavan.niumowang.order.checkin.view.ui.wrapper.TicketSellerDefaultWrapper;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;

public class TicketFragment extends OrderBaseFragment<TicketPresenter> implements ITicketView, IShowApproachingVenue {
    /**
     * Container that showQrCodeEmptyStatus and setSellerDefaultStatus add their wrapper views
     * into, on top of the ticket content.
     */
    private FrameLayout rootView;
    private View mBottomLayout, llConfirm,  mLineV, tvBack;
    private TextView mTicketTimeTv, mCodeTv, mShowTitleTv, tvTicketAddress,
            mAddressTv, mSeatTv, mTipsTv, mShowTimeTv, mCallSellerTv, mGotTicketTv, mHelpTv, mPriceTv;
    private ImageView mQRCodeIv;
    private LinearLayout mAddressLl, mCallSellerLl, mGuideLayout;
    private View llNavigator;

    /**
     * Stores the order as a serializable argument under BUNDLE_TICKET_ORDER. TicketPickUpFragment
     * uses the same key.
     */
    public static TicketFragment newInstance(OrderEn orderEn) {
        TicketFragment ticketFragment = new TicketFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TICKET_ORDER, orderEn);
        ticketFragment.setArguments(bundle);

        return ticketFragment;
    }

    public static final String BUNDLE_TICKET_ORDER = "ticketOrderEn";
    public static final String BUNDLE_TICKET_CODE_ORDER = "ticketCodeOrderEn";
    public static final String TAG = "TicketFragment";

    @Override
    public void initView() {

        rootView = (FrameLayout) view.findViewById(R.id.rootView);
        mBottomLayout = view.findViewById(R.id.bottomLayout);
        mLineV = view.findViewById(R.id.viewLine);

        mTicketTimeTv = findViewById(R.id.ticketTimeTv);
        mCodeTv = findViewById(R.id.codeTv);
        mQRCodeIv = findViewById(R.id.QRCodeIv);
        mSeatTv = findViewById(R.id.seatTv);
        mPriceTv = findViewById(R.id.tvPrice);
        mShowTitleTv = findViewById(R.id.showTitleTv);
        mShowTimeTv = findViewById(R.id.showTimeTv);
        mGuideLayout = findViewById(R.id.guideLayout);

        mAddressLl = view.findViewById(R.id.addressLl);
        mCallSellerLl = view.findViewById(R.id.callSellerLl);

        mTipsTv = findViewById(R.id.tipsTv);
        mHelpTv = findViewById(R.id.helpTv);
        mGotTicketTv = findViewById(R.id.gotTicketTv);

        llNavigator = findViewById(R.id.llNavigator);
        tvTicketAddress = findViewById(R.id.tvTicketAddress);
        mAddressTv = findViewById(R.id.addressTv);
        mCallSellerTv = findViewById(R.id.callSellerTv);

        llConfirm = findViewById(R.id.llConfirm);

        tvBack = findViewById(R.id.tvBack);
        // tvBack is only made visible by showTicketCabinetEmptyTop. There it leaves the screen
        // through onBackPressed.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                onBackPressed();
            }
        });

        mHelpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                nmwPresenter.venueHelp();
            }
        });

        // The address row and the tvNavigator button both open the pickup map through
        // showTickedMap.
        mAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                nmwPresenter.showTickedMap();
            }
        });

        findViewById(R.id.tvNavigator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                nmwPresenter.showTickedMap();
            }
        });

        mCallSellerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                nmwPresenter.checkCustomerService();
            }
        });

        mGotTicketTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                nmwPresenter.getTicket();
            }
        });

    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_ticket;
    }

    @Override
    protected TicketPresenter createPresenter() {
        return new TicketPresenter(this);
    }

    @Override
    public void initViewStatus(String ticketGetTime, Bitmap bitmap, String ticketCode, String title, String seatShow, String pricePay, String showTime) {
        mBottomLayout.setVisibility(View.GONE);
        mLineV.setBackgroundResource(R.drawable.order_dash);

        mTicketTimeTv.setVisibility(View.VISIBLE);
        mTicketTimeTv.setText(TextUtils.isEmpty(ticketGetTime) ? "" : "取票时间: " + ticketGetTime);

        mQRCodeIv.setVisibility(View.VISIBLE);
        mQRCodeIv.setImageBitmap(bitmap);
        mCodeTv.setText(ticketCode);

        mShowTitleTv.setText(title);
        mSeatTv.setText(seatShow);
        mSeatTv.setVisibility(TextUtils.isEmpty(seatShow) ? View.GONE : View.VISIBLE);

        mPriceTv.setText(pricePay);
        mShowTimeTv.setText(showTime);

    }

    @Override
    public void showAddressAndCallSeller(String address, boolean showAddress, boolean showCallSeller,
                                         boolean isShowHelp, boolean canGotTicket, boolean isExistServerError) {
        if (showCallSeller && showAddress) {
            mGuideLayout.setVisibility(View.VISIBLE);
            mCallSellerLl.setVisibility(View.VISIBLE);
            mAddressLl.setVisibility(View.VISIBLE);
        }else if(showAddress){
            llNavigator.setVisibility(View.VISIBLE);
            mGuideLayout.setVisibility(View.INVISIBLE);
            mAddressLl.setVisibility(View.VISIBLE);
            tvTicketAddress.setText("取票地点：" + address);
        } else {
            mGuideLayout.setVisibility(View.VISIBLE);
            mCallSellerLl.setVisibility(showCallSeller ? View.VISIBLE :View.GONE);
            mAddressLl.setVisibility(View.GONE);
        }

        // These two lines set both rows from the flags whatever branch ran above. So the branches
        // only decide the guide layout, the navigator and the address text.
        mCallSellerLl.setVisibility(showCallSeller ? View.VISIBLE :View.GONE);
        mAddressLl.setVisibility(showAddress ? View.VISIBLE :View.GONE);

        // Help text order: isShowHelp wins over isExistServerError. If both are false, the help
        // entry is hidden.
        if (isShowHelp) {
            mHelpTv.setVisibility(View.VISIBLE);
            mHelpTv.setText(getResources().getString(R.string.order_ticket_code_help));
        } else if (isExistServerError) {
            mHelpTv.setText(getResources().getString(R.string.order_ticket_code_customer));
            mHelpTv.setVisibility(View.VISIBLE);
        } else {
            mHelpTv.setVisibility(View.GONE);
        }

        findViewById(R.id.tvTicketCodeTips).setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of the get-ticket button and tips when pickup
        // is not allowed, so the layout does not shift.
        mGotTicketTv.setVisibility(canGotTicket ? View.VISIBLE : View.INVISIBLE);
        mTipsTv.setVisibility(canGotTicket ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void toEvaluationSeller(boolean evaluable) {
        addFragmentWithAnimation("GotTicketSuccessFragment", GotTicketSuccessFragment.getArguments(evaluable));
    }

    @Override
    public void showQrCodeEmptyStatus(String tipEmptyTitle, String tipEmptyDesc, String tipEmptyTimeInfo) {
        mBottomLayout.setVisibility(View.VISIBLE);
        mLineV.setBackgroundColor(Color.WHITE);

        TicketCodeEmptyWrapper codeEmptyWrapper = new TicketCodeEmptyWrapper();
        codeEmptyWrapper.setListener(new TicketCodeEmptyWrapper.OnClickListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        codeEmptyWrapper.setShowStatus(tipEmptyTitle, tipEmptyDesc, tipEmptyTimeInfo);
        rootView.addView(codeEmptyWrapper.getChildView());
    }

    @Override
    public void showTicketCabinetEmptyTop(String ticketGetTime, String address) {
        findViewById(R.id.llCabinetEmptyTop).setVisibility(View.VISIBLE);
        mTicketTimeTv.setVisibility(View.VISIBLE);
        mTicketTimeTv.setText(TextUtils.isEmpty(ticketGetTime) ? "" : "取票时间: " + ticketGetTime);
        llConfirm.setVisibility(View.INVISIBLE);

        mTipsTv.setVisibility(View.INVISIBLE);
        llNavigator.setVisibility(View.VISIBLE);
        tvTicketAddress.setText(address);
        tvBack.setVisibility(View.VISIBLE);

    }

    @Override
    public void setSellerDefaultStatus() {
        mBottomLayout.setVisibility(View.VISIBLE);
        mLineV.setBackgroundColor(Color.WHITE);
        TicketSellerDefaultWrapper sellerDefaultWrapper = new TicketSellerDefaultWrapper();
        sellerDefaultWrapper.setListener(new TicketSellerDefaultWrapper.OnClickListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        sellerDefaultWrapper.setShowStatus();
        rootView.addView(sellerDefaultWrapper.getChildView());
    }

    @Override
    public String getOrderId() {
        return nmwPresenter.getOrderId();
    }

    @Override
    public void init() {

    }

}
