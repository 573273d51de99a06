/*
 * Lists price breakdown lines, each with an item name and its ensure-price text in grey. In
 * FROM_ORDER_DETAIL mode, a tag icon appears for service-fee or compensated items and forwards
 * clicks to the item listener. When an item carries both a strike description and a non-zero
 * strike price, the struck text is placed before the price.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.entity.api.PriceDetailEn;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OrderPriceDetailAdapter extends RecyclerView.Adapter<OrderPriceDetailAdapter.PriceDetailViewHolder> {
    private final static String countUnit = "次";

    private List<PriceDetailEn> priceDetails = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    /**
     * The constructor always overwrites this default with the caller's mode.
     */
    private int sourceType = FROM_ORDER_ENSURE_DIALOG;

    public static final int FROM_ORDER_ENSURE_DIALOG = 0;
    public static final int FROM_ORDER_DETAIL = 1;

    public OrderPriceDetailAdapter(int type) {
        sourceType = type;
    }

    @Override
    public int getItemCount() {
        return priceDetails == null ? 0 : priceDetails.size();
    }

    /**
     * Accepts null. getItemCount then reports zero rows.
     */
    public void setListData(List<PriceDetailEn> priceDetailEnList) {
        priceDetails = priceDetailEnList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListen(OnItemClickListener onItemClickListen) {
        itemClickListener = onItemClickListen;
    }

    @Override
    public void onBindViewHolder(PriceDetailViewHolder holder, int position) {
        holder.bindData(priceDetails.get(position));
    }

    @Override
    public PriceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_price_detail_item, parent, false);
        PriceDetailViewHolder holder = new PriceDetailViewHolder(view);
        return holder;
    }

    public interface OnItemClickListener {
        void onClick(View view, PriceDetailEn priceDetailEn);
    }


    class PriceDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView priceView;
        private ImageView tagView;

        public PriceDetailViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            priceView = itemView.findViewById(R.id.tvPrice);
            tagView = itemView.findViewById(R.id.ivTag);
        }

        public void bindData(final PriceDetailEn priceDetail) {
            nameView.setText(priceDetail.getPriceItemName());
            priceView.setText(priceDetail.getEnsurePriceDesc());
            // The grey color is set on every bind, so the strike branch below keeps the same
            // color.
            priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.color_9B9B9B));

            // Only FROM_ORDER_DETAIL touches the tag. In any other mode, its visibility and click
            // listener stay as the layout defines them.
            if (sourceType == FROM_ORDER_DETAIL) {
                tagView.setVisibility((priceDetail.isServiceFee() || priceDetail.isCompensatedPrice()) ? View.VISIBLE : View.GONE);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(v, priceDetail);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }


            //设置删除线
            String strikePriceDesc = priceDetail.getStrikePriceDesc();
            // Both conditions must hold, so a strike description with a strike price of 0 leaves
            // the plain price text.
            if (!TextUtils.isEmpty(strikePriceDesc) && priceDetail.getStrikePrice() != 0) {
                SpannableString strikeText = new SpannableString(strikePriceDesc);
                // The span covers only the strike description, so the space and the current price
                // after it are not struck.
                strikeText.setSpan(new StrikethroughSpan(), 0, strikePriceDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The struck price stands before the price, e.g. "120元 ¥100".
                priceView.setText(TextUtils.concat(strikeText, " ", priceDetail.getEnsurePriceDesc()));
                priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.color_9B9B9B));
            }
        }

    }
}
