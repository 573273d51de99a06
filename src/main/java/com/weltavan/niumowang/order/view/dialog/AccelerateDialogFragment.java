/*
 * Shows a dialog with an HTML-rendered title taken from caller-supplied tips, body text taken from
 * the app's properties, and a done button. Callers go through createBuilder, whose builder carries
 * the tips into the fragment's arguments under "bundle_tips" via prepareArguments. onCreateView
 * then inflates the layout, and initDialogParams reads that key back. Pressing done notifies every
 * registered positive-button listener with the dialog's request code before dismissing.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogBuilder;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route("route_dialog_accelerate")
public class AccelerateDialogFragment extends BaseDialogFragment {
    TextView titleTv;
    TextView contentTv;
    TextView doneTv;
    String tips;

    public static AccelerateDialogBuilder createBuilder(Context context,
                                                     FragmentManager fragmentManager) {
        AccelerateDialogBuilder builder = new AccelerateDialogBuilder(context, fragmentManager);
        // Every builder from here starts with scale 1 and showFromBottom set; callers can still
        // add tips before showing.
        builder.setScale(1).setShowFromBottom(true);
        return builder;
    }

    private void initDialogParams(View view){
        titleTv = (TextView)view.findViewById(R.id.dialog_title_tv);
        contentTv = (TextView)view.findViewById(R.id.dialog_content_tv);
        doneTv = (TextView)view.findViewById(R.id.dialog_done_tv);
        Bundle bundle = getArguments();
        // Without arguments the title keeps whatever the layout declares. With them, tips is
        // parsed as HTML, so tags in the string format the title.
        if (bundle != null) {
            this.tips = bundle.getString("bundle_tips");
            titleTv.setText(Html.fromHtml(tips));
        }
        // Filled on every view creation from the app-wide properties, independent of the
        // arguments.
        contentTv.setText(NMWAppManager.get().getProperties().getAssistRules());

        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Listeners run before dismiss, each receiving mRequestCode so one listener can
                // tell several dialogs apart.
                for (IButtonConfirmDialogListener listener : getPositiveButtonDialogListeners()) {
                    listener.onButtonConfirmClicked(mRequestCode);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class AccelerateDialogBuilder extends BaseDialogBuilder {
        String tips;
        public AccelerateDialogBuilder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, AccelerateDialogFragment.class);
        }

        public AccelerateDialogBuilder setTips(String s){
            tips = s;
            return this;
        }

        @Override
        protected Bundle prepareArguments() {
            // Extends the base arguments rather than replacing them. The key must match the one
            // read in initDialogParams.
            Bundle bundle = super.prepareArguments();
            bundle.putString("bundle_tips", tips);
            return bundle;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.dialog_app_accelerate, container);
        initDialogParams(view);
        return view;
    }
}
