/*
 * A bottom-anchored dialog with three choices: cancel, go to online service, or call online
 * service. Each choice dismisses it, and the two service choices then forward to the Callback
 * given to show(FragmentManager, Callback). The style is set in onCreate, the content is built in
 * onCreateView, and the window is sized and placed in onActivityCreated.
 */
package com.weltavan.niumowang.user.tabmine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.base.NMWDialogFragment;

import mf.common.res.R;

public class OnlineServiceDialog extends NMWDialogFragment {
    /**
     * Assigned only in show(FragmentManager, Callback), so a dialog shown any other way has no
     * listener and its buttons only dismiss it.
     */
    private Callback mCallback;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.weltavan.niumowang.user.R.layout.user_dialog_online_service, container);
        view.findViewById(com.weltavan.niumowang.user.R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
            }
        });
        // Replaces the inflated view's params so the content spans the full width and is only as
        // tall as it needs to be.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(com.weltavan.niumowang.user.R.id.onlineService_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
                // mCallback is set by show(FragmentManager, Callback) and is null after the system
                // recreates the dialog. The dialog is dismissed before the callback runs.
                if (mCallback != null) {
                    mCallback.toOnlineService();
                }
            }
        });
        // Same pattern as the online-service button: dismiss first, then callOnlineService if a
        // callback was supplied.
        view.findViewById(com.weltavan.niumowang.user.R.id.call_onlineService_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
                if (mCallback != null) {
                    mCallback.callOnlineService();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Lets a tap outside the content dismiss the dialog without invoking either callback.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Together with the BOTTOM gravity below, this makes the dialog a full-width panel pinned
        // to the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void show(FragmentManager manager, Callback callback) {
        // If the fragment is already added, the call does nothing and the new callback is dropped,
        // so the earlier callback stays in effect.
        if (!isAdded()) {
            this.show(manager, "OnlineServiceDialog");
            // Stored right after show(), whose fragment transaction is committed asynchronously,
            // so the field is set before the views and their click handlers exist.
            mCallback = callback;
        }
    }

    /**
     * Implemented by the host to act on the two service choices; both methods run only after the
     * dialog has been dismissed.
     */
    public interface Callback {
        void toOnlineService();

        void callOnlineService();
    }
}
