/*
 * Screen reached through the "transfer_seatPlan" route that lists transfer details in a
 * RecyclerView, with a tips line, a progress bar with an "n/max" label, and a next button. The
 * presenter drives the content through the view callbacks: setAdapter, setMaxProgress, the two
 * setExpandStatus overloads and setBottomBtnVisible. A keyboard helper hides the next button when
 * the soft keyboard opens. When the keyboard closes, the helper clears the current focus and
 * passes that field's tag to the presenter. A tap outside the focused EditText hides the keyboard
 * and consumes the tap.
 */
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
import com.weltavan.module.utils.keyboard.KeyboardStateHelper;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.databinding.ActivityTransferInfoBinding;
import com.weltavan.niumowang.transfer.transferinfo.vm.TransferInfoPresenter;
import com.weltavan.niumowang.transfer.transferinfo.vm.ITransferInfoView;
import com.weltavan.niumowang.transfer.transferinfo.adapter.TransferAdapter;

@Route(value = {"transfer_seatPlan"})
public class TransferInfoActivity extends NMWActivity<TransferInfoPresenter> implements ITransferInfoView {
    // Assigned in onCreate; every view access below goes through it.
    private ActivityTransferInfoBinding binding;
    // Created in setupKeyboardListener from onCreate and released in onDestroy, so the two must
    // stay paired.
    private KeyboardStateHelper keyboardHelper;

    // 初始化键盘监听
    private void setupKeyboardListener() {
        // Watches the root view of this screen, so binding must already be inflated when this
        // runs.
        keyboardHelper = new KeyboardStateHelper(this, binding.getRoot());
        keyboardHelper.setOnKeyboardStateListener(new KeyboardStateHelper.OnKeyboardStateListener() {
            @Override
            public void onOpened(int keyboardHeight) {
                // This listener never shows the button again on close; it reappears only when
                // setBottomBtnVisible(true) is called.
                setBottomBtnVisible(false);
            }

            @Override
            public void onClosed() {
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                    // The tag is read from the view that just lost focus and goes to the
                    // presenter's keyboardClose. Focus is then moved to tvNext so that no EditText
                    // keeps the cursor.
                    Object focusTag = focusView.getTag();
                    binding.tvNext.requestFocus();
                    nmwPresenter.keyboardClose(focusTag);
                }
            }
        });
    }

    // 判断触摸点是否在EditText外部
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A null or non-EditText focus returns false, so dispatchTouchEvent then falls through to
        // normal handling.
        if (v instanceof EditText) {
            int[] loc = {0, 0};
            v.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = v.getHeight() + top;
            int right = v.getWidth() + left;
            // Edges count as outside. For example, a field at window position (100,200) sized
            // 300x50 is "inside" only for 100<x<400 and 200<y<250.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected TransferInfoPresenter createPresenter() {
        return new TransferInfoPresenter(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so moves and lifts of the same gesture are never
        // intercepted here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning true consumes the down event, so the tap that dismisses the keyboard
                // does not also reach the view under it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.rvInfo;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_SEATPLAN;
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        // Loading is left to the presenter, which reports back through setAdapter and the progress
        // callbacks.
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the presenter can handle whatever it started.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before setupKeyboardListener, which
        // reads binding.getRoot().
        binding = ActivityTransferInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initial tips text; setExpandStatus replaces it later.
        binding.tvTips.setText("请根据实际情况填写，如不清楚请先联系购票平台");
        binding.rvInfo.setLayoutManager(new LinearLayoutManager(this.getContext()));

        binding.tvNext.setOnClickListener(v -> nmwPresenter.gotoNext());

        setupKeyboardListener();
    }

    @Override
    protected void onDestroy() {
        // The helper is released before super.onDestroy, while the views it watches still exist.
        keyboardHelper.release();
        super.onDestroy();
    }

    @Override
    public void setAdapter(TransferAdapter transferAdapter) {
        // The list background is cleared once real content is attached.
        binding.rvInfo.setBackground(null);
        binding.rvInfo.setAdapter(transferAdapter);
    }

    @Override
    public void setBottomBtnVisible(boolean isBool) {
        binding.tvNext.setVisibility(isBool ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExpandStatus(String upDesc, int progressSize, String progress) {
        binding.tvTips.setText(upDesc);
        binding.progressBar.setProgress(progressSize);
        binding.tvProgress.setText(progress);
    }

    @Override
    public void setMaxProgress(int maxSize) {
        binding.progressBar.setMax(maxSize);
        // The label starts at zero, e.g. maxSize 5 shows "0/5" until setExpandStatus updates it.
        binding.tvProgress.setText("0/" + maxSize);
    }

    @Override
    public void setExpandStatus(String upDesc) {
        binding.tvTips.setText(upDesc);
    }
}
