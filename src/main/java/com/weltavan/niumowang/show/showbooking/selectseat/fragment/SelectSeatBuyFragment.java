/*
 * Hosts the seat-selection screen by inflating its view binding and creating a network client in
 * onCreateView, then handing each lifecycle step to SelectSeatPresenter. The presenter reaches the
 * views and the client through getDataBinding and getHttpNet. init passes the fragment arguments
 * and initView sets up views. The base class's first-visible dispatch triggers initData, and each
 * later resume triggers loadingData. The client made for a view has its requests cancelled when
 * that view is destroyed.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.databinding.ShowActivitySelectSeatBinding;
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatView;
import com.weltavan.niumowang.show.showbooking.selectseat.presenter.SelectSeatPresenter;

import com.weltavan.module.network.MFHttpNet;

/**
 * 选座的fragment
 */
public class SelectSeatBuyFragment extends SeatBaseFragment<SelectSeatPresenter>
        implements SelectSeatView<ShowActivitySelectSeatBinding> {
    ShowActivitySelectSeatBinding binding;
    /**
     * Null until onCreateView runs, then replaced each time the view is recreated.
     */
    MFHttpNet httpNet;

    @Deprecated
    @Override
    protected int getLayoutRes() {
        // The layout is inflated through its view binding in onCreateView, not through this id.
        return 0;
    }

    @Override
    protected SelectSeatPresenter createPresenter() {
        return new SelectSeatPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_PICK_SEAT;
    }

    @Override
    public void init() {
        nmwPresenter.init(getArguments());
    }

    @Override
    public void initView() {
        nmwPresenter.initView();
    }

    @Deprecated
    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is a field of the base fragment, and a new client is built for every view
        // creation.
        httpNet = new MFHttpNet(context);
        binding = ShowActivitySelectSeatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyViewExt() {
        super.onDestroyViewExt();
        // The null check covers a view torn down before onCreateView assigned the client.
        if (httpNet != null) httpNet.cancelAll();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Runs once per fragment instance, because the base class guards the first-visible
        // dispatch with a flag.
        nmwPresenter.initData();
    }

    @Override
    public MFHttpNet getHttpNet() {
        return httpNet;
    }

    @Override
    public void onFragmentResumeExt() {
        // The base class calls this only after the first-visible dispatch, so loadingData never
        // runs before initData.
        nmwPresenter.loadingData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The committed binding is a view binding with no presenter variable; the presenter wires
        // the views itself in initView.
        super.onViewCreated(view, savedInstanceState);
        LLogUtils.INSTANCE.v("ShowSeat ShowSeatBuyFragment onViewCreated");
    }

    @Override
    public void showSeatGesturalTipsFragment() {
        // Committing a fragment after state is saved fails, so the tip is skipped while detached
        // or once the activity's state is saved.
        if (isAdded() && !getActivityFragmentManager().isStateSaved()) {
            // A stored preference, read with the application context, decides whether the gesture
            // tip appears.
            boolean isShowGesturalDialog = SpUtils.isShowGesturalDialog(MTLApplication.getInstance());
            if (isShowGesturalDialog) {
                new SelectSeatGesturalTipsFragment().show(getActivityFragmentManager(), "SelectSeatGesturalTipsFragment");
            }
        }
    }

    @Override
    public ShowActivitySelectSeatBinding getDataBinding() {
        return binding;
    }

    @Override
    public Fragment getCurFragment() {
        return this;
    }
}
