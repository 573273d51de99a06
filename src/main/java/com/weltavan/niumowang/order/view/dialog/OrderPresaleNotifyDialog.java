/*
 * Shows a bottom dialog with the presale disclaimer taken from the app properties, and a confirm
 * button that dismisses it. The text is read again on every onResume, so it reflects the
 * properties' current value each time the dialog returns to the foreground. show returns early
 * when this same instance is already added and visible; otherwise it stores the request code and
 * shows under TAG.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderPresaleNotifyDialog extends NMWDialogFragment {
    public static final String TAG = "OrderPresaleNotifyDialog";
    TextView contentView;
    int requestCode;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width with wrapped height plus bottom gravity places the dialog along the bottom
        // edge.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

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
        View rootView = inflater.inflate(R.layout.order_dialog_presale_notify, container);
        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss does not throw when the host has already saved its
                // state.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Root params that match the window: full width, and height from the content.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        rootView.setLayoutParams(p);
        // Kept in a field because the text is set later in onResume, which runs after
        // onCreateView, so the view already exists then.
        contentView = rootView.findViewById(R.id.content);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the disclaimer on each resume, rather than once, picks up any value the
        // properties received while the dialog was in the background.
        contentView.setText(NMWAppManager.get().getProperties().getPresaleDisclaimer());
    }

    public void show(FragmentManager fragmentManager, int requestCode){
        // Only this instance is checked. A different instance already showing under the same TAG
        // is not detected, so two can stack.
        if (isAdded() && isVisible()){
            LogUtils.d(TAG,"fragment is visable");
            return;
        }
        this.requestCode = requestCode;
        show(fragmentManager,TAG);
    }
}
