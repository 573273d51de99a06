/*
 * Shows a detail dialog with title, time, address and notice text, plus a customer-service phone
 * line whose number part can be tapped. The nested builder holds the four strings and writes them
 * into the arguments bundle under its keys. onCreateView inflates the layout and bindViews reads
 * those keys back into fields and then into the text views. The phone number is not passed through
 * the builder: bindViews reads it from the app manager's properties each time the view is built.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.widgets.CellphoneClickSpan;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogBuilder;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.order.R;

public class EnsureBuySeeMoreDialog extends BaseDialogFragment {
    public static final String TAG = "EnsurebuySeeMoreDialog";
    /**
     * Filled from the arguments in bindViews; they stay null when the dialog was created without
     * arguments or a setter was never called.
     */
    private String title;
    private String time;
    private String address;
    private String notice;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.order_ensure_dialog_see_more, container);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss could throw.
                dismissAllowingStateLoss();
            }
        });
        // Full width and content height, so the sheet spans the screen horizontally.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvTime = (TextView)view.findViewById(R.id.tvTime);
        TextView tvAddress = (TextView)view.findViewById(R.id.tvAddress);
        TextView tvNotice = (TextView)view.findViewById(R.id.tvNotice);
        TextView tvTel = (TextView)view.findViewById(R.id.tvTel);
        // The bundle is the one built by EnsureBuySeeMoreDialogBuilder.prepareArguments, so the
        // keys must match the builder's constants.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString(EnsureBuySeeMoreDialogBuilder.KEY_TITLE);
            time = arguments.getString(EnsureBuySeeMoreDialogBuilder.KEY_TIME);
            address = arguments.getString(EnsureBuySeeMoreDialogBuilder.KEY_ADDRESS);
            notice = arguments.getString(EnsureBuySeeMoreDialogBuilder.KEY_NOTICE);
        }
        tvTitle.setText(title);
        tvTime.setText(time);
        tvAddress.setText(address);
        tvNotice.setText(notice);

        String phone = NMWAppManager.get().getProperties().getCustomerPhone();
        // The shown text is the label string followed directly by the number.
        SpannableString spannableString = new SpannableString(getString(R.string.order_service_tel_colon) + phone);
        CellphoneClickSpan telClickSpan = new CellphoneClickSpan(getContext(), NMWAppManager.get().getProperties().getCustomerPhone(), "");
        // The span covers only the number at the end: with a 5-character label and an 11-digit
        // number the text is 16 long and the span runs from 16 − 11 = 5 to 16.
        spannableString.setSpan(telClickSpan, spannableString.length() - phone.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTel.setText(spannableString);
        // Without LinkMovementMethod a click span inside a TextView's text gets no taps.
        tvTel.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Collects the four texts with chained setters, which leave a text null when they are not
     * called.
     */
    public static class EnsureBuySeeMoreDialogBuilder extends BaseDialogBuilder {
        /**
         * Package-visible so bindViews can read the same keys back from the arguments.
         */
        static final String KEY_TITLE = "BUNDLE_TITLE";
        static final String KEY_TIME = "BUNDLE_TIME";
        static final String KEY_ADDRESS = "BUNDLE_ADDRESS";
        static final String KEY_NOTICE = "BUNDLE_NOTICE";
        private String title;
        private String time;
        private String address;
        private String notice;

        public EnsureBuySeeMoreDialogBuilder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, EnsureBuySeeMoreDialog.class);
        }

        /**
         * Adds the four strings to the base bundle and sets bottom presentation and scale 1 on
         * each call, so callers cannot change these through this builder.
         */
        @Override
        protected Bundle prepareArguments() {
            Bundle bundle = super.prepareArguments();
            bundle.putString(KEY_TITLE, title);
            bundle.putString(KEY_TIME, time);
            bundle.putString(KEY_ADDRESS, address);
            bundle.putString(KEY_NOTICE, notice);
            setShowFromBottom(true);
            setScale(1);
            return bundle;
        }

        public EnsureBuySeeMoreDialogBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public EnsureBuySeeMoreDialogBuilder setNotice(String notice) {
            this.notice = notice;
            return this;
        }

        public EnsureBuySeeMoreDialogBuilder setTime(String time) {
            this.time = time;
            return this;
        }

        public EnsureBuySeeMoreDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
