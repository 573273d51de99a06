/*
 * A small square loading indicator that removes itself on a timer. show adds the fragment only if
 * no fragment with that tag exists, stores the tag as the message shown in onResume, and posts a
 * LoadingRunnable after 700 ms. dismiss removes any such pending post before dismissing.
 */
package com.weltavan.niumowang.view.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weltavan.niumowang.R;

public class LoadingDialog extends DialogFragment {
    TextView messageView;
    String message ="加载中";
    View view;
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog_transparent);
        this.view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_animation, null);
        this.view.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
        dialog.setContentView(this.view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        this.messageView = (TextView) this.view.findViewById(R.id.tv_loading);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width and height both take base_loading_width3, so the window becomes a square of that
        // size and overrides the full-screen layout just set.
        attributes.height = attributes.width = getContext().getResources().getDimensionPixelSize(R.dimen.base_loading_width3);
        window.setAttributes(attributes);
        return dialog;
    }
    public void onResume() {
        // onCreateDialog has set messageView by the time this runs.
        this.messageView.setText(this.message);
        super.onResume();
    }
    Handler handler = new Handler();
    Runnable dismissTask = new LoadingRunnable(this);
    public void show(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) == null)
            super.show(manager, tag);
        // The message is stored after super.show, which only commits a transaction, so onResume
        // still runs later and shows this tag.
        this.message = tag;
        // Each call posts the task again, even when the dialog is already showing, and
        // removeCallbacks in dismiss clears every pending post of this task.
        this.handler.postDelayed(this.dismissTask, 700L);
    }
    public void showLoading(FragmentManager manager) {
        show(manager, "加载中");
    }
    public void dismiss() {
        this.handler.removeCallbacks(this.dismissTask);
        super.dismiss();
    }

}
