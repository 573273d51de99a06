/*
 * Shows an order's progress as a timeline, one row per ProcessItem, using the order status item
 * layout. Each bind sets the point view's first, last, current and next flags, colors the current
 * step's texts differently, and builds the content text from the track name plus an optional
 * tappable label. Express items get a label that calls the callback's toViewOrderExpress;
 * cellphone items get their extension text as a label that calls callPhone with it. The callback
 * is supplied through setCallback and read by the spans when they are tapped.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.widgets.MTLProcessPointView;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.ProcessItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderProcessAdapter extends RecyclerView.Adapter {
    @ColorInt
    int normalColor, currentColor;
    int smallTextSize, largeTextSize;
    LayoutInflater inflater;
    List<ProcessItem> processes;
    private ProcessCallback callback;

    public OrderProcessAdapter(Context context, List<ProcessItem> processes) {
        inflater = LayoutInflater.from(context);
        this.processes = processes;
        // Both colors are resolved once here and reused for every row.
        normalColor = context.getResources().getColor(R.color.AppContentThridColor);
        currentColor = context.getResources().getColor(R.color.black);
        smallTextSize = 14;
        largeTextSize = 16;
    }

    @Override
    public int getItemCount() {
        return processes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
        ProcessItem process = processes.get(position);
        // The first and last flags come from the row's index, so the timeline's ends follow list
        // order rather than any item field.
        processViewHolder.pointView.setEndPointFlag(position == processes.size() - 1);
        processViewHolder.pointView.setFirstPointFlag(position == 0);
        // The current step sets the point style and the top line style, while an item marked as
        // next sets the bottom line style.
        processViewHolder.pointView.setPointType(process.isCurrentProcess());
        processViewHolder.pointView.setBottomLineType(process.isNextProcess());
        processViewHolder.pointView.setTopLineType(process.isCurrentProcess());
        processViewHolder.contentTv.setTextColor(process.isCurrentProcess() ? currentColor : normalColor);
        processViewHolder.descTv.setTextColor(process.isCurrentProcess() ? currentColor : normalColor);
        processViewHolder.descTv.setText(process.getTrackDesc());
        processViewHolder.timeTv.setText(process.getTime());
        ClickableSpan spanArg = null;
        String spanContent = null;
        // Express items win over cellphone items; any other item gets no label and no span.
        if (process.isExpressItem()) {
            spanArg = new ExpressSpan(processViewHolder.itemView.getContext());
            spanContent = "查看物流";
        } else if (process.isCellphoneItem()) {
            spanContent = process.getExtention();
            spanArg = new PhoneSpan(processViewHolder.itemView.getContext(), spanContent);
        }
        // A track name of 7 characters with a label becomes name, space, label, and the span
        // starts at index 7, covering the space and the whole label.
        SpannableString spanTx = new SpannableString(process.getTrackName() + (spanContent != null ? " " + spanContent : ""));
        if (spanArg != null) {
            spanTx.setSpan(spanArg, process.getTrackName().length(), spanTx.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        processViewHolder.contentTv.setText(spanTx);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpan, so
        // neither callback would fire.
        processViewHolder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProcessViewHolder(inflater, parent);
    }

    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    public OrderProcessAdapter setCallback(ProcessCallback processCallback) {
        this.callback = processCallback;
        return this;
    }

    public interface ProcessCallback {
        void callPhone(String phone);

        void toViewOrderExpress();
    }

    /**
     * As an inner class it reads the adapter's callback at tap time, so whichever callback was
     * last set is used.
     */
    class PhoneSpan extends ClickableSpan {
        private Context context;
        private String phoneNumber;

        public PhoneSpan(Context context, String phoneNumber) {
            this.context = context;
            this.phoneNumber = phoneNumber;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            callback.callPhone(phoneNumber);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {// 重写此方法可以改变字体颜色。
            super.updateDrawState(ds);
            // Overrides the default link look with a fixed color and no underline.
            ds.setColor(Color.parseColor("#576bff"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Like PhoneSpan, it reads the adapter's callback when tapped, not when the span is built.
     */
    class ExpressSpan extends ClickableSpan {
        private Context context;

        public ExpressSpan(Context context) {
            this.context = context;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            callback.toViewOrderExpress();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {// 重写此方法可以改变字体颜色。
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#576bff"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Inflates the same status item layout as OrderStatusItemBinding and looks up the four child
     * views itself.
     */
    class ProcessViewHolder extends RecyclerView.ViewHolder {
        MTLProcessPointView pointView;
        TextView contentTv, descTv, timeTv;

        public ProcessViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.order_status_item, parent, false));
            pointView = itemView.findViewById(R.id.point_view);
            contentTv = itemView.findViewById(R.id.content);
            descTv = itemView.findViewById(R.id.desc_tv);
            timeTv = itemView.findViewById(R.id.time);
        }
    }
}
