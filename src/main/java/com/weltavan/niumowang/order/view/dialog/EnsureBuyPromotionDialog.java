/*
 * Bottom-sheet dialog listing promotions for an order, with at most one marked selected. show()
 * records the list and callback, picks the starting selection and marks it on the items
 * themselves, then shows the fragment; the adapter draws its rows from that same list. Tapping a
 * usable, unselected row moves the selected flag, reports the new promotion to the callback and
 * closes the dialog. The isSelected flags change on the caller's PromotionEn objects, so the
 * choice stays visible to any code holding the list.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.PromotionEn;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class EnsureBuyPromotionDialog extends NMWDialogFragment {
    RecyclerView recyclerView;
    LayoutInflater inflater;
    List<PromotionEn> promotions;
    /**
     * Points at the item whose isSelected is true; set by show() and replaced on each new choice.
     */
    PromotionEn selectedPromotion;
    PromotionAdapter promotionAdapter;
    OnPromotionSelectedListener callback;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
        // Kept for the view holders, which inflate rows with it; onCreate runs before any row is
        // created.
        inflater = LayoutInflater.from(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ensure_buy_promotion_dialog, container);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Confirm only closes the dialog; a choice is reported when a row is tapped, not
                // here.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        promotionAdapter = new PromotionAdapter();
        recyclerView.setAdapter(promotionAdapter);
    }

    /**
     * Expects a non-null list with at least one entry, because the last fallback reads the first
     * element.
     */
    public void show(FragmentManager fm, List<PromotionEn> promotionEnList, OnPromotionSelectedListener callback) {
        this.promotions = promotionEnList;
        this.callback = callback;
        PromotionEn defaultPromotionEn = null;
        // The starting choice is the first entry already flagged selected. Failing that, it is the
        // last default entry before that point, which, with no selected entry, is the last default
        // overall. Failing both, it is the first entry. Example: (default A, default B) picks B;
        // (plain A, plain B) picks A.
        for (PromotionEn promotionEn : promotionEnList) {
            if (promotionEn.isSelected) {
                selectedPromotion = promotionEn;
                promotionEn.isSelected = true;
                break;
            }
            if (promotionEn.isDefaultPromotion()) {
                defaultPromotionEn = promotionEn;
            }
        }
        if (selectedPromotion == null && defaultPromotionEn != null) {
            selectedPromotion = defaultPromotionEn;
            defaultPromotionEn.isSelected = true;
        }
        if (selectedPromotion == null) {
            selectedPromotion = promotionEnList.get(0);
            selectedPromotion.isSelected = true;
        }
        super.show(fm, EnsureBuyPromotionDialog.class.getName());
    }

    class PromotionAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return promotions == null ? 0 : promotions.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
            // The divider is hidden on the first row, so lines appear only between rows.
            promotionViewHolder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            promotionViewHolder.bindData(promotions.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PromotionViewHolder(parent);
        }
    }

    class PromotionViewHolder extends RecyclerView.ViewHolder {
        TextView flagView;
        TextView infoView;
        TextView uselessReasonView;
        View containerView;
        View lineView;
        ImageView selectView;

        public PromotionViewHolder(ViewGroup parent) {
            super(inflater.inflate(R.layout.ensure_buy_promotion_item, parent, false));
            flagView = itemView.findViewById(R.id.promotion_flag_tv);
            infoView = itemView.findViewById(R.id.promotion_info_tv);
            uselessReasonView = itemView.findViewById(R.id.promotion_useless_reason_tv);
            containerView = itemView.findViewById(R.id.promotion_container);
            lineView = itemView.findViewById(R.id.promotion_line);
            selectView = itemView.findViewById(R.id.select_iv);
        }

        public void bindData(final PromotionEn promotion) {
            flagView.setText(promotion.promotionTypeName);
            infoView.setText(promotion.ruleDesc);
            // A positive promotion amount marks the entry usable. Zero or less greys the text,
            // shows the unusable reason and hides the select icon.
            if (promotion.promotion > 0) {
                uselessReasonView.setVisibility(View.GONE);
                infoView.setTextColor(getResources().getColor(R.color.color_323038));
                selectView.setVisibility(View.VISIBLE);
            } else {
                infoView.setTextColor(getResources().getColor(R.color.color_CFCFCF));
                uselessReasonView.setText(promotion.unUsableReason);
                uselessReasonView.setVisibility(View.VISIBLE);
                selectView.setVisibility(View.GONE);
            }
            selectView.setImageResource(promotion.isSelected ? R.drawable.common_icon_app_selected : R.drawable.common_icon_app_un_selected);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Taps on unusable entries are ignored.
                    if (promotion.promotion <= 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Tapping the current choice closes the dialog without calling back.
                    if (selectedPromotion == promotion) {
                        dismissAllowingStateLoss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The old flag is cleared before the new one is set, so only one item stays
                    // selected; the callback then receives the new promotion.
                    selectedPromotion.isSelected = false;
                    selectedPromotion = promotion;
                    selectedPromotion.isSelected = true;
                    promotionAdapter.notifyDataSetChanged();
                    callback.onPromotionSelected(selectedPromotion);
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface OnPromotionSelectedListener {
        void onPromotionSelected(PromotionEn promotionEn);
    }
}
