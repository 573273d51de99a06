/*
 * Shows a two-button prompt whose optional title comes from the fragment arguments built by
 * getInstance. onCreateView inflates the layout, and onViewCreated wires the views. The right
 * button runs the positive listener and the left button runs the negative one, and each then
 * dismisses the dialog. Listeners live only in fields set through setPositiveButton and
 * setNegativeButton.
 */
package com.weltavan.niumowang.home.view.notice;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.base.dialog.prioritydialog.AbstractPriorityDialogFragment;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SiteChangeDialogFragment extends AbstractPriorityDialogFragment {
    private LinearLayout dialogRootView;
    /**
     * Filled from the arguments by showTitle; it stays null when no title was supplied.
     */
    private CharSequence title;
    private TextView leftBtn;
    private TextView rightBtn;

    //是/否
    private SiteChangeDialogFragment.OnButtonClickListener positiveListener;
    private SiteChangeDialogFragment.OnButtonClickListener negativeListener;

    /**
     * Each handler runs its listener first, if one is set, and only then requests the dismiss. A
     * missing listener means the button just dismisses; either way the click is tracked
     * afterwards.
     */
    private void bindClickListeners() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (positiveListener != null) {
                    positiveListener.onClick(SiteChangeDialogFragment.this);
                }
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onClick(SiteChangeDialogFragment.this);
                }
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void showTitle(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A null title, whether passed to getInstance or absent from the arguments, skips the
            // title view entirely.
            title = bundle.getCharSequence("title");
            if(title != null){
                Resources resources = getResources();
                TextView titleView = new TextView(getContext());
                titleView.setTextColor(resources.getColor(R.color.color_95949D));
                // getDimension returns pixels, so the size is set in px units to avoid scaling the
                // value a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.BigTextSize));
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(title);
                // Index 0 puts the title above every child already in the inflated layout,
                // spanning its full width.
                dialogRootView.addView(titleView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * The title goes into arguments rather than a field, so it survives fragment recreation and is
     * read back in showTitle.
     */
    public static SiteChangeDialogFragment getInstance(CharSequence title) {
        SiteChangeDialogFragment dialog = new SiteChangeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against container with attachToRoot false, leaving the fragment machinery to
        // attach the returned view.
        return LayoutInflater.from(getContext()).inflate(R.layout.site_change_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        dialogRootView = view.findViewById(R.id.dialog_root_view);
        leftBtn = view.findViewById(R.id.left_btn);
        rightBtn = view.findViewById(R.id.right_btn);

        // Must run after the three lookups above, because showTitle adds to dialogRootView and
        // bindClickListeners sets listeners on leftBtn and rightBtn.
        showTitle();
        bindClickListeners();
    }

    @Override
    public int getPriority() {
        // Priority read by the base class: 5 here, versus 3 for NoticeDialog.
        return 5;
    }

    public void setNegativeButton(SiteChangeDialogFragment.OnButtonClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * Replaces any earlier positive listener; null leaves the right button as a plain dismiss.
     */
    public void setPositiveButton(SiteChangeDialogFragment.OnButtonClickListener listener) {
        this.positiveListener = listener;
    }

    public interface OnButtonClickListener{
        void onClick(SiteChangeDialogFragment dialog);
    }
}
