/*
 * Activity, routed as "transfer_session", that reads a TransferSessionInitInfo from the
 * "transfer:show" extra, hands it to TransferSessionPresenter, and exposes callbacks for the
 * presenter to install three list adapters and toggle sections. setSeatPlanStatus swaps the
 * session list for the seat-plan list, and tapping either session label swaps back through
 * resetSeatPlan. The next button asks the presenter to check the next step; the answer arrives on
 * checkDirectLiveData and either proceeds at once or asks the user whether to use a direct
 * transfer order.
 */
package com.weltavan.niumowang.transfer.transfersession;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.NMWFullLinearLayoutManager;
import com.weltavan.module.route.info.TransferSessionInitInfo;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.helper.HttpUrlHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.transfer.databinding.TransferActivitySessionBinding;
import com.weltavan.niumowang.transfer.transfersession.adapter.StockOrderTypesAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSeatPlanAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSessionAdapter;
import com.weltavan.niumowang.transfer.transfersession.vm.ITransferSessionView;
import com.weltavan.niumowang.transfer.transfersession.vm.TransferSessionPresenter;

import mf.common.res.R;

@Route("transfer_session")
public class TransferSessionActivity extends NMWActivity<TransferSessionPresenter> implements ITransferSessionView {

    private TransferActivitySessionBinding binding;
    private TransferSessionInitInfo initInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferActivitySessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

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
        // getSerializableExtra gives null when the extra is absent; the presenter then receives
        // null and initView skips the poster.
        initInfo = (TransferSessionInitInfo) getIntent().getSerializableExtra("transfer:show");
        nmwPresenter.initIntent(initInfo);
    }

    @Override
    public void initView() {
        binding.titleBar.setLineVisible(false);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.nestedScrollView.setNestedScrollingEnabled(false);

        if (initInfo != null) {
            binding.ivPoster.setImageURI(HttpUrlHelper.decodingUrl(initInfo.getPosterURL()));
        }

        nmwPresenter.initSwipeRefreshLayout(binding.refreshLayout);
        nmwPresenter.initAdapter();

        // Both session labels lead back to the session list and discard any seat-plan selection
        // shown.
        binding.tvSession.setOnClickListener(v -> {
            Tracker.onClick(v);
            resetSeatPlan();
        });
        binding.tvSessionValue.setOnClickListener(v -> {
            Tracker.onClick(v);
            resetSeatPlan();
        });

        binding.tvNext.setOnClickListener(view -> {
            Tracker.onClick(view);
            nmwPresenter.checkNextStep();
        });

        // 是否一键转票
        nmwPresenter.checkDirectLiveData.observe(this, (data) -> {
            // 没有可用直转单
            if (data == null
                    || !Boolean.TRUE.equals(data.getEnableDirectOrder())
                    || data.getOrderInfoVO() == null) {
                // A null result, a direct-order flag that is null or false, or missing order info
                // all skip the dialog and take the normal step.
                nmwPresenter.toNext(false);
                return;
            }

            // Only here is a direct order usable, so the dialog's answer alone decides the
            // argument to toNext.
            showCheckDirectDialog();

        });

    }

    private void showCheckDirectDialog() {
        // Cancel calls toNext(false) and confirm calls toNext(true), each before dismissing the
        // dialog.
        Dialog dialog = new MTLAlertDialog.Builder(getActivity())
                .setTitle("发现您已有当前演出的订单，是否使用一键转票？")
                .setTitleTextColor(getResources().getColor(R.color.color_323038))
                .setNegativeButton("取消", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog alertDialog) {
                        nmwPresenter.toNext(false);
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog alertDialog) {
                        nmwPresenter.toNext(true);
                        alertDialog.dismiss();
                    }
                })
                .create();
        // 点击外部不消失
        dialog.setCancelable(false);
        // With cancelable off, neither back press nor a tap outside closes the dialog, so the flow
        // continues only through one of its buttons.
        dialog.show();
    }

    /**
     * Undoes setSeatPlanStatus: shows the session list, empties the seat-plan adapter so old plans
     * are not redrawn later, and hides the seat-plan label, next button and ticket-type section;
     * tvSessionValue keeps its last text and visibility.
     */
    private void resetSeatPlan() {
        binding.rvSession.setVisibility(View.VISIBLE);
        binding.rvSeatPlan.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = binding.rvSeatPlan.getAdapter();
        // The instanceof check also covers a null adapter, in which case there is nothing to
        // clear.
        if (adapter instanceof TransferSeatPlanAdapter) {
            TransferSeatPlanAdapter seatPlanAdapter = (TransferSeatPlanAdapter) adapter;
            seatPlanAdapter.clear();
            seatPlanAdapter.notifyDataSetChanged();
        }
        binding.tvSeatPlan.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
        setStockOrderTypeStatus(false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void setSessionAdapter(TransferSessionAdapter adapter) {
        // Each list gets a fresh layout manager because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView at a time.
        NMWFullLinearLayoutManager layoutManager = new NMWFullLinearLayoutManager(this);
        binding.rvSession.setLayoutManager(layoutManager);
        binding.rvSession.setAdapter(adapter);
    }

    @Override
    public void setSeatPlanAdapter(TransferSeatPlanAdapter adapter) {
        NMWFullLinearLayoutManager layoutManager = new NMWFullLinearLayoutManager(this);
        binding.rvSeatPlan.setLayoutManager(layoutManager);
        binding.rvSeatPlan.setAdapter(adapter);
    }

    @Override
    public void setStockOrderTypesAdapter(StockOrderTypesAdapter adapter) {
        NMWFullLinearLayoutManager layoutManager = new NMWFullLinearLayoutManager(this);
        binding.rvTicketType.setLayoutManager(layoutManager);
        binding.rvTicketType.setAdapter(adapter);
    }

    @Override
    public void setSeatPlanStatus(boolean isShow, String session) {
        // Shows the chosen session text and switches from the session list to the seat-plan list
        // with its label.
        binding.tvSessionValue.setVisibility(View.VISIBLE);
        binding.tvSessionValue.setText(session);

        binding.tvSeatPlan.setVisibility(View.VISIBLE);

        binding.rvSession.setVisibility(View.GONE);
        binding.rvSeatPlan.setVisibility(View.VISIBLE);

    }

    @Override
    public void setStockOrderTypeStatus(boolean isShow) {
        // The ticket-type label and its list always share one visibility.
        binding.tvTicketType.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.rvTicketType.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNextStatus(boolean isEnabled) {
        // A false value hides the next button rather than disabling it.
        binding.tvNext.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTransferShowName(String name) {
        binding.tvShowName.setText(name);
    }
}
