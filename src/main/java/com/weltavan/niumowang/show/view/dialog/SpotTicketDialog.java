/*
 * Shows a full-width notice dialog anchored to the bottom, with one button that closes it.
 * onCreate sets the style, onCreateView builds the content and wires the button, and
 * onActivityCreated sizes and places the window once the dialog exists.
 */
package com.weltavan.niumowang.show.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SpotTicketDialog extends NMWDialogFragment {

    public static final String TAG = "SpotTicketDialog";

    private View rootView;

    public SpotTicketDialog(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_ShowSeatBuyTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // content高度自适应
        // 设置Content底部
        window.setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the root element's layout parameters are not applied; the
        // window layout set in onActivityCreated sets the size.
        rootView = inflater.inflate(R.layout.show_detail_spot_ticket_notify_dialog, null);

        // getDialog() can be null at this point, hence the check. When the dialog is present, a
        // tap outside it closes it.
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.setCanceledOnTouchOutside(true);
        }

        View btn = rootView.findViewById(R.id.show_detail_spot_ticket_dialog_btn);
        View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dismissal tolerates a host whose state is already saved, so a late click
                // does not throw.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        btn.setOnClickListener(onClickListener);

        return rootView;
    }

}
