/*
 * Shows a system Toast's own view inside a centred, wrap-content dialog fragment, so the toast
 * look stays on screen under fragment lifecycle control. show stores the message, onResume copies
 * it into the toast text, and showForDuration schedules dismissRunnable on the handler; each
 * dismiss cancels any pending runnable before closing.
 */
package com.weltavan.niumowang.app.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.weltavan.niumowang.app.R;

public class ToastDialog extends DialogFragment {

    /**
     * Created with the Looper of the thread that constructs the fragment, so the delayed dismiss
     * runs on that thread.
     */
    Handler handler = new Handler();
    String message = "加载中";
    View toastView;
    Toast toast;

    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.Dialog_ToastTheme);
        // The toast is never shown itself; it only supplies its styled view and the text that
        // onResume later replaces.
        toast = Toast.makeText(getContext(), "test", Toast.LENGTH_SHORT);
        toastView = toast.getView();
        toastView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(toastView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The window is first stretched to full size, then its attributes are reset to
        // wrap-content so it shrinks to the toast view.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onResume() {
        // onResume can run before onCreateDialog has created the toast, so the text is set only
        // once it exists.
        if (toast != null) {
            toast.setText(message);
        }
        super.onResume();
    }

    @Override
    public void show(FragmentManager sfm, String message) {
        this.message = message;
        // The tag includes the current time, so a matching fragment is almost never found. This
        // instance is shown again only if it is not already added.
        String tag = message + System.currentTimeMillis();
        Fragment fragment = sfm.findFragmentByTag(tag);
        // This guard is what stops a second add when show is called while the dialog is already
        // visible.
        if (!isAdded() && (fragment == null || !fragment.isAdded())) {
            super.show(sfm, tag);
        }
    }

    public void showForDuration(FragmentManager sfm, String message, long time) {
        // A repeated call restarts the timer: calling with 2000 ms and again 1500 ms later keeps
        // the dialog up until 3500 ms from the first call.
        handler.removeCallbacks(dismissRunnable);
        show(sfm, message);
        handler.postDelayed(dismissRunnable, time);
    }

    @Override
    public void dismiss() {
        // Removing the callback first stops a stale runnable from calling dismiss again after a
        // manual close.
        handler.removeCallbacks(dismissRunnable);
        super.dismiss();
    }
}
