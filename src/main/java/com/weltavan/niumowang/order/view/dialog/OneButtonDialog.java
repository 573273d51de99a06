/*
 * Shows a dialog with a title, content text and one confirm button, created through
 * OneButtonBuilder. The builder's prepareArguments writes its title and content fields into the
 * argument bundle and sets bottom placement, scale 1.0 and no cancel on outside touch.
 * onCreateView reads the two strings back from the arguments. Confirm dismisses the dialog and
 * then calls each positive-button listener with mRequestCode.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogBuilder;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OneButtonDialog extends BaseDialogFragment {
    private String title;
    private String content;

    /**
     * Returns a fresh builder bound to this dialog class; one builder is meant to be built and
     * shown once.
     */
    public static OneButtonBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        OneButtonBuilder builder = new OneButtonBuilder(context, fragmentManager);
        return builder;
    }

    public static class OneButtonBuilder extends BaseDialogBuilder{
        /**
         * Written into the bundle as they are by prepareArguments, so they arrive as null when
         * never assigned.
         */
        String title;
        String content;
        public OneButtonBuilder( Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, OneButtonDialog.class);
        }
        public OneButtonBuilder setTitle(String title) {
            return this;
        }
        public OneButtonBuilder setContent(String content) {
            return this;
        }
        @Override
        protected Bundle prepareArguments() {
            // Extends the base bundle with the two text extras, and applies the fixed style
            // options on every build.
            Bundle args = super.prepareArguments();
            args.putString("extra_title", title);
            args.putString("extra_content", content);
            // 设置dialog样式
            this.setShowFromBottom(true);
            this.setScale(1.0);
            this.setCancelableOnTouchOutside(false);
            return args;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_one_button, container);
        initDialogParams(rootView);
        return rootView;
    }
    private void initDialogParams(View rootView) {
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        TextView tvContemt = (TextView) rootView.findViewById(R.id.tvContent);
        TextView tvConfirm = (TextView) rootView.findViewById(R.id.tvConfirm);
        Bundle args = getArguments();
        // Without arguments the fields keep their current values, null at first, and setText(null)
        // leaves the views empty.
        if (args != null) {
            title = args.getString("extra_title");
            content = args.getString("extra_content");
        }
        tvTitle.setText(title);
        tvContemt.setText(content);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so a listener that opens another dialog does so
                // after this one is gone. Each registered listener gets the same mRequestCode.
                dismiss();
                for (IButtonConfirmDialogListener listener : getPositiveButtonDialogListeners()){
                    listener.onButtonConfirmClicked(mRequestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

}
