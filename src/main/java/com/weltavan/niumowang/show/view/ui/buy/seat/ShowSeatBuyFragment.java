/*
 * Seat-selection screen whose work is done by SeatBuyPresenter. It inflates a data-binding layout,
 * hands the binding and itself back to the presenter through IShowSeatBuyView, and forwards
 * lifecycle events to it. Loading starts from SeatBaseFragment's deferred hooks, so initData runs
 * once after the entry animation, immediately followed by loadingData. Session selection calls go
 * straight to the host activity.
 */
package com.weltavan.niumowang.show.view.ui.buy.seat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.IShowSeatBuyView;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.databinding.ShowActivitySeatBuyBinding;
import com.weltavan.niumowang.show.presenter.SeatBuyPresenter;
import com.weltavan.niumowang.show.showbooking.selectseat.fragment.SelectSeatGesturalTipsFragment;

public class ShowSeatBuyFragment extends SeatBaseFragment<SeatBuyPresenter> implements IShowSeatBuyView<ShowActivitySeatBuyBinding> {

    ShowActivitySeatBuyBinding binding;

    @Override
    protected SeatBuyPresenter createPresenter() {
        return new SeatBuyPresenter(this);
    }

    @Override
    public void init() {
        // The arguments are the activity's launch extras, with "sessionId" added when a session
        // was passed in.
        nmwPresenter.init(getArguments());
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_PICK_SEAT;
    }

    @Override
    @Deprecated
    protected int getLayoutRes() {
        // The layout comes from onCreateView through data binding instead.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.show_activity_seat_buy, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        nmwPresenter.initView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super so that the binding already has its presenter when the base class's
        // onViewCreated runs.
        binding.setPresenter(nmwPresenter);
        super.onViewCreated(view, savedInstanceState);
        LLogUtils.INSTANCE.v("ShowSeat ShowSeatBuyFragment onViewCreated");
    }

    @Override
    public void onFragmentFirstVisibleExt() {
        // Runs once, after the first transition animation, and just before the first
        // onFragmentResumeExt.
        nmwPresenter.initData();
    }

    @Override
    public void onFragmentResumeExt() {
        // Runs first right after initData, then on every later resume forwarded by the base class.
        nmwPresenter.loadingData();
    }

    /**
     * Left empty; the first load goes through onFragmentFirstVisibleExt.
     */
    @Override
    @Deprecated
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public ShowActivitySeatBuyBinding getDataBinding() {
        return binding;
    }

    @Override
    public Fragment getCurFragment() {
        return this;
    }

    @Override
    public void showSeatGesturalTipsFragment() {
        // Shown only while attached, before the host's state is saved, and while the saved
        // preference still allows the gesture tips.
        if (isAdded() && !getActivityFragmentManager().isStateSaved() && SpUtils.isShowGesturalDialog(MTLApplication.getInstance())) {
            SelectSeatGesturalTipsFragment showSeatGesturalTipsFragment = new SelectSeatGesturalTipsFragment();
            showSeatGesturalTipsFragment.show(getActivityFragmentManager(), "ShowSeatGesturalTipsFragment");
        }
    }

    @Override
    public void onSwitchFragment(ShowSessionEn showSessionEn) {
        // Hands the session to the host, which stores its id and switches to the other fragment.
        onSwitchFragment_(showSessionEn);
    }

    @Override
    public void resetSelectSessionId() {
        clearHostSelectSessionId();
    }

    @Override
    public String getSelectSessionId() {
        return getHostSelectSessionId();
    }
}
