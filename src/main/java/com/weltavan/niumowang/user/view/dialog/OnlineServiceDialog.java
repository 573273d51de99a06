/*
 * A bottom-anchored dialog that offers two contact choices and a cancel button. onCreate applies
 * the common dialog theme. onCreateView inflates the layout and wires all three text views to
 * dismiss the dialog; the two contact options then call the matching method of the listener given
 * to show. onActivityCreated runs after the dialog exists, makes its window full width and content
 * height pinned to the bottom, and lets a tap outside close it. show shows the dialog and stores
 * the listener only when the fragment is not already added.
 */
package com.weltavan.niumowang.user.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OnlineServiceDialog extends NMWDialogFragment {

    private OnlineServiceListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog=getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window=dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_online_service, container);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                OnlineServiceDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // The returned view is given full width and wrapped height, matching the window size set
        // in onActivityCreated.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.onlineService_tv).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and a null listener means the
                // tap only closes the dialog.
                OnlineServiceDialog.this.dismiss();
                if (listener != null) listener.toOnlineService();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        view.findViewById(R.id.call_onlineService_tv).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                OnlineServiceDialog.this.dismiss();
                if (listener != null) listener.callOnlineService();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void show(FragmentManager fragmentManager,OnlineServiceListener listener) {
        // isAdded() stops a second show while this instance is already added; in that case the new
        // listener is ignored and the earlier one stays. show only commits a transaction, so the
        // listener is assigned before the views can be clicked.
        if (!isAdded()){
            show(fragmentManager,"OnlineServiceDialog");
            this.listener =listener;
        }
    }

    public interface OnlineServiceListener {
        void toOnlineService();
        void callOnlineService();
    }
}
