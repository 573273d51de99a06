/*
 * Shows a bottom sheet offering to buy or upgrade a VIP card, built from a serialized
 * VipBuyDialogEn passed through the builder's arguments. bindViews reads that entity, dismisses
 * when it is absent, and otherwise fills the level name, tip, price, validity period, up to four
 * rights rows and a text line with two links. The price branch depends on the card's matched type:
 * LOWER shows the upgrade price and upgrade wording, and any other type shows the full price.
 * Confirm, cancel and the Back key each dismiss, record a tracking event and notify the base
 * class's listeners with mRequestCode. Link taps open web pages through the router's "home_web"
 * route with sharing turned off.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.app.entity.api.BuyerVipCardMatchEn;
import com.weltavan.niumowang.app.entity.internal.PrimeRights;
import com.weltavan.niumowang.app.widgets.RelativePopupWindow;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogBuilder;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonCancelDialogListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.config.VipUrls;
import com.weltavan.niumowang.order.entity.VipBuyDialogEn;
import com.weltavan.niumowang.order.track.OrderVipTracker;

import java.util.ArrayList;
import java.util.List;

public class VipBuyDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Created lazily on the first tap on the period text and reused afterwards.
     */
    private RelativePopupWindow popupWindow;
    /**
     * Set from the arguments in bindViews; the click handlers, onKey and the open methods all read
     * it and assume it is non-null.
     */
    VipBuyDialogEn entity;

    public static VipBuyDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new VipBuyDialogBuilder(context, fragmentManager);
    }

    /**
     * Returns early right after dismissing when there is no entity, so no view is filled and no
     * listener is attached in that case.
     */
    @SuppressLint("SetTextI18n")
    private void bindViews(final View view) {
        TextView tvVipExplain = view.findViewById(R.id.tvVipExplain);
        TextView tvVipOnlyName = view.findViewById(R.id.tvVipOnlyName);
        TextView tvVipDesc = view.findViewById(R.id.tvVipDesc);
        TextView tvVipCardTitle = view.findViewById(R.id.tvVipCardTitle);
        TextView tvVipCardPriceSpread = view.findViewById(R.id.tvVipCardPriceSpread);
        TextView tvVipCardPrice = view.findViewById(R.id.tvVipCardPrice);
        TextView tvVipCardPeriod = view.findViewById(R.id.tvVipCardPeriod);
        TextView tvVipAgreement = view.findViewById(R.id.tvVipAgreement);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        Bundle arguments = getArguments();
        if (arguments != null) {
            entity = (VipBuyDialogEn) arguments.getSerializable(VipBuyDialogBuilder.KEY_ENTITY);
        }
        if (entity == null) {
            dismiss();
            return;
        }

        setupRightsList(view);

        BuyerVipCardMatchEn buyerVipCardMatchEn = entity.getVipCard();
        // The required level description appears both in the formatted "only" label and as the
        // card title, and the required VIP value supplies the background and icon.
        tvVipOnlyName.setText(String.format(getString(R.string.vip_only), buyerVipCardMatchEn.getRequiredPrimeLevelDesc()));
        tvVipOnlyName.setBackgroundResource(buyerVipCardMatchEn.getRequiredVip().getBgHalfRadius());
        tvVipDesc.setText(buyerVipCardMatchEn.getPrimeBuyTip());
        tvVipCardTitle.setText(buyerVipCardMatchEn.getRequiredPrimeLevelDesc());
        tvVipCardTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), buyerVipCardMatchEn.getRequiredVip().getIcon()), null, null, null);
        // LOWER is the upgrade case: the price-spread label is shown, the upgrade price is used
        // and the confirm button reads as agreeing to upgrade.
        if (buyerVipCardMatchEn.getMatchedType() == BuyerVipCardMatchEn.MatchedType.LOWER) { //升级
            tvVipCardPriceSpread.setVisibility(View.VISIBLE);
            tvVipCardPrice.setText(buyerVipCardMatchEn.getUpgradePrice());
            tvConfirm.setText(getString(R.string.order_agree_update));
        } else {
            tvVipCardPriceSpread.setVisibility(View.GONE);
            // Concatenating with an empty string turns the full price into text for setText.
            tvVipCardPrice.setText(buyerVipCardMatchEn.getRequiredPrimeLevelPrice() + "");
            tvConfirm.setText(getString(R.string.order_agree_buy));
        }

        tvVipCardPeriod.setText(String.format(getString(R.string.order_vip_period), buyerVipCardMatchEn.getExtendDate()));


        // Records the tap before showing the bubble, so a tap while the bubble is already open is
        // still tracked.
        tvVipCardPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderVipTracker.trackClickVipExtendDate(entity.getVipCard(), entity.getShow());
                showExtendDateTip(view);
            }
        });
        tvVipExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderVipTracker.trackClickVipRule(entity.getVipCard(), entity.getShow(), "order_confirm_vipcard");
                openIntroduction();
            }
        });

        // The dialog is dismissed before the listeners run, so listeners start their work with the
        // dialog already closing.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                OrderVipTracker.trackClickVipAgreeBuy(entity.getVipCard(), entity.getShow());
                for (IButtonConfirmDialogListener listener : getPositiveButtonDialogListeners()) {
                    listener.onButtonConfirmClicked(mRequestCode);
                }
            }
        });

        // Same steps as the Back key in onKey, so both ways of declining track and notify alike.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                OrderVipTracker.trackClickVipDisagreeBuy(entity.getVipCard(), entity.getShow());
                for (IButtonCancelDialogListener listener : getNegativeButtonDialogListeners()) {
                    listener.onButtonCancelClicked(mRequestCode);
                }
            }
        });

        tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpanUtils spanUtils = new SpanUtils();
        // Built in order: a fixed prefix, the agreement link, a connector, then the rights link;
        // each link opens its own web page.
        spanUtils.append("我已阅读并同意");
        spanUtils.append(getString(R.string.order_vip_agreement)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Paints each link in the given accent color without an underline in place of the
                // default link style.
                ds.setColor(getContext().getResources().getColor(R.color.color_576BFF));
                ds.setUnderlineText(false);
                //点击的文字颜色
            }
        });
        spanUtils.append("和");
        spanUtils.append(getString(R.string.order_vip_right)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openRights();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.color_576BFF));
                ds.setUnderlineText(false);
                //点击的文字颜色
            }
        });
        tvVipAgreement.setText(spanUtils.create());
    }

    /**
     * Shows at most four rights in one non-wrapping flex row: six rights give length 4, two give
     * length 2.
     */
    private void setupRightsList(View view) {
        if (entity == null) {
            return;
        }
        RecyclerView rvVipCard = view.findViewById(R.id.rvVipCard);
        List<PrimeRights> rightsList = this.entity.getVipCard().getPrimeRights();

        int length = rightsList.size() < 4 ? rightsList.size() : 4;
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.NOWRAP);
        // Auto-measure lets the RecyclerView size itself to its items inside the dialog's
        // wrap-content layout.
        flexboxLayoutManager.setAutoMeasureEnabled(true);

        rvVipCard.setLayoutManager(flexboxLayoutManager);
        // Draws dividers between the items of the horizontal row.
        rvVipCard.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.HORIZONTAL));
        VipBuyAdapter adapter = new VipBuyAdapter();
        rvVipCard.setAdapter(adapter);
        List<VipRightItem> res = new ArrayList<>();
        // Copies the first length rights into VipRightItem values with their description, value
        // and upgrade flag.
        for (int i = 0; i < length; i++) {
            PrimeRights rights = rightsList.get(i);
            res.add(new VipRightItem(rights.getRightDesc(), rights.getRightValue(), rights.getIsUpgrade()));
        }
        adapter.setData(res);
    }


    /**
     * Binds each VipRightItem to a name and value row; the list is replaced only through setData.
     */
    private class VipBuyAdapter extends RecyclerView.Adapter<VipBuyAdapter.Holder> {
        List<VipRightItem> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A null list is ignored and the previous items stay; a non-null list is kept by reference
         * and the whole view is refreshed.
         */
        public void setData(List<VipRightItem> data) {
            if (data != null) {
                this.items = data;
                notifyDataSetChanged();
            }
        }

        /**
         * Returns a blank item when the list is empty, in place of reading a missing position.
         */
        private VipRightItem getItem(int position) {
            if (items == null || items.size() <= 0) {
                return new VipRightItem("", "", false);
            }
            return items.get(position);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            VipRightItem vipRightItem = getItem(position);
            holder.nameView.setText(vipRightItem.getPointAccessName());
            holder.valueView.setText(vipRightItem.getPointAccess());
            // Upgraded rights show the value in the gold accent color with an up arrow drawn at
            // its right.
            if (vipRightItem.isUpgrade()) {
                holder.valueView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B18939));
                holder.valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(holder.valueView.getContext(), R.drawable.order_icon_up), null);
            }

            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Flex grow 1 on every item makes the rows share the row's width equally.
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flexboxLayoutParams = (FlexboxLayoutManager.LayoutParams) layoutParams;
                flexboxLayoutParams.setFlexGrow(1.0f);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_vip_buy, parent, false));
        }

        public class Holder extends RecyclerView.ViewHolder {
            private View itemView;
            private TextView nameView;
            private TextView valueView;

            private Holder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                this.nameView = (TextView) itemView.findViewById(R.id.tvPointAccelerateName);
                this.valueView = (TextView) itemView.findViewById(R.id.tvPointAccelerate);
            }

        }
    }

    /**
     * Builds the bubble once: its text is formatted with the card's extend date at creation and is
     * not refreshed later.
     */
    private void showExtendDateTip(View anchor) {
        if (popupWindow == null) {
            FrameLayout content = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.order_popup_vip_buy, null);
            TextView tvBubbleTip = content.findViewById(R.id.tvBubbleTip);
            tvBubbleTip.setText(String.format(getString(R.string.order_extent_date_tip), entity.getVipCard().getExtendDate()));
            popupWindow = new RelativePopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The transparent background together with outside touchable lets a tap outside the
            // bubble close it, and a tap on the bubble itself also closes it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
        // Avoids showing the same popup twice while it is already on screen.
        if (!popupWindow.isShowing()) {
            popupWindow.showOnAnchor(anchor, 1, 0);
        }
    }

    /**
     * Requires setDialogEn; the entity travels to the dialog as a Serializable in the arguments.
     */
    public static class VipBuyDialogBuilder extends BaseDialogBuilder {

        static final String KEY_ENTITY = "extra_en";
        VipBuyDialogEn entity;

        public VipBuyDialogBuilder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, VipBuyDialog.class);
        }

        @Override
        protected Bundle prepareArguments() {
            Bundle bundle = super.prepareArguments();
            // Fails early when no entity was set, since the dialog cannot show anything without
            // one.
            if (entity == null) {
                throw new RuntimeException("setDialogEn()必须调用！");
            }
            bundle.putSerializable(KEY_ENTITY, entity);
            setShowFromBottom(true);
            // Taps outside the sheet do not close it, so the user has to confirm, cancel or press
            // Back.
            setCancelableOnTouchOutside(false);
            setScale(1);
            return bundle;
        }

        /**
         * Returns the base builder type, so calls chained after it only reach methods of
         * BaseDialogBuilder.
         */
        public BaseDialogBuilder setDialogEn(VipBuyDialogEn buyerVipCardMatchEn) {
            this.entity = buyerVipCardMatchEn;
            return this;
        }

    }

    /**
     * Plain value for one rights row; the constructor's isUpdate argument becomes the upgrade
     * flag.
     */
    public static class VipRightItem {

        private String pointAccessName;
        private String pointAccess;
        private boolean upgrade;

        public VipRightItem(String pointAccessName, String pointAccess, boolean isUpdate) {
            this.pointAccessName = pointAccessName;
            this.pointAccess = pointAccess;
            this.upgrade = isUpdate;
        }

        public String getPointAccess() {
            return pointAccess;
        }

        public String getPointAccessName() {
            return pointAccessName;
        }

        public boolean isUpgrade() {
            return upgrade;
        }
    }


    /**
     * Registers this fragment as the dialog's key listener so onKey can handle Back; getDialog can
     * be null when the fragment is not shown as a dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_dialog_vip_buy, container);
        bindViews(view);
        return view;
    }

    /**
     * Back is consumed (returns true) and handled like the cancel button; any other key returns
     * false and gets default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            OrderVipTracker.trackClickVipDisagreeBuy(entity.getVipCard(), entity.getShow());
            for (IButtonCancelDialogListener listener : getNegativeButtonDialogListeners()) {
                listener.onButtonCancelClicked(mRequestCode);
            }
            return true;
        }
        return false;
    }

    /**
     * Agreement and rights links share one tracking call and differ only in the label passed and
     * the URL opened.
     */
    private void openAgreement() {
        OrderVipTracker.trackClickVipAgreement(entity.getVipCard(), entity.getShow(), getString(R.string.order_vip_agreement));
        Router.build("home_web").with(
            "data:url", VipUrls.getVipAgreementUrl()).with("data:supportshare", false).go(getContext());
    }

    private void openRights() {
        OrderVipTracker.trackClickVipAgreement(entity.getVipCard(), entity.getShow(), getString(R.string.order_vip_right));
        Router.build("home_web").with(
            "data:url", VipUrls.getVipRight()).with("data:supportshare", false).go(getContext());
    }

    /**
     * Does no tracking of its own; the explanation click handler records the rule tap before
     * calling it.
     */
    private void openIntroduction() {
        Router.build("home_web").with(
            "data:url", VipUrls.getVipIntroductionUrl()).with("data:supportshare", false).go(getContext());
    }
}
