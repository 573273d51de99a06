/*
 * Shows the tip text and image for one selected problem and offers contact-seller and
 * customer-service buttons. The problem arrives through the arguments and is read in onCreate.
 * initView binds the views and their clicks. onActivityCreated fills them and decides which
 * buttons are visible from the problem's subtype and a stored flag for Helper.comingSoonOrderId.
 * The presenter later updates the page through showHasCallSellerStatus, showCallSeller and
 * helpSuccess.
 */
package com.weltavan.niumowang.order.help.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.entity.api.ResourcesEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.common.sp.OrderPreference;
import com.weltavan.niumowang.order.help.presenter.HelpTipsPresenter;
import com.weltavan.niumowang.order.help.view.IHelpTipsView;
import com.weltavan.niumowang.order.helper.Helper;

public class HelpTipsFragment extends OrderBaseFragment<HelpTipsPresenter> implements IHelpTipsView {

    public static final String TAG = "HelpTipsFragment";
    private static final String BUNDLE_HELP_TIPS_PROBLEM = "helpTipsProblem";

    private ImageView mTipsIv;
    private TextView mTipsTv;
    private TextView mHelpCusServiceTv;
    private TextView mContactSellerTv;
    private View mSpaceV;
    private ProblemEn mProblem;

    /**
     * The order goes under the literal key "order", the same key OnSiteHelpFragment uses, and the
     * problem goes under a private key.
     */
    public static Bundle getArguments(OrderEn order, ProblemEn problem) {
        Bundle result = new Bundle();
        result.putSerializable("order", order);
        result.putSerializable(BUNDLE_HELP_TIPS_PROBLEM, problem);
        return result;
    }

    @Override
    protected HelpTipsPresenter createPresenter() {
        return new HelpTipsPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProblem = (ProblemEn) getArguments().getSerializable(BUNDLE_HELP_TIPS_PROBLEM);
        }
    }

    @Override
    public void init() {
    }

    /**
     * Fills the views in onActivityCreated, which comes after onViewCreated in the fragment
     * lifecycle, so the header fields from OrderBaseFragment are already bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a problem the page keeps its layout defaults and all button visibility is left
        // as inflated.
        if (mProblem == null) {
            return;
        }
        ResourcesEn resourcesEn = mProblem.getResourcesEn();
        // The placeholder drawable shows until the remote image loads.
        Glide.with(getContext()).load(resourcesEn.getUrl()).placeholder(R.drawable.order_contact_seller_failed).into(mTipsIv);
        mTipsTv.setText(mProblem.getContent());
        mTitleTv.setText(mProblem.getName());
        mBackIv.setVisibility(View.VISIBLE);
        mCloseIv.setVisibility(View.GONE);
        // Only the CAN_NOT_CONTACT_SELLER subtype can show the contact-seller button.
        if (TextUtils.equals(mProblem.getSubType(), "CAN_NOT_CONTACT_SELLER")) {
            boolean isShowContactSeller = OrderPreference.getInstance().isOrderIdHelp(Helper.comingSoonOrderId);
            // When the stored flag is set, all three views are shown. Otherwise customer service
            // and the spacer are hidden and contact seller keeps its layout visibility.
            // showCallSeller can reveal the hidden pair later.
            if (isShowContactSeller) {
                mContactSellerTv.setVisibility(View.VISIBLE);
                mSpaceV.setVisibility(View.VISIBLE);
                mHelpCusServiceTv.setVisibility(View.VISIBLE);
            } else {
                mHelpCusServiceTv.setVisibility(View.GONE);
                mSpaceV.setVisibility(View.GONE);
            }
        } else {
            // Every other subtype shows only the customer-service button.
            mHelpCusServiceTv.setVisibility(View.VISIBLE);
            mContactSellerTv.setVisibility(View.GONE);
            mSpaceV.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_help_tips;
    }

    @Override
    public void initView() {
        mTipsIv = view.findViewById(R.id.tipsIv);
        mTipsTv = view.findViewById(R.id.tipsTv);
        mHelpCusServiceTv = view.findViewById(R.id.helpCusServiceTv);
        mContactSellerTv = view.findViewById(R.id.contactSellerTv);
        mSpaceV = view.findViewById(R.id.spaceV);
        mContactSellerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                nmwPresenter.contactSeller();
            }
        });
        mHelpCusServiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Passes the current problem, which may be null if no arguments were supplied.
                nmwPresenter.collectTicketHelp(mProblem);
            }
        });

    }

    @Override
    public void showHasCallSellerStatus(String status) {
        // Replaces the tip content from onActivityCreated with the status the presenter sends.
        mTipsTv.setText(status);
    }

    @Override
    public void showCallSeller() {
        // Reveals the pair hidden in the CAN_NOT_CONTACT_SELLER branch when the stored flag was
        // unset.
        mSpaceV.setVisibility(View.VISIBLE);
        mHelpCusServiceTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void helpSuccess(String helpSuccessComment) {
        addFragmentWithAnimation(HelpSuccessFragment.TAG, HelpSuccessFragment.getArguments(helpSuccessComment));
    }
}
