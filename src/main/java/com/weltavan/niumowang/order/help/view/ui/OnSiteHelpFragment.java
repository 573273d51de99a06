/*
 * Help screen for an order that lists help options and offers a customer-service phone number.
 * initView sets the header, binds the RecyclerView and fills the phone line from app properties.
 * onViewCreated first runs the base setup, then asks the presenter to load. The presenter supplies
 * its adapter through setAdapter, so the RecyclerView must already be bound by then. Tapping the
 * phone line notifies the presenter before dialing.
 */
package com.weltavan.niumowang.order.help.view.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.help.presenter.OnSiteHelpPresenter;
import com.weltavan.niumowang.order.help.view.IOnSiteHelpView;

public class OnSiteHelpFragment extends OrderBaseFragment<OnSiteHelpPresenter> implements IOnSiteHelpView {
    public static final String TAG = "OnSiteHelpFragment";

    private RecyclerView mOnSiteHelpRv;
    private TextView mPhoneTv;

    @Override
    protected OnSiteHelpPresenter createPresenter() {
        return new OnSiteHelpPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_on_site_help;
    }

    /**
     * Uses the same "order" key as HelpTipsFragment.
     */
    public static Bundle getArguments(OrderEn order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        return bundle;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        // The only fragment in the manager shows a close icon; when it is stacked above others it
        // shows a back arrow instead.
        if (isTopStack()) {
            mCloseIv.setVisibility(View.VISIBLE);
            mBackIv.setVisibility(View.GONE);
        } else {
            mCloseIv.setVisibility(View.GONE);
            mBackIv.setVisibility(View.VISIBLE);
        }

        mTitleTv.setText(getResources().getString(R.string.order_help_problem_title));
        mOnSiteHelpRv = view.findViewById(R.id.onSiteHelpRv);
        mPhoneTv = view.findViewById(R.id.phoneTv);
        // The localized format string gets the phone number inserted and is then parsed as HTML,
        // so the resource may carry markup around the placeholder.
        mPhoneTv.setText(Html.fromHtml(String.format(getResources().getString(R.string.order_help_time_desc), NMWAppManager.get().getProperties().getCustomerPhone())));
        mOnSiteHelpRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that item changes do not resize the RecyclerView itself.
        mOnSiteHelpRv.setHasFixedSize(true);
        View backTv = findViewById(R.id.backTv);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                onBackPressed();
            }
        });
        mPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The presenter is notified first; then NMWUtils.cellNumber is given the same
                // phone number shown in the text.
                nmwPresenter.onCallService();
                NMWUtils.cellNumber(getContext(), NMWAppManager.get().getProperties().getCustomerPhone());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first so the base class binds the header views and click handlers before
        // loading starts.
        nmwPresenter.loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(OnSiteHelpPresenter.OnSiteHelpAdapter onSiteHelpAdapter) {
        mOnSiteHelpRv.setAdapter(onSiteHelpAdapter);
    }
}
