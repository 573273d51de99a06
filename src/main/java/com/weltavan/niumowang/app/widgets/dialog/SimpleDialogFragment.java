/*
 * Confirm/cancel dialog whose texts travel from a builder to the fragment through its arguments
 * bundle. The builder collects the title, content and button labels and writes them under its key
 * constants in prepareArguments. When the fragment creates its view, it reads them back, hides an
 * empty title and keeps the layout's default text for empty content or labels. Each button
 * notifies every listener the base class returns for its side with the request code, then
 * dismisses the dialog and reports the click to the analytics helper.
 */
package com.weltavan.niumowang.app.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogBuilder;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonCancelDialogListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SimpleDialogFragment extends BaseDialogFragment {

    View mBtnVerticalLine;
    TextView mTitleTv;
    TextView mContentTv;
    FrameLayout mContentLayout;
    TextView mConfirmBtn;
    TextView mCancelBtn;
    /**
     * Filled from the arguments in initDialogParams; they stay null when no arguments were set.
     */
    String mTitle;
    String mContent;
    String mConfirmText;
    String mCancelText;

    /**
     * Passes the context and fragment manager to the builder, which hands them, together with this
     * class, to the base builder.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(context, fragmentManager);
    }

    public static class SimpleDialogBuilder extends BaseDialogBuilder {
        /**
         * Keys shared by prepareArguments and initDialogParams; changing one side without the
         * other loses that text.
         */
        static final String EXTRA_TITLE = "extra_title";
        static final String EXTRA_CONTENT = "extra_content";
        static final String EXTRA_WITH_HTML = "extra_with_html";
        static final String EXTRA_CONFIRM = "extra_confirm";
        static final String EXTRA_CANCEL = "extra_cancel";

        String mTitle;
        String mContent;
        String mConfirmText;
        String mCancelText;

        public SimpleDialogBuilder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, SimpleDialogFragment.class);
        }

        @Override
        protected Bundle prepareArguments() {
            Bundle args = super.prepareArguments();
            // The title is stored as a Serializable, but because the value is a String it still
            // reads back through getString.
            args.putSerializable(EXTRA_TITLE, mTitle);
            args.putString(EXTRA_CONTENT, mContent);
            args.putString(EXTRA_CANCEL, mCancelText);
            args.putString(EXTRA_CONFIRM, mConfirmText);
            return args;
        }

        /**
         * These setters return the builder typed as BaseDialogBuilder, so a chain continues only
         * with base-class methods unless the result is cast.
         */
        public BaseDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public BaseDialogBuilder setContent(String content) {
            mContent = content;
            return this;
        }

        public BaseDialogBuilder setConfirmBtnText(String confirmText) {
            mConfirmText = confirmText;
            return this;
        }

        public BaseDialogBuilder setCancelBtnText(String cancelText) {
            mCancelText = cancelText;
            return this;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.app_custom_dialog, container);
        // Views are bound and filled straight after inflation, before the view is returned.
        initDialogParams(v);
        return v;
    }

    private void initDialogParams(View v) {
        mTitleTv = v.findViewById(R.id.custom_title_tv);
        mContentTv = v.findViewById(R.id.custom_content_tv);
        mConfirmBtn = v.findViewById(R.id.custom_confirm_btn);
        mCancelBtn = v.findViewById(R.id.custom_cancel_btn);

        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(SimpleDialogBuilder.EXTRA_TITLE);
            mContent = args.getString(SimpleDialogBuilder.EXTRA_CONTENT);
            mConfirmText = args.getString(SimpleDialogBuilder.EXTRA_CONFIRM);
            mCancelText = args.getString(SimpleDialogBuilder.EXTRA_CANCEL);
        }
        // An empty or null title hides the title view entirely, while empty content below leaves
        // whatever text the layout sets.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mContent)) {
            mContentTv.setText(mContent);
        }
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // All confirm listeners receive the request code before the dialog is dismissed.
                List<IButtonConfirmDialogListener> dialogListeners = getPositiveButtonDialogListeners();
                for (IButtonConfirmDialogListener listener : dialogListeners) {
                    listener.onButtonConfirmClicked(mRequestCode);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same order as confirm: cancel listeners first, then dismiss, then the click
                // report.
                List<IButtonCancelDialogListener> dialogListeners = getNegativeButtonDialogListeners();
                for (IButtonCancelDialogListener listener : dialogListeners) {
                    listener.onButtonCancelClicked(mRequestCode);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Button labels are only overridden when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(mConfirmText)) {
            mConfirmBtn.setText(mConfirmText);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            mCancelBtn.setText(mCancelText);
        }
    }

}
