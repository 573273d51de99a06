/*
 * Shows a bottom-anchored VIP card offer built from a VipBuyDialogEn, which the nested builder
 * serializes into the fragment arguments and initViews reads back. setDialogEn must be called
 * before prepareArguments runs. onCreateView inflates the layout and initViews fills it,
 * dismissing at once if the entity is absent. Confirm, cancel and the back key each dismiss, send
 * a tracking event and notify the base class's listeners with mRequestCode. The explanation text
 * and two agreement links open web pages through the router.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.app.entity.api.BuyerVipCardMatchEn;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogBuilder;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonCancelDialogListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.VipBuyDialogEn;
import com.weltavan.niumowang.order.track.OrderVipTracker;
import com.weltavan.niumowang.order.config.VipUrls;

public class VipDowngradeDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Set in initViews; the click handlers, openAgreement, openVipRight and onKey all read its
     * card and show values later.
     */
    VipBuyDialogEn vipBuyDialog;

    public static VipDowngradeDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new VipDowngradeDialogBuilder(context, fragmentManager);
    }

    private void initViews(View view) {
        TextView tvVipExplain = view.findViewById(R.id.tvVipExplain);
        TextView tvVipOnlyName = view.findViewById(R.id.tvVipOnlyName);
        TextView tvVipDesc = view.findViewById(R.id.tvVipDesc);
        TextView tvVipCardTitle = view.findViewById(R.id.tvVipCardTitle);
        TextView tvVipAgreement = view.findViewById(R.id.tvVipAgreement);
        TextView tvVipCardUse = view.findViewById(R.id.tvVipCardUse);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        // The entity arrives only through the arguments, under the key the builder used in
        // prepareArguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            vipBuyDialog = (VipBuyDialogEn) arguments.getSerializable(VipDowngradeDialogBuilder.extraEnKey);
        }
        // With no entity there is nothing to show, so the dialog closes itself and skips all
        // binding below.
        if(vipBuyDialog == null){
            dismiss();
            return;
        }

        BuyerVipCardMatchEn vipCard = vipBuyDialog.getVipCard();
        // vip_only is a format template filled with the required level description; use_s_x1 below
        // is filled the same way with the card name.
        tvVipOnlyName.setText(String.format(getString(R.string.vip_only), vipCard.getRequiredPrimeLevelDesc()));
        tvVipDesc.setText(vipCard.getPrimeBuyTip());
        tvVipCardTitle.setText(vipCard.getPrimeVipCardLevelDesc());
        // The level name supplies a drawable resource id, drawn at intrinsic size at the left of
        // the card title.
        tvVipCardTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), vipCard.getPrimeVipCardLevelName().getIcon()), null, null, null);
        tvVipCardUse.setText(String.format(getString(R.string.use_s_x1), vipCard.getPrimeVipCardName()));

        // The rule-click event, tagged "order_confirm_vipcard", is sent here because
        // openIntroduction itself tracks nothing.
        tvVipExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderVipTracker.trackClickVipRule(vipBuyDialog.getVipCard(), vipBuyDialog.getShow(), "order_confirm_vipcard");
                openIntroduction();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order is dismiss, track, then notify every confirm listener with mRequestCode
                // from the base class.
                dismiss();
                OrderVipTracker.trackClickVipAgreeBuy(vipBuyDialog.getVipCard(), vipBuyDialog.getShow());
                for (IButtonConfirmDialogListener dialogListener : getPositiveButtonDialogListeners()) {
                    dialogListener.onButtonConfirmClicked(mRequestCode);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as confirm, with a disagree event and the cancel listeners.
                dismiss();
                OrderVipTracker.trackClickVipDisagreeBuy(vipBuyDialog.getVipCard(), vipBuyDialog.getShow());
                for (IButtonCancelDialogListener dialogListener : getNegativeButtonDialogListeners()) {
                    dialogListener.onButtonCancelClicked(mRequestCode);
                }
            }
        });

        // Without LinkMovementMethod the ClickableSpans below would draw but never receive taps.
        tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("我已阅读并同意");
        spanUtils.append(getString(R.string.order_vip_agreement)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.color_576BFF));
                ds.setUnderlineText(false);
            }
        });
        spanUtils.append("和");
        spanUtils.append(getString(R.string.order_vip_right)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openVipRight();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.color_576BFF));
                ds.setUnderlineText(false);
            }
        });
        tvVipAgreement.setText(spanUtils.create());

    }

    /**
     * Tracks with the agreement title as label, then routes to "home_web" with the URL under
     * "data:url" and Boolean.FALSE under "data:supportshare".
     */
    private void openAgreement() {
        OrderVipTracker.trackClickVipAgreement(vipBuyDialog.getVipCard(), vipBuyDialog.getShow(), getString(R.string.order_vip_agreement));
        Router.build("home_web").with("data:url", VipUrls.getVipAgreementUrl()).with("data:supportshare", Boolean.FALSE).go(getContext());
    }

    /**
     * Same route with the introduction URL; its tracking is done by the caller.
     */
    private void openIntroduction() {
        Router.build("home_web").with("data:url", VipUrls.getVipIntroductionUrl()).with("data:supportshare", Boolean.FALSE).go(getContext());
    }

    /**
     * Mirrors openAgreement with the rights title and VIP rights URL.
     */
    private void openVipRight() {
        OrderVipTracker.trackClickVipAgreement(vipBuyDialog.getVipCard(), vipBuyDialog.getShow(), getString(R.string.order_vip_right));
        Router.build("home_web").with("data:url", VipUrls.getVipRight()).with("data:supportshare", Boolean.FALSE).go(getContext());
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key listener goes on the Dialog object, not the view; the null check skips it when
        // there is no dialog.
        if (getDialog() != null)
            getDialog().setOnKeyListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.order_dialog_vip_downgrade, container);
        initViews(rootView);
        return rootView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back counts as cancel. Returning true consumes the key so default back handling does not
        // also run; other keys return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            OrderVipTracker.trackClickVipDisagreeBuy(vipBuyDialog.getVipCard(), vipBuyDialog.getShow());
            // 手势关闭，也认定为取消
            for (IButtonCancelDialogListener dialogListener : getNegativeButtonDialogListeners()) {
                dialogListener.onButtonCancelClicked(mRequestCode);
            }
            return true;
        }
        return false;
    }

    public static class VipDowngradeDialogBuilder extends BaseDialogBuilder {
        VipBuyDialogEn dialogEn;
        /**
         * Key shared with initViews; changing it on one side only leaves the dialog without its
         * entity.
         */
        static final String extraEnKey = "extra_en";

        public VipDowngradeDialogBuilder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, VipDowngradeDialog.class);
        }

        @Override
        protected Bundle prepareArguments() {
            Bundle bundle = super.prepareArguments();
            // Throws (message: setDialogEn() must be called) rather than showing a dialog that
            // would dismiss itself immediately.
            if(dialogEn == null){
                throw new RuntimeException("setDialogEn()必须调用！");
            }
            bundle.putSerializable(extraEnKey, dialogEn);
            // Fixed presentation: from the bottom, scale 1.0, and a tap outside does not close it.
            setShowFromBottom(true);
            setScale(1.0);
            setCancelableOnTouchOutside(false);
            return bundle;
        }

        /**
         * Returns the builder for chaining; a later call replaces the earlier entity.
         */
        public BaseDialogBuilder setDialogEn(VipBuyDialogEn entity){
            this.dialogEn = entity;
            return this;
        }
    }
}
