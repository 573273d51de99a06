/*
 * Two-button message dialog whose texts and top margins travel in its arguments. The Builder
 * writes them into a Bundle, onCreate reads them back into fields, and onViewCreated finds the
 * views, fills them, wires the buttons and applies the margins. The confirm and cancel listeners
 * are plain fields set after building. If the dialog is recreated from saved state they are gone,
 * and the buttons then only dismiss. show guards against a second add or a commit after state was
 * saved.
 */
package com.weltavan.niumowang.show.view.ui.buy.seek;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonCancelDialogListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonDialog extends NMWDialogFragment {
    private IButtonConfirmDialogListener confirmListener;
    private IButtonCancelDialogListener cancelListener;
    /**
     * An empty or null title, desc or content hides its text view; button texts are set as given.
     */
    private String title = "", desc = "", content = "", leftDesc = "", rightDesc = "";
    /**
     * requestCode is handed to both listeners and is -42 as initialized, since nothing here
     * assigns it. Margins are in pixels, and only values above 0 are applied.
     */
    private int requestCode = -42, titleTopMargin, descTopMargin, contentTopMargin, buttonTopMargin;

    public void show(FragmentManager fragmentManager) {
        // Adding an already added dialog, or committing after either side saved its state, would
        // make the fragment manager throw, so these cases just return.
        if (isAdded() || isStateSaved() || fragmentManager.isStateSaved()) return;
        super.show(fragmentManager, "SeekSessionChangeDialog");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvDesc = view.findViewById(R.id.tvDesc);
        mTvContent = view.findViewById(R.id.tvContent);
        leftButton = view.findViewById(R.id.tvLeft);
        rightButton = view.findViewById(R.id.tvRight);
        line = view.findViewById(R.id.line);
        populateViews();
        bindClickListeners();
        applyTopMargins();
    }

    private TextView mTvTitle, mTvDesc, mTvContent, leftButton, rightButton;
    private View line;

    private void populateViews() {
        // TextUtils.isEmpty covers null too, so a missing argument also hides the view.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(desc)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(desc);
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(content);
            mTvContent.setVisibility(View.VISIBLE);
        }
        // Buttons stay visible even with empty text.
        leftButton.setText(leftDesc);
        rightButton.setText(rightDesc);
    }

    private void bindClickListeners() {
        // The left button reports to the cancel listener and the right one to the confirm
        // listener. Each dismisses first and then passes requestCode to its listener, if set.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onButtonCancelClicked(requestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onButtonConfirmClicked(requestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void applyTopMargins() {
        // Only positive margins replace the layout's own. The casts assume each view's layout
        // params are margin params and throw otherwise; buttonTopMargin goes on the view with id
        // line.
        if (titleTopMargin > 0) {
            ((ViewGroup.MarginLayoutParams) mTvTitle.getLayoutParams()).topMargin = titleTopMargin;
        }
        if (descTopMargin > 0) {
            ((ViewGroup.MarginLayoutParams) mTvDesc.getLayoutParams()).topMargin = descTopMargin;
        }
        if (contentTopMargin > 0) {
            ((ViewGroup.MarginLayoutParams) mTvContent.getLayoutParams()).topMargin = contentTopMargin;
        }
        if (buttonTopMargin > 0) {
            ((ViewGroup.MarginLayoutParams) line.getLayoutParams()).topMargin = buttonTopMargin;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style; the look comes from Dialog_CommonTheme.
        setStyle(0, R.style.Dialog_CommonTheme);
        if (getArguments() != null) {
            // getString returns null for a missing key. With Builder arguments every key is
            // present, so a null here comes only from a null passed to a setter.
            title = getArguments().getString("title");
            desc = getArguments().getString("desc");
            content = getArguments().getString("content");
            leftDesc = getArguments().getString("leftDesc");
            rightDesc = getArguments().getString("rightDesc");
            // A missing key falls back to 0, which applyTopMargins treats as keeping the layout
            // margin.
            titleTopMargin = getArguments().getInt("titleTopMargin", 0);
            descTopMargin = getArguments().getInt("descTopMargin", 0);
            contentTopMargin = getArguments().getInt("contentTopMargin", 0);
            buttonTopMargin = getArguments().getInt("buttonTopMargin", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_seek_session_change, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // A touch outside closes the dialog, and the window size then follows the content.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Listeners are kept only in fields, not in the arguments, so they must be set again after a
     * recreation if clicks are to be reported.
     */
    public CommonDialog setButtonConfirmDialogListener(IButtonConfirmDialogListener onButtonConfirmListener) {
        this.confirmListener = onButtonConfirmListener;
        return this;
    }

    public CommonDialog setButtonCancelDialogListener(IButtonCancelDialogListener onCancelListener) {
        this.cancelListener = onCancelListener;
        return this;
    }

    public static class Builder {
        /**
         * Defaults leave every text empty and every margin at 0, so an unset text view is hidden
         * and its layout margin is kept.
         */
        private String title = "", desc = "", content = "", leftDesc = "", rightDesc = "";
        private int titleTopMargin = 0, descTopMargin = 0, contentTopMargin = 0, buttonTopMargin = 0;

        /**
         * Each call builds a fresh dialog from the current values, so one Builder can produce
         * several dialogs.
         */
        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("desc", desc);
            bundle.putString("content", content);
            bundle.putString("leftDesc", leftDesc);
            bundle.putString("rightDesc", rightDesc);
            bundle.putInt("titleTopMargin", titleTopMargin);
            bundle.putInt("descTopMargin", descTopMargin);
            bundle.putInt("contentTopMargin", contentTopMargin);
            bundle.putInt("buttonTopMargin", buttonTopMargin);
            dialog.setArguments(bundle);
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Text of the left button, which reports to the cancel listener.
         */
        public Builder setLeftTip(String leftTip) {
            this.leftDesc = leftTip;
            return this;
        }

        /**
         * Text of the right button, which reports to the confirm listener.
         */
        public Builder setRightTip(String rightTip) {
            this.rightDesc = rightTip;
            return this;
        }

        /**
         * In pixels; 0 or less keeps the layout's margin.
         */
        public Builder setTitleTopMargin(int margin) {
            this.titleTopMargin = margin;
            return this;
        }

        public Builder setDescTopMargin(int margin) {
            this.descTopMargin = margin;
            return this;
        }

        public Builder setContentTopMargin(int margin) {
            this.contentTopMargin = margin;
            return this;
        }

        /**
         * Applied to the view with id line, not to a button.
         */
        public Builder setButtonTopMargin(int margin) {
            this.buttonTopMargin = margin;
            return this;
        }
    }
}
