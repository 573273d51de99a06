package com.weltavan.niumowang.transfer.transferinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import android.view.ViewTreeObserver;

import com.weltavan.niumowang.app.util.SoftKeyboardHelper;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.databinding.ActivityTransferInfoBinding;
import com.weltavan.niumowang.transfer.transferinfo.adapter.TransferAdapter;
import com.weltavan.niumowang.transfer.transferinfo.vm.ITransferInfoView;
import com.weltavan.niumowang.transfer.transferinfo.vm.TransferInfoPresenter;

/**
 * Step-by-step ticket info form (ticket type, format, phone ...) between choosing the seat plan
 * and confirming the transfer order.
 */
@Route("transfer_seatPlan")
public class TransferInfoActivity extends NMWActivity<TransferInfoPresenter> implements ITransferInfoView {

    private ActivityTransferInfoBinding binding;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private boolean keyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTips.setText("请根据实际情况填写，如不清楚请先联系购票平台");
        binding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.tvNext.setOnClickListener(v -> nmwPresenter.gotoNext());
        setupKeyboardListener();
    }

    @Override
    protected TransferInfoPresenter createPresenter() {
        return new TransferInfoPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_SEATPLAN;
    }

    @Override
    public void init() {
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
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    // A closing keyboard hides no field's value: focus moves to the next button and the presenter
    // is told which input was being edited.
    private void setupKeyboardListener() {
        keyboardListener = SoftKeyboardHelper.doMonitorSoftKeyWord(binding.getRoot(), (isShow, keyboardHeight, rootHeight) -> {
            // Only changes matter: every layout pass reports the current state.
            if (isShow == keyboardShown) {
                return kotlin.Unit.INSTANCE;
            }
            keyboardShown = isShow;
            if (isShow) {
                setBottomBtnVisible(false);
            } else {
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                    Object focusTag = focusView.getTag();
                    binding.tvNext.requestFocus();
                    nmwPresenter.keyboardClose(focusTag);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    // A press outside the focused input only hides the keyboard.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (!(v instanceof EditText)) return false;
        int[] loc = {0, 0};
        v.getLocationInWindow(loc);
        float x = event.getX();
        float y = event.getY();
        return !(x > loc[0] && x < loc[0] + v.getWidth() && y > loc[1] && y < loc[1] + v.getHeight());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (keyboardListener != null) {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDestroy();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.rvInfo;
    }

    @Override
    public void setMaxProgress(int maxProgress) {
        binding.progressBar.setMax(maxProgress);
        binding.tvProgress.setText("0/" + maxProgress);
    }

    @Override
    public void setExpandStatus(String upDesc, int position, String progress) {
        binding.tvTips.setText(upDesc);
        binding.progressBar.setProgress(position);
        binding.tvProgress.setText(progress);
    }

    @Override
    public void setExpandStatus(String upDesc) {
        binding.tvTips.setText(upDesc);
    }

    @Override
    public void setBottomBtnVisible(boolean visible) {
        binding.tvNext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdapter(TransferAdapter transferAdapter) {
        binding.rvInfo.setBackground(null);
        binding.rvInfo.setAdapter(transferAdapter);
    }
}
