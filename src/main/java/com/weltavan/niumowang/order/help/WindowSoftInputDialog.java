/*
 * Shows a bottom sheet with a single text input and opens the soft keyboard as soon as the sheet
 * appears. onCreate sets a transparent sheet style, onViewCreated finds the input, and
 * onActivityCreated configures the dialog and registers the show and key listeners. The listeners
 * depend on that order, because the input must already be found before the sheet is shown. Each
 * lifecycle override forwards its event to the Sensors analytics tracking helper after calling
 * super.
 */
package com.weltavan.niumowang.order.help;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WindowSoftInputDialog extends BottomSheetDialogFragment {

    /**
     * Stays null until onViewCreated; showKeyboard does nothing while it is null.
     */
    private EditText feedbackEditText;


    public static WindowSoftInputDialog newInstance() {
        return new WindowSoftInputDialog();
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化各种设置
        Dialog dialog = getDialog();
        // Configures the dialog created for this fragment: tapping outside or pressing back
        // dismisses it, and the window spans the full width at the height of its content.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The keyboard is requested only once the dialog is showing, since focus and the input
        // method need a window that is on screen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard();
            }
        });

        /** 监听返回按钮 */
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed and always dismisses the sheet; all other keys get
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_window_soft_input_dialog,container,false);
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedbackEditText = view.findViewById(R.id.feedbackEt);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void show(FragmentManager fragmentManager) {
        // Shows the sheet under a fixed tag.
        show(fragmentManager,"WindowSoftInputDialog");
    }

    private void showKeyboard(){
        if(feedbackEditText!=null){
            // 主动让EditText获得焦点  并且显示软键盘
            feedbackEditText.setFocusable(true);
            feedbackEditText.setFocusableInTouchMode(true);
            feedbackEditText.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(feedbackEditText, 1);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking call runs after super, so the analytics helper sees the fragment's updated
        // state.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
