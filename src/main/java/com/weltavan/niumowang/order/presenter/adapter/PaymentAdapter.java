/*
 * Shows payment methods as single-choice rows and holds back entries flagged hidden behind a
 * footer row that reveals them. setData records the selected type, keeps the full list and copies
 * only non-hidden entries into visibleItems. While any entry is held back, one extra position
 * follows the visible rows, and getItemViewType marks it as the footer. Tapping the footer
 * rebuilds visibleItems from the full list and clears the flag, which removes the footer. Tapping
 * a payment row makes its type the selection, tracks it, redraws all rows and passes the type and
 * the jump flag to the listener.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.track.PaymentTrack;
import com.weltavan.module.api.entity.PaymentTypeEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows bound at positions 0 up to size minus 1. The footer, when present, sits at position
     * size.
     */
    private List<PaymentTypeEn> visibleItems = new ArrayList<>();
    /**
     * Selection kept as the enum. A row shows as selected when typeOf of its entry equals this
     * value.
     */
    private PaymentTypeEnum selectedType;
    private PaymentSelectListener listener;
    /**
     * The full list as last passed to setData, kept by reference so the footer can restore the
     * hidden entries.
     */
    private List<PaymentTypeEn> data;

    /**
     * True only while some entries are held back. It adds the footer's extra position to the
     * count.
     */
    private boolean hasHiddenItems;

    public interface PaymentSelectListener {
        void onClick(View view, PaymentTypeEnum paymentType, boolean isJumpToMiniProgram);
    }

    private class PaymentViewHolder extends RecyclerView.ViewHolder {
        private View lineView;
        private ImageView selectView, iconView;
        private TextView nameTv, recommendTv, commentTv;

        private PaymentViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.viewLine);
            iconView = itemView.findViewById(R.id.iconIv);
            nameTv = itemView.findViewById(R.id.tvPaymentName);
            recommendTv = itemView.findViewById(R.id.tvRecommend);
            selectView = itemView.findViewById(R.id.selectIv);
            commentTv = itemView.findViewById(R.id.tvComment);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentViewHolder) {
            PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
            PaymentTypeEn item = visibleItems.get(position);

            //状态设置
            paymentViewHolder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            paymentViewHolder.selectView.setSelected(typeOf(item) == this.selectedType);
            // The entry's name is formatted into a string resource to give the row its content
            // description.
            paymentViewHolder.itemView.setContentDescription(String.format(paymentViewHolder.itemView.getContext().getString(R.string.pay_payment_cell), item.getName()));
            // Types not listed here show no icon, so a recycled view does not keep the icon it
            // showed before.
            if (typeOf(item) == PaymentTypeEnum.ALIPAY_APP) {
                paymentViewHolder.iconView.setImageResource(R.drawable.payment_zhifubao);
            } else if (typeOf(item) == PaymentTypeEnum.WEIXIN_APP) {
                paymentViewHolder.iconView.setImageResource(R.drawable.payment_weixin);
            } else if (typeOf(item) == PaymentTypeEnum.ALIPAY_ZHIMA_CREDIT_APP) {
                paymentViewHolder.iconView.setImageResource(R.drawable.payment_zhima);
            } else if (typeOf(item) == PaymentTypeEnum.ALIPAY_PCREDIT) {
                paymentViewHolder.iconView.setImageResource(R.drawable.payment_pcredit);
            } else {
                paymentViewHolder.iconView.setImageDrawable(null);
            }
            paymentViewHolder.nameTv.setText(item.getDisplayDesc());

            if (TextUtils.isEmpty(item.getComment())) {
                paymentViewHolder.commentTv.setVisibility(View.GONE);
            } else {
                paymentViewHolder.commentTv.setVisibility(View.VISIBLE);
                paymentViewHolder.commentTv.setText(item.getComment());
            }

            paymentViewHolder.recommendTv.setVisibility(item.getRecommended() ? View.VISIBLE : View.GONE);

            // The listener captures this entry, so each bind installs a fresh listener for
            // whatever entry the reused holder now shows.
            paymentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The selection is updated before the redraw so rebinding checks the tapped
                    // row and unchecks the old one.
                    selectedType = typeOf(item);
                    PaymentTrack.trackChangePayMethod(v.getContext(), selectedType);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onClick(v, selectedType, item.getJumpToMiniPro());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // The footer shows no entry data, so binding only wires its click.
            holder.itemView.setOnClickListener(this::onFooterClick);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer uses type 1 while payment rows get the default type 0 from super, so the two
        // layouts are never mixed up.
        if (TYPE_FOOTER == viewType) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycle_order_payment_footer, parent, false));
        } else {
            return new PaymentViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycle_order_payment, parent, false));
        }
    }

    /**
     * Order is kept. For example, with [A, B hidden, C], visibleItems becomes [A, C] and
     * hasHiddenItems becomes true, so getItemCount gives 3 and position 2 is the footer.
     */
    public void setData(PaymentTypeEnum paymentType, List<PaymentTypeEn> paymentTypes) {
        this.selectedType = paymentType;
        this.data = paymentTypes;
        visibleItems.clear();
        // The flag is reset before the scan so a footer from an earlier list does not carry over.
        hasHiddenItems = false;
        if (ArrayUtils.isNotEmpty(paymentTypes)) {
            for (PaymentTypeEn item : paymentTypes) {
                if (item.getHidden()) {
                    hasHiddenItems = true;
                } else {
                    visibleItems.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The item's type as the enum the selection is kept in (null for a name the enum lacks).
     */
    private static PaymentTypeEnum typeOf(PaymentTypeEn item) {
        return PaymentTypeEnum.Companion.findByName(item.getPaymentType());
    }

    public void setOnItemClickListener(PaymentSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Copies every entry, hidden ones included, in their original order. With the flag cleared,
     * the count drops the footer; for [A, B, C] this gives three payment rows and no footer.
     */
    private void rebuildVisibleItems() {
        visibleItems.clear();
        hasHiddenItems = false;
        if (!ArrayUtils.isEmpty(data)) {
            visibleItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onFooterClick(View view) {
        rebuildVisibleItems();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        // The footer's position is counted on top of the visible rows. In the example above, 2 + 1
        // = 3.
        int size = visibleItems == null ? 0 : visibleItems.size();
        if (hasHiddenItems) {
            size++;
        }
        return size;
    }

    private static final int TYPE_FOOTER = 1;
    @Override
    public int getItemViewType(int position) {
        // Only the position just past the visible rows can reach this test while the flag is set,
        // so exactly that one position becomes the footer.
        boolean isFooterPosition = hasHiddenItems && (visibleItems == null || position >= visibleItems.size());
        if (isFooterPosition) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }
}
