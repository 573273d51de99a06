/*
 * Shows a list of locked orders in a RecyclerView, each row with its title, time, quantity, total
 * price, optional seat info, price comment and saving, plus a payment countdown. Each view holder
 * is an Observer of the shared CountDownCenter. When the center notifies with a
 * CountDownEvent.PositionRange, only holders whose bound position lies inside that range redraw
 * their countdown. An order's end time is fixed at its first bind and kept in an identity map, so
 * scrolling and rebinding do not restart it. While time remains the row offers payment; once it
 * runs out the row offers cancellation, and clicks go to listeners the caller sets.
 */
package com.weltavan.niumowang.order.orderlock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.ktx.BigDecimalExtKt;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;
import com.weltavan.niumowang.order.orderlock.countdown.CountDownCenter;
import com.weltavan.niumowang.order.orderlock.countdown.CountDownEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class OrderLockAdapter extends RecyclerView.Adapter<OrderLockAdapter.OrderLockViewHolder> {
    /**
     * Holds the list passed to setData by reference, not a copy; it starts empty, so getItemCount
     * is 0 before any data arrives.
     */
    private List<OrderLockEn> data = new ArrayList<>();
    private OnNextClickListener onNextClickListener;
    private OnCancelClickListener onCancelClickListener;
    /**
     * Shared tick source supplied by the owner; every holder created here registers with it.
     */
    private final CountDownCenter countDownCenter;
    /**
     * Keyed by object identity rather than equals, so an order that is a different instance gets
     * its own end time even if it compares equal to an earlier one.
     */
    private final Map<OrderLockEn, Long> countDownEndTimes = new IdentityHashMap<>();

    public OrderLockAdapter(CountDownCenter countDownCenter) {
        this.countDownCenter = countDownCenter;
    }

    /**
     * Receives the order of the row whose cancel button was tapped; that button is shown only
     * after the row's countdown has run out.
     */
    public interface OnCancelClickListener {

        void onClick(View view, OrderLockEn order);
    }

    /**
     * Receives the order of the row whose payment button was tapped; that button is shown only
     * while the countdown runs.
     */
    public interface OnNextClickListener {

        void onClick(View view, OrderLockEn order);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * A null list is ignored and the previous rows stay; any other list replaces the rows and
     * rebinds every visible holder.
     */
    public void setData(List<OrderLockEn> orderLockEnList) {
        if (orderLockEnList != null) {
            this.data = orderLockEnList;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Listeners are read at click time, so setting one after rows are bound still takes effect.
     */
    public void setOnCancelClickListener(OnCancelClickListener clickListen) {
        this.onCancelClickListener = clickListen;
    }

    public void setOnNextClickListener(OnNextClickListener clickListen) {
        this.onNextClickListener = clickListen;
    }

    @Override
    public void onBindViewHolder(OrderLockViewHolder holder, int position) {
        // Binding first sets the position and end time, so the countdown drawn next uses this
        // item's values, not those of the item a recycled holder showed before.
        holder.bindData(position, data.get(position));
        holder.updateCountdownView();
        // Re-registers a holder the center no longer holds, so recycled holders keep receiving
        // ticks; the check avoids adding it twice.
        if (!countDownCenter.containHolder(holder)) {
            countDownCenter.addObserver(holder);
        }
    }

    @NonNull
    @Override
    public OrderLockViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout parameters.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_layout_order_lock_item, viewGroup, false);
        OrderLockViewHolder holder = new OrderLockViewHolder(itemView);
        // Every new holder registers at once, and startCountdown is called on each creation.
        this.countDownCenter.addObserver(holder);
        this.countDownCenter.startCountdown();
        return holder;
    }


    class OrderLockViewHolder extends RecyclerView.ViewHolder implements Observer {
        private TextView tvCountDown, tvTitle, tvTime, tvNum, tvPrice,
                tvSeatInfo, tvCancelOrder, tvToPayment, tvCutPrice,
                tvOriginalPrice, tvOriginalPriceComment;
        /**
         * Absolute end time in epoch milliseconds, copied from countDownEndTimes on each bind.
         */
        private long countDownEndTime;

        /**
         * Adapter position of the bound item, -1 until the first bind; update compares it with
         * each tick's range.
         */
        private int position = -1;

        OrderLockViewHolder(View itemView) {
            super(itemView);
            tvCountDown = itemView.findViewById(R.id.tvCountDown);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            tvSeatInfo = itemView.findViewById(R.id.tvSeatInfo);
            tvOriginalPriceComment = itemView.findViewById(R.id.tvOriginalPriceComment);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvCutPrice = itemView.findViewById(R.id.tvCutPrice);
            tvToPayment = itemView.findViewById(R.id.tvToPayment);
            tvCancelOrder = itemView.findViewById(R.id.tvCancelOrder);
        }

        @SuppressLint("SetTextI18n")
        private void updateCountdownView() {
            // formatCountdown returns null once the end time has passed, and TextUtils.isEmpty
            // treats null as empty.
            String countdown = formatCountdown(countDownEndTime);
            if (TextUtils.isEmpty(countdown)) {
                tvCountDown.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvToPayment.setVisibility(View.GONE);
            } else {
                // Still running: the buttons swap back, which matters when a holder recycled from
                // an expired row is bound to a live one.
                tvCountDown.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.GONE);
                tvToPayment.setVisibility(View.VISIBLE);
                tvCountDown.setText("" + countdown);
            }
        }

        private void bindCutPrice(final Context context, final BigDecimal cutPrice) {
            // A null, zero or negative saving hides the label; for example 0.00 is hidden, while
            // 12.5 is shown with "12.5" inserted into the format string.
            if (cutPrice == null || cutPrice.floatValue() <= 0) {
                tvCutPrice.setVisibility(View.GONE);
            } else {
                tvCutPrice.setVisibility(View.VISIBLE);
                tvCutPrice.setText(String.format("立省%s元", cutPrice));
            }
        }

        private void bindComment(final String comment) {
            // A null or empty comment hides the view, so the row collapses instead of keeping a
            // blank line; bindSeatInfo does the same for seat info.
            if (!TextUtils.isEmpty(comment)) {
                tvOriginalPriceComment.setVisibility(View.VISIBLE);
                tvOriginalPriceComment.setText(comment);
            } else {
                tvOriginalPriceComment.setVisibility(View.GONE);
            }
        }

        private void bindSeatInfo(final String seatInfo) {
            if (!TextUtils.isEmpty(seatInfo)) {
                tvSeatInfo.setVisibility(View.VISIBLE);
                tvSeatInfo.setText(seatInfo);
            } else {
                tvSeatInfo.setVisibility(View.GONE);
            }
        }

        private void bindPrice(final Context context, final BigDecimal total) {
            SpanUtils spanUtils = new SpanUtils();

            // The amount gets larger bold styling and the unit character follows in default style,
            // combined into one spanned text.
            spanUtils.append(BigDecimalExtKt.safeStringStrip(total)).setFontSize(16, true).setBold();
            spanUtils.append("元");
            tvPrice.setText(spanUtils.create());
        }

        public void bindData(final int index, final OrderLockEn item) {
            final Context context = tvTitle.getContext();
            this.position = index;
            // getCountDownNumber is read as milliseconds left, counted from the item's first bind.
            // Later rebinds keep that end time: 90000 ends 90 s after the first bind and first
            // shows "1:30".
            Long endTime = countDownEndTimes.get(item);
            if (endTime == null) {
                endTime = item.getCountDownNumber() + System.currentTimeMillis();
                countDownEndTimes.put(item, endTime);
            }
            countDownEndTime = endTime;

            tvTitle.setText(item.getShowName());
            tvTime.setText(item.getShowTime());
            // The seat plan name takes priority; the original price info is the fallback when the
            // name is null or empty.
            if (!TextUtils.isEmpty(item.getSeatPlanName())) {
                tvOriginalPrice.setText(item.getSeatPlanName());
            } else {
                tvOriginalPrice.setText(item.getOriginalPriceInfo());
            }
            tvNum.setText(String.format(context.getString(R.string.d_s), item.getQty(), item.getUnitName()));
            bindPrice(context, item.getTotal());
            bindSeatInfo(item.getSeatTicketInfo());
            bindComment(item.getOriginalPriceComment());
            bindCutPrice(context, item.getCutPrice());

            // Listeners are replaced on every bind and capture this call's item, so a recycled
            // holder reports its current order.
            tvToPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onNextClickListener != null) {
                        onNextClickListener.onClick(v, item);
                    }
                    // The click is passed to the analytics helper after the listener runs, even
                    // when no listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onClick(v, item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public void update(Observable o, Object arg) {
            if (arg instanceof CountDownEvent.PositionRange) {
                CountDownEvent.PositionRange currentPosition = (CountDownEvent.PositionRange) arg;
                // The range is inclusive at both ends: with frist 3 and last 7, positions 3 and 7
                // redraw and 8 does not.
                if (this.position < currentPosition.frist || this.position > currentPosition.last) {
                    return;
                }
                updateCountdownView();
            }
        }
    }

    @Nullable
    private String formatCountdown(long countdownEnd) {
        // Remaining time is measured against the wall clock on every call, so ticks decide only
        // when to redraw, not what is shown.
        long diff = countdownEnd - System.currentTimeMillis();
        if (diff <= 0) {
            return null;
        }

        // Minutes are not capped at 59: 3700000 ms shows "61:40", and 65000 ms shows "1:05" with
        // the seconds padded to two digits; leftover milliseconds are dropped.
        long minute = diff / (60 * 1000);
        long second = diff % (60 * 1000) / 1000;
        return second < 10 ? (minute + ":0" + second) : (minute + ":" + second);
    }
}
