/*
 * Shows locked orders in a RecyclerView, each row with a countdown that switches the row from a
 * pay button to a cancel button once time runs out. Every view holder is an Observer registered
 * with the shared countDownCenter binder. The binder's notifications carry a
 * PagedRecyclerBinder.UpdateRange, and only holders whose bound position falls inside that range
 * redraw their countdown. Each item's remaining duration becomes an absolute end time on its first
 * bind and is kept in countDownEndTimes, so rebinding or scrolling does not restart the timer.
 * Click callbacks for pay and cancel are optional and receive the row's OrderLockEn.
 */
package com.weltavan.niumowang.order.presenter.adapter;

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

import com.weltavan.module.utils.DecimalUtils;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;
import com.weltavan.niumowang.order.widget.countdown.BaseRecyclerBinder;
import com.weltavan.niumowang.order.widget.countdown.PagedRecyclerBinder;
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
    private List<OrderLockEn> orderLockList = new ArrayList<>();
    private OnCancelClickListener cancelClickListener;
    private OnNextClickListener nextClickListener;
    private final BaseRecyclerBinder countDownCenter;
    /**
     * Keyed by object identity rather than equals, so passing new but equal OrderLockEn instances
     * to setData gives them fresh end times computed from their own durations.
     */
    private final Map<OrderLockEn, Long> countDownEndTimes = new IdentityHashMap<>();


    public OrderLockAdapter(BaseRecyclerBinder countDownCenter) {
        super();
        this.countDownCenter = countDownCenter;
    }

    @Nullable
    private String formatCountdown(long leftTimeWithCurrentTime) {
        long leftTime = leftTimeWithCurrentTime - System.currentTimeMillis();
        if (leftTime <= 0) {
            return null;
        }
        long minute = leftTime / 60000;
        long second = leftTime % 60000 / 1000;
        if (second < 10) {
            return minute + ":" + "0" + second;
        } else {
            return minute + ":" + second;
        }
    }

    @Override
    public int getItemCount() {
        // setData ignores null, so the list can be null here only if something else assigns it.
        return orderLockList == null ? 0 : orderLockList.size();
    }

    public void setData(List<OrderLockEn> priceDetailEnList) {
        // A null argument keeps the current list and skips the notify. A non-null list is stored
        // by reference.
        if (priceDetailEnList != null) {
            orderLockList = priceDetailEnList;
            notifyDataSetChanged();
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener clickListen) {
        this.cancelClickListener = clickListen;
    }

    public void setOnNextClickListener(OnNextClickListener clickListen) {
        this.nextClickListener = clickListen;
    }

    @Override
    public void onBindViewHolder(OrderLockViewHolder holder, int position) {
        holder.bindData(position, orderLockList.get(position));
        // The countdown is refreshed right after binding, so a recycled view shows this item's
        // time before the next binder tick arrives.
        holder.updateCountdownView();
        // The holder is registered again only when the binder no longer holds it, so repeated
        // binds do not add it twice.
        if (!countDownCenter.containHolder(holder)) {
            countDownCenter.addObserver(holder);
        }
    }

    @NonNull
    @Override
    public OrderLockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_layout_order_lock_item, parent, false);
        OrderLockViewHolder holder = new OrderLockViewHolder(view);
        // Each newly created holder is registered at once, and startCountdown is called on every
        // creation.
        countDownCenter.addObserver(holder);
        countDownCenter.startCountdown();

        return holder;
    }

    public interface OnNextClickListener {
        void onClick(View v, OrderLockEn priceDetailEn);
    }

    public interface OnCancelClickListener {
        void onClick(View v, OrderLockEn priceDetailEn);
    }


    class OrderLockViewHolder extends RecyclerView.ViewHolder implements Observer {
        private TextView countDownView;
        private TextView titleView;
        private TextView timeView;
        private TextView numView;
        private TextView originalPriceView;
        private TextView seatInfoView;
        private TextView originalPriceCommentView;
        private TextView priceView;
        private TextView cutPriceView;
        private TextView paymentView;
        private TextView cancelView;

        /**
         * Stays -1 until the first bind, which places an unbound holder outside any update range
         * that starts at 0 or more.
         */
        private int bindPosition = -1;
        /**
         * Absolute end time in epoch millis, copied from countDownEndTimes on each bind.
         */
        private long countDownEndTime;

        OrderLockViewHolder(View itemView) {
            super(itemView);
            countDownView = itemView.findViewById(R.id.tvCountDown);
            titleView = itemView.findViewById(R.id.tvTitle);
            timeView = itemView.findViewById(R.id.tvTime);
            numView = itemView.findViewById(R.id.tvNum);
            originalPriceView = itemView.findViewById(R.id.tvOriginalPrice);
            seatInfoView = itemView.findViewById(R.id.tvSeatInfo);
            originalPriceCommentView = itemView.findViewById(R.id.tvOriginalPriceComment);
            priceView = itemView.findViewById(R.id.tvPrice);
            cutPriceView = itemView.findViewById(R.id.tvCutPrice);
            paymentView = itemView.findViewById(R.id.tvToPayment);
            cancelView = itemView.findViewById(R.id.tvCancelOrder);
        }

        @SuppressLint("SetTextI18n")
        private void updateCountdownView() {
            // When the countdown has expired, the timer and pay button are hidden and cancel is
            // shown; while time remains, the opposite applies.
            if (TextUtils.isEmpty(formatCountdown(countDownEndTime))) {
                countDownView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);
                paymentView.setVisibility(View.GONE);
            } else {
                countDownView.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.GONE);
                paymentView.setVisibility(View.VISIBLE);
                countDownView.setText(formatCountdown(countDownEndTime) + "");
            }
        }

        private void showCutPrice(final Context context, final BigDecimal cutPrice) {
            // Only a positive saving is shown. A null, zero or negative cutPrice hides the view,
            // and the amount prints with BigDecimal's own scale, e.g. 12.50.
            if (cutPrice != null && cutPrice.floatValue() > 0) {
                cutPriceView.setVisibility(View.VISIBLE);
                cutPriceView.setText(String.format("立省%s元", cutPrice));
            } else {
                cutPriceView.setVisibility(View.GONE);
            }
        }

        private void showComment(final String comment) {
            if (!TextUtils.isEmpty(comment)) {
                originalPriceCommentView.setVisibility(View.VISIBLE);
                originalPriceCommentView.setText(comment);
            } else {
                originalPriceCommentView.setVisibility(View.GONE);
            }
        }

        private void showSeatInfo(final String seatInfo) {
            if (!TextUtils.isEmpty(seatInfo)) {
                seatInfoView.setVisibility(View.VISIBLE);
                seatInfoView.setText(seatInfo);
            } else {
                seatInfoView.setVisibility(View.GONE);
            }
        }

        private void showPrice(final Context context, final BigDecimal total) {
            SpanUtils spanUtils = new SpanUtils();
            // The total is passed through DecimalUtils.doubleStrip and styled bold at size 16,
            // with the unit character appended unstyled.
            spanUtils.append(DecimalUtils.INSTANCE.doubleStrip(total)).setFontSize(16, true).setBold();
            spanUtils.append("元");
            priceView.setText(spanUtils.create());
        }

        public void bindData(int lastBindPosition, final OrderLockEn orderLock) {
            Context context = titleView.getContext();
            // Stores the adapter position so update() can tell whether this holder is inside a
            // notified range.
            bindPosition = lastBindPosition;
            // Turns the item's remaining duration into an absolute end time at its first bind. Example:
            // 300000 first bound at time T expires at T+300000.
            Long endTime = countDownEndTimes.get(orderLock);
            if (endTime == null) {
                endTime = orderLock.getCountDownNumber() + System.currentTimeMillis();
                countDownEndTimes.put(orderLock, endTime);
            }
            countDownEndTime = endTime;
            titleView.setText(orderLock.getShowName());
            timeView.setText(orderLock.getShowTime());
            // The seat plan name takes priority, and the original price info is used only when
            // that name is empty.
            if (!TextUtils.isEmpty(orderLock.getSeatPlanName())) {
                originalPriceView.setText(orderLock.getSeatPlanName());
            } else {
                originalPriceView.setText(orderLock.getOriginalPriceInfo());
            }

            numView.setText(String.format(context.getString(R.string.d_s), orderLock.getQty(), orderLock.getUnitName()));

            showPrice(context, orderLock.getTotal());

            showSeatInfo(orderLock.getSeatTicketInfo());
            showComment(orderLock.getOriginalPriceComment());
            showCutPrice(context, orderLock.getCutPrice());

            // Listeners are replaced on every bind so they capture the current orderLock. When no
            // callback is set, the click is still passed to SensorsDataAutoTrackHelper.
            paymentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (nextClickListener != null) {
                        nextClickListener.onClick(v, orderLock);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v, orderLock);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public void update(Observable observable, Object obj) {
            // Payloads that are not an UpdateRange are ignored. The range is inclusive: with frist
            // 3 and last 7, holders at positions 3 through 7 refresh and a holder at 8 returns
            // early.
            if (obj instanceof PagedRecyclerBinder.UpdateRange) {
                PagedRecyclerBinder.UpdateRange updateRange = (PagedRecyclerBinder.UpdateRange) obj;
                if (bindPosition < updateRange.frist || bindPosition > updateRange.last) {
                    return;
                }
                updateCountdownView();
            }
        }
    }
}
