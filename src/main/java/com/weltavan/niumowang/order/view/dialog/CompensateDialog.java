/*
 * Shows a bottom-anchored, full-width dialog whose text states a compensation count and whose
 * confirm button closes it. show stores the count in both a field and the fragment arguments
 * before showing. onResume formats the field into a string resource rendered as HTML.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CompensateDialog extends NMWDialogFragment {
    TextView contentTv;
    int compensateCount;

    public CompensateDialog() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so its window can be sized: full width, height of the
        // content, pinned to the bottom edge.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
        // The count is read back from the arguments, so a recreated dialog shows it again.
        if (getArguments() != null) {
            // Missing arguments leave the count at the int default 0.
            compensateCount = getArguments().getInt("compensateCount");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.order_dialog_compensate, container);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Allowing state loss lets the button close the dialog even after the host has
                // saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Gives the root full-width params, matching the window size set in onActivityCreated.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentTv = view.findViewById(R.id.content);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reformatted on every resume from the field, which onCreate fills from the arguments.
        String str = getResources().getString(R.string.order_dialog_compensate_content, compensateCount);
        contentTv.setText(Html.fromHtml(str));
    }

    public void show(FragmentManager manager, int compensateCount){
        // Arguments must be set before show, because the fragment reads them in onCreate.
        this.compensateCount = compensateCount;
        Bundle bundle = new Bundle();
        bundle.putInt("compensateCount", compensateCount);
        setArguments(bundle);
        show(manager,"compensateDialog");
    }
}
