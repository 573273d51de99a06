/*
 * RecyclerView adapter that lists RowGroupTicket offers for seat selection. Each row shows a name,
 * a price, an optional discount, joined service tags, a split-fee and low-stock hint, and a
 * package hint. selectCount, changed through setSelectCount, feeds the per-row split fee and stock
 * hint, so changing it rebinds every row. The footer is enabled from
 * NMWAdapterHelper.isShowFooterView each time the list is given. A click on the tag text or the
 * buy button passes that row's ticket to OnItemClickListener.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.commonui.entityview.ServiceNoteTagView;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag;
import com.weltavan.niumowang.app.helper.NMWAdapterHelper;
import com.weltavan.niumowang.app.util.PriceUtil;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SeatSellerAdapter extends BaseBothEndRecyclerViewAdapter {


    LayoutInflater inflater;

    List<RowGroupTicket> tickets;
    int selectCount = 1;
    OnItemClickListener onItemClickListener;

    /**
     * With a null context, neither the inflater nor the list is stored. removeFooterView runs in
     * either case.
     */
    public SeatSellerAdapter(Context context, List<RowGroupTicket> tickets) {
        super(context);
        if (context != null) {
            inflater = LayoutInflater.from(context);
            this.tickets = tickets;
            setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(tickets));
        }
        super.removeFooterView();
    }

    /**
     * Empties the list instance that was passed in, so the caller's list is emptied too.
     */
    public void clearData() {
        if (tickets != null) {
            tickets.clear();
        }
        setIsFooterViewEnabled(false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount_() {
        return tickets != null ? tickets.size() : 0;
    }

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    @Override
    public int getItemViewType_(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View seatView = inflater.inflate(R.layout.show_item_seat_seller_selector, parent, false);
        return new SeatViewHolder(seatView);
    }

    /**
     * Returns null for an empty or null list or for a position at or past the end.
     */
    public RowGroupTicket getItemData(int position) {
        if (ArrayUtils.isNotEmpty(tickets) && tickets.size() > position) {
            return tickets.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder_(RecyclerView.ViewHolder holder_, int position) {
        // The row's selected state mirrors ticket.mtlSelected on every bind, so a recycled view
        // does not keep another ticket's selection.
        RowGroupTicket ticket = tickets.get(position);
        SeatViewHolder seatViewHolder = (SeatViewHolder) holder_;
        seatViewHolder.itemView.setSelected(ticket.mtlSelected);
        seatViewHolder.setBindData(ticket);
    }

    public void setData(List<RowGroupTicket> tickets) {
        this.tickets = tickets;
        setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(tickets));
        notifyDataSetChanged();
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * True when at least one ticket is not a grab ticket. False for a null or empty list.
     */
    public boolean isHasVisualTicket() {
        if (ArrayUtils.isNotEmpty(tickets)) {
            boolean isOK = false;
            for (RowGroupTicket rowGroupTicket : tickets) {
                if(!rowGroupTicket.isGrabTicket()){
                    isOK = true;
                    break;
                }
            }
            return isOK;
        }
        return false;
    }

    public interface OnItemClickListener {
        void onItem(View view, RowGroupTicket rowGroupTicket);
    }

    class SeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView seatName;
        TextView quotation;
        TextView discount;
        TextView seatNoteTag;
        TextView remainingHint;
        TextView buyButton;
        ServiceNoteTagView seatTagView;
        TextView sellerHint;

        public SeatViewHolder(View itemView) {
            super(itemView);
            seatName = itemView.findViewById(R.id.tvSeatName);
            quotation = itemView.findViewById(R.id.tvQuotation);
            discount = itemView.findViewById(R.id.tvDiscount);
            seatNoteTag = itemView.findViewById(R.id.tvSeatNoteTag);
            remainingHint = itemView.findViewById(R.id.tvRemainingTicketsHint);
            buyButton = itemView.findViewById(R.id.tvSeatBuy);
            sellerHint = itemView.findViewById(R.id.tvSellerHint);
            seatTagView = itemView.findViewById(R.id.seatTagView);
            seatNoteTag.setOnClickListener(this);
            buyButton.setOnClickListener(this);
        }

        /**
         * The fee comes from getCompensatedPrice for the current selectCount. Zero or a negative
         * value gives an empty string, which suppresses the hint.
         */
        private String splitFeeText(RowGroupTicket rowGroupTicket) {
            float splitFee = rowGroupTicket.getCompensatedPrice(selectCount);
            if (splitFee > 0) {
                return "+¥" + PriceUtil.toPriceIntegerDisplay(splitFee) + "拆单费";
            }
            return "";
        }

        /**
         * Example: leftStock 5 with a real ticket number of 4 leaves 1, so the hint shows 5 plus
         * the unit. leftStock 10 with 2 leaves 8, so there is no hint.
         */
        private String stockHintText(RowGroupTicket rowGroupTicket) {
            String stockHint = "";
            int remainingTicketsState = rowGroupTicket.getLeftStock() - rowGroupTicket.getRealTicketNum(selectCount);
            if (remainingTicketsState <= 1) {
                stockHint = "当前价格仅剩" + rowGroupTicket.getLeftStock() + rowGroupTicket.getTicketUnit();
            }
            return stockHint;
        }

        /**
         * Example: tags A and B build "A | B | ", and dropping the last three characters gives "A
         * | B". No tags give an empty string.
         */
        private String serviceTagsText(RowGroupTicket rowGroupTicket) {
            StringBuilder textBox = new StringBuilder();
            final List<ServiceNoteTag> serviceTags = rowGroupTicket.getServiceNoteTags();
            if (ArrayUtils.isNotEmpty(serviceTags)) {
                for (ServiceNoteTag tag : serviceTags) {
                    textBox.append(tag.getNoteName());
                    textBox.append(" | ");
                }
                if (textBox.length() > 3)
                    textBox = new StringBuilder(textBox.substring(0, textBox.length() - 3));
            }
            return textBox.toString();
        }

        /**
         * The small "¥", two spaces, the bold size-20 integer price, a space, then a small
         * "/unit".
         */
        private SpannableStringBuilder priceSpannable(RowGroupTicket rowGroupTicket) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("¥").setFontSize(10, true);
            spanUtils.appendSpace(2);
            spanUtils.append(PriceUtil.toPriceIntegerDisplay(rowGroupTicket.getPrice())).setBold().setFontSize(20, true).setBold();
            spanUtils.appendSpace(1);
            spanUtils.append("/" + rowGroupTicket.getTicketUnit()).setFontSize(10, true);

            return spanUtils.create();
        }

        /**
         * Only values strictly between 0 and 1 count as a discount. Example: 0.85 times 10 rounds
         * HALF_UP to one decimal, giving "8.5折". 0, 1 or more give an empty string, so the
         * discount view is hidden.
         */
        private String discountText(float discount) {
            String text = "";
            if (discount > 0 && discount < 1) {
                BigDecimal discountRate = BigDecimal.valueOf(discount).multiply(new BigDecimal(10)).setScale(1, RoundingMode.HALF_UP);
                text = discountRate + "折";
            }
            return text;
        }

        /**
         * Example: leftStock 3 and unitQty 2 give "实际出3套（共6张）". Because 3 > 1, the note about
         * several sets follows. The color_000000 span covers the whole first part, and the
         * AppMainColor span covers only the set count. Both spans are set before the note is
         * appended, and their exclusive end keeps the note outside them.
         */
        private void bindPackageHint(Context context, RowGroupTicket rowGroupTicket) {
            if (rowGroupTicket.isPackage()) {
                sellerHint.setVisibility(View.VISIBLE);
                int ticketCount = rowGroupTicket.getLeftStock();
                int ticketUnit = rowGroupTicket.getUnitQty();
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_000000));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.AppMainColor));

                String count = String.format("%d套", ticketCount);
                String totalTickets = String.format("（共%d张）", ticketCount * ticketUnit);
                String baseText = "实际出";
                String text = baseText + count + totalTickets;
                ssb.append(baseText);
                ssb.append(count);
                ssb.append(totalTickets);
                ssb.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorSpan, baseText.length(), (baseText + count).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (ticketCount > 1) {
                    ssb.append("套票内所含票品保证连座，多套套票之间不保证连座");
                } else {
                    ssb.append("套票内所含票品保证连座");
                }
                sellerHint.setText(ssb);

            } else {
                sellerHint.setVisibility(View.GONE);
            }
        }

        /**
         * The adapter position is mapped through getViewRealPostion before the lookup. Because
         * getItemData returns null when out of range, the listener can receive null. The click is
         * tracked after the listener runs.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            v.requestFocus();
            if (onItemClickListener != null) {
                onItemClickListener.onItem(v, getItemData(getViewRealPostion(getAdapterPosition())));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * context comes from the base adapter. Each call rewrites every field and visibility, so
         * recycled rows keep nothing from their last ticket.
         */
        public void setBindData(RowGroupTicket rowGroupTicket) {
            seatName.setText(rowGroupTicket.getRowsGroupName());
            quotation.setText(priceSpannable(rowGroupTicket));
            String discountText = discountText(rowGroupTicket.getDiscount());
            discount.setVisibility(!TextUtils.isEmpty(discountText) ? View.VISIBLE : View.GONE);
            discount.setText(discountText);
            seatNoteTag.setText(serviceTagsText(rowGroupTicket));
            // The split fee goes first, joined to the stock hint by a space, for example "+¥20拆单费
            // 当前价格仅剩2张". If both are empty, the hint view is hidden.
            String tag = stockHintText(rowGroupTicket);
            String splitFee = splitFeeText(rowGroupTicket);
            if (!TextUtils.isEmpty(splitFee)) {
                tag = TextUtils.isEmpty(tag) ? splitFee : splitFee + " " + tag;
            }
            bindPackageHint(context, rowGroupTicket);
            if (!TextUtils.isEmpty(tag)) {
                remainingHint.setText(tag);
                remainingHint.setVisibility(View.VISIBLE);
            } else {
                remainingHint.setVisibility(View.GONE);
            }
            seatTagView.setData(rowGroupTicket.getTicketNoteTags());
        }
    }

}
