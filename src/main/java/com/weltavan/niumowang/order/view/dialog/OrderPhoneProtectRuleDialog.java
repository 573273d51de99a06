/*
 * Shows a dialog with a title, a content text and a confirm button that closes it.
 * onActivityCreated makes the window full width and places it at the bottom of the screen. Text
 * passed to the three-argument show is kept in pendingTitle and pendingContent. bindViews applies
 * that text when onCreateView inflates the layout, so it must be stored before show runs. Both
 * show overloads return early while the fragment is already added and visible, so it is never
 * shown twice under TAG.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderPhoneProtectRuleDialog extends NMWDialogFragment {

    /**
     * Serves as both the fragment tag for show and the log tag.
     */
    public static final String TAG = "OrderPhoneProtectRuleDialog";

    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;

    /**
     * Written only by the three-argument show and read once in bindViews. Null or empty values
     * leave the layout's own text in place.
     */
    private String pendingTitle;
    private String pendingContent;

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        confirmView = view.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss still dismisses after the host's state has been saved,
                // where dismiss would throw an IllegalStateException.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (!TextUtils.isEmpty(pendingTitle)) {
            titleView.setText(pendingTitle);
        }
        if (!TextUtils.isEmpty(pendingContent)) {
            contentView.setText(pendingContent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Width MATCH_PARENT with WRAP_CONTENT height and BOTTOM gravity turns the dialog into a
        // full-width panel at the bottom of the screen.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, so it goes in onCreate for the
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_dialog_phone_protect_rule, container);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void show(FragmentManager manager) {
        if (isAdded() && isVisible()) {
            LogUtils.d(TAG, "fragment is visable");
            return;
        }

        show(manager, TAG);
    }

    public void show(FragmentManager manager, String title, String content) {
        // If the dialog is already showing, the new title and content are ignored, not swapped in.
        if (isAdded() && isVisible()) {
            LogUtils.d(TAG, "fragment is visable");
            return;
        }

        // Stored before show(manager, TAG), so they are already set when the view is created later
        // and bindViews reads them.
        pendingTitle = title;
        pendingContent = content;

        show(manager, TAG);
    }
}
