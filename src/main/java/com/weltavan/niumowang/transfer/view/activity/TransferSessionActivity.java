/*
 * A ticket-transfer step where the user picks a session, then a seat plan, then a stock order
 * type, before moving on. The presenter loads the data and builds the adapters, and it drives the
 * screen through the TransferSessionView setters, which show or hide each section on the shared
 * view binding. The show info from the launching intent reaches the presenter in init, and
 * initView reads it again for the poster. Pressing next calls checkNextStep, and the result comes
 * back through checkDirectLiveData to onCheckDirect. That either asks about a one-click transfer
 * or calls toNext(false) directly.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.android.libview.NMWFullLinearLayoutManager;
import com.weltavan.module.route.info.TransferSessionInitInfo;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.helper.HttpUrlHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.databinding.TransferActivitySessionBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferCheckDirectEn;
import com.weltavan.niumowang.transfer.transfersession.vm.TransferSessionPresenter;
import com.weltavan.niumowang.transfer.contract.TransferSessionView;
import com.weltavan.niumowang.transfer.transfersession.adapter.StockOrderTypesAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSeatPlanAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSessionAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Registered with the router under the path transfer_session, so other modules open this screen by
 * that name rather than by class.
 */
@Route("transfer_session")
public class TransferSessionActivity extends NMWActivity<TransferSessionPresenter> implements TransferSessionView {

    /**
     * Null when the launching intent lacks the extra; initView then leaves the poster unset, but
     * the presenter still receives the null.
     */
    private TransferSessionInitInfo sessionInitInfo;
    /**
     * Assigned in onCreate after super.onCreate; every view access and presenter callback goes
     * through it.
     */
    private TransferActivitySessionBinding binding;
    @Override
    protected TransferSessionPresenter createPresenter() {
        return new TransferSessionPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_SESSION;
    }

    @Override
    public void init() {
        // The key must match the one the launcher used; a Serializable of another type would make
        // this cast throw ClassCastException.
        sessionInitInfo = (TransferSessionInitInfo) getIntent().getSerializableExtra("transfer:show");
        nmwPresenter.initIntent(sessionInitInfo);
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        binding.titleBar.setLineVisible(false);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        binding.nestedScrollView.setNestedScrollingEnabled(false);
        if (sessionInitInfo != null) {
            // The stored poster URL is passed through HttpUrlHelper.decodingUrl before it is
            // loaded.
            binding.ivPoster.setImageURI(HttpUrlHelper.decodingUrl(sessionInitInfo.getPosterURL()));
        }
        // The lists get adapters only through the setSessionAdapter, setSeatPlanAdapter and
        // setStockOrderTypesAdapter callbacks, each of which attaches a new
        // NMWFullLinearLayoutManager.
        nmwPresenter.initSwipeRefreshLayout(binding.refreshLayout);
        nmwPresenter.initAdapter();
        binding.tvSession.setOnClickListener(this::onSessionClick);
        binding.tvSessionValue.setOnClickListener(this::onSessionValueClick);
        binding.tvNext.setOnClickListener(this::onNextClick);
        // With the activity as lifecycle owner, values from checkNextStep are handled only while
        // the screen is started.
        nmwPresenter.checkDirectLiveData.observe(this, this::onCheckDirect);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter unfiltered, so the request-code matching
        // happens there.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @SensorsDataInstrumented
    private void onSessionClick(View view) {
        // Tapping the session label or its value both return to the session list and drop the
        // seat-plan selection.
        resetSessionView();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSessionValueClick(View view) {
        resetSessionView();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNextClick(View view) {
        nmwPresenter.checkNextStep();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCheckDirect(TransferCheckDirectEn en) {
        // The dialog appears only when the flag is exactly Boolean.TRUE and order info exists. A
        // null response, a null or false flag, or a missing order all go straight to
        // toNext(false).
        if (en != null && Boolean.TRUE.equals(en.getEnableDirectOrder()) && en.getOrderInfoVO() != null) {
            //已有订单则询问是否一键转票，否则继续下一步
            showDirectOrderDialog();
        } else {
            nmwPresenter.toNext(false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferActivitySessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setNextStatus(boolean isClickAble) {
        // The button is removed from layout instead of disabled, so it takes no space until a
        // choice allows it.
        binding.tvNext.setVisibility(isClickAble ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSeatPlanAdapter(TransferSeatPlanAdapter adapter) {
        NMWFullLinearLayoutManager linearLayoutManager = new NMWFullLinearLayoutManager(this);
        binding.rvSeatPlan.setLayoutManager(linearLayoutManager);
        binding.rvSeatPlan.setAdapter(adapter);
    }

    @Override
    public void setSeatPlanStatus(boolean showTag, String sessionName) {
        // Switches from the session list to the seat-plan list and shows the picked session name
        // in the header value.
        binding.tvSessionValue.setVisibility(View.VISIBLE);
        binding.tvSessionValue.setText(sessionName);
        binding.tvSeatPlan.setVisibility(View.VISIBLE);
        binding.rvSession.setVisibility(View.GONE);
        binding.rvSeatPlan.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSessionAdapter(TransferSessionAdapter adapter) {
        NMWFullLinearLayoutManager linearLayoutManager = new NMWFullLinearLayoutManager(this);
        binding.rvSession.setLayoutManager(linearLayoutManager);
        binding.rvSession.setAdapter(adapter);
    }

    @Override
    public void setTransferShowName(String showName) {
        binding.tvShowName.setText(showName);
    }

    private void resetSessionView() {
        binding.rvSession.setVisibility(View.VISIBLE);
        binding.rvSeatPlan.setVisibility(View.GONE);
        // The instanceof check also covers a list with no adapter yet (null). Clearing and
        // notifying keeps old seat plans from showing when the list appears again.
        RecyclerView.Adapter adapter = binding.rvSeatPlan.getAdapter();
        if (adapter instanceof TransferSeatPlanAdapter) {
            TransferSeatPlanAdapter seatAdapter = (TransferSeatPlanAdapter) adapter;
            seatAdapter.clear();
            seatAdapter.notifyDataSetChanged();
        }
        binding.tvSeatPlan.setVisibility(View.GONE);
        // Next and the stock-order-type section stay hidden until a new seat plan is chosen.
        binding.tvNext.setVisibility(View.GONE);
        setStockOrderTypeStatus(false);
    }

    private void showDirectOrderDialog() {
        Dialog dialog = new MTLAlertDialog.Builder(getActivity())
                .setTitle("发现您已有当前演出的订单，是否使用一键转票？")
                .setTitleTextColor(getResources().getColor(R.color.color_323038))
                .setNegativeButton("取消", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        nmwPresenter.toNext(false);
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        nmwPresenter.toNext(true);
                        dialog.dismiss();
                    }
                }).create();
        // Back press and outside taps cannot close it, so one of the two buttons must run. Cancel
        // calls toNext(false) and confirm calls toNext(true).
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void setStockOrderTypeStatus(boolean isSelectSeatPlan) {
        // The title and list of ticket types show or hide together, only once a seat plan is
        // selected.
        binding.tvTicketType.setVisibility(isSelectSeatPlan ? View.VISIBLE : View.GONE);
        binding.rvTicketType.setVisibility(isSelectSeatPlan ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setStockOrderTypesAdapter(StockOrderTypesAdapter adapter) {
        NMWFullLinearLayoutManager linearLayoutManager = new NMWFullLinearLayoutManager(this);
        binding.rvTicketType.setLayoutManager(linearLayoutManager);
        binding.rvTicketType.setAdapter(adapter);
    }
}
