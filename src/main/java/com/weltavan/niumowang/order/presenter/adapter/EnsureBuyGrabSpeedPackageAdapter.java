/*
 * Shows a list of assist service packs in a RecyclerView, one row per AssistServicePackEn. Each
 * row shows the rate tip, a fee, an optional success rate and a recommended badge. The row's
 * colours come from the pack's rate strategy, and the highlight comes from checkPos. setDataList
 * picks the initial selection from the items' default flags. A click only reports the position and
 * pack to the listener. The caller must then call setCheckPos to move the highlight. The fee shown
 * is split by orderCount, so setOrderCount should be called before the rows are bound.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.AssistServicePackEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class EnsureBuyGrabSpeedPackageAdapter extends RecyclerView.Adapter<EnsureBuyGrabSpeedPackageAdapter.Holder> {
    private boolean useAssistService;//是否使用抢票加速包


    private SpeedClickListener listener;
    /**
     * Index of the highlighted row, or -1 for none. It only affects the selected-background choice
     * in onBindViewHolder.
     */
    private int checkPos = -1;

    /**
     * Stays -1 until set. Any value of 1 or less shows the full fee.
     */
    private int orderCount = -1;

    /**
     * The adapter does not change checkPos itself when this fires.
     */
    public interface SpeedClickListener{
        void onSpeedClickListen(int position, AssistServicePackEn assistServicePack);
    }

    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * it.
     */
    List<AssistServicePackEn> dataList;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_ensure_grap_speed_package,parent,false));
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Redraws every row, because both the old and the new highlighted rows must change background.
     */
    public void setCheckPos(int pos){
        this.checkPos = pos;
        this.notifyDataSetChanged();
    }

    /**
     * checkPos is not reset here. If no item is flagged default, the previous selection index is
     * kept.
     */
    public void setDataList(List<AssistServicePackEn> assistServicePackList){
        this.dataList = assistServicePackList;
        /// 默认选中推荐项
        if(ArrayUtils.isNotEmpty(assistServicePackList)){
            // The loop does not stop at the first match, so the last default item wins. For
            // example, defaults at 0 and 2 give checkPos 2.
            for(int i=0; i<assistServicePackList.size(); i++){
                if(assistServicePackList.get(i).isDefault()) checkPos = i;
            }
        }

        this.notifyDataSetChanged();
    }

    public void setListener(SpeedClickListener listen){
        this.listener = listen;
    }

    /**
     * Does not refresh the rows. The new count only shows on the next bind.
     */
    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setUseAssistServicePack(boolean useAssistServicePack) {
        this.useAssistService = useAssistServicePack;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        AssistServicePackEn assistServicePack = dataList.get(position);
        Resources resources = holder.itemView.getResources();
        holder.recommendView.setVisibility(assistServicePack.isDefault() ? View.VISIBLE : View.GONE);
        holder.servicePackFeeView.setText(formatServicePackFee(assistServicePack.getServicePackFee()));
        // When hidden, successRateView keeps whatever text a recycled row last had.
        if (assistServicePack.isHideSuccessRate()) {
            holder.successRateLayout.setVisibility(View.GONE);
        } else {
            holder.successRateLayout.setVisibility(View.VISIBLE);
            holder.successRateView.setText(formatSuccessRate(assistServicePack.getSuccessRate()));
        }

        // A null or empty strategy becomes "". A switch on a null String would throw
        // NullPointerException.
        String rateStrategy = TextUtils.isEmpty(assistServicePack.getRateStrategy()) ? "" : assistServicePack.getRateStrategy();
        // Any strategy other than the two named ones, including "", falls to the default style.
        switch (rateStrategy) {
            case "HIGH_STRATEGY":
                holder.packageNameView.setText(assistServicePack.getRateTip());
                holder.speedPackageLayout.setBackgroundResource(R.drawable.ticket_max_mode_speed_package_bg);
                holder.selectedLayout.setBackgroundResource(checkPos == position ? R.drawable.ticket_max_mode_speed_package_selected_bg : R.drawable.ticket_speed_package_unselected_bg);
                holder.successRateView.setTextColor(resources.getColor(R.color.color_F3850A));
                break;
            case "MEDIUM_STRATEGY":
                holder.packageNameView.setText(assistServicePack.getRateTip());
                holder.speedPackageLayout.setBackgroundResource(R.drawable.ticket_normal_mode_speed_package_bg);
                holder.selectedLayout.setBackgroundResource(checkPos == position ? R.drawable.ticket_normal_mode_speed_package_selected_bg : R.drawable.ticket_speed_package_unselected_bg);
                holder.successRateView.setTextColor(resources.getColor(R.color.color_2269FF));
                break;
            default:
                holder.packageNameView.setText(assistServicePack.getRateTip());
                holder.speedPackageLayout.setBackgroundResource(R.drawable.ticket_slow_mode_speed_package_bg);
                holder.selectedLayout.setBackgroundResource(checkPos == position ? R.drawable.ticket_slow_mode_speed_package_selected_bg : R.drawable.ticket_speed_package_unselected_bg);
                holder.successRateView.setTextColor(resources.getColor(R.color.black));
                break;
        }
        // The position inserted into the description is zero-based.
        holder.itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.snapup_packet_cell), String.valueOf(position)));
        // position and assistServicePack are captured at bind time. The listener therefore gets
        // the values from this row's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(listener != null) listener.onSpeedClickListen(position, assistServicePack);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The cast truncates instead of rounding. For example, 98.765 gives 9876, then 98.76, then
     * "98.76%". A whole value of 98 shows as "98.0%" because of the float division.
     */
    private String formatSuccessRate(float successRate) {
        int roundRate = (int) (successRate * 100);
        return roundRate / 100f + "%";
    }

    /**
     * Counts of 1 or less, including the unset -1 and 0, skip the division. Otherwise the fee is
     * divided with scale 0, rounding up. For example, a fee of 25 with orderCount 2 gives 12.5,
     * shown as "13".
     */
    private String formatServicePackFee(BigDecimal servicePackFee) {
        if (orderCount <= 1) {
            return servicePackFee.toString();
        } else {
            return servicePackFee.divide(new BigDecimal(orderCount), 0,RoundingMode.UP).toString();
        }
    }
    /**
     * Looks up the row's views once per inflated item so that rebinding reuses them.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView packageNameView;
        private TextView servicePackFeeView;
        private TextView successRateView;
        private View successRateLayout;
        private TextView recommendView;
        private LinearLayout speedPackageLayout;
        private LinearLayout selectedLayout;

        public Holder(View itemView) {
            super(itemView);
            packageNameView = itemView.findViewById(R.id.packageNameTv);
            servicePackFeeView = itemView.findViewById(R.id.servicePackFeeTv);
            successRateView = itemView.findViewById(R.id.successRateTv);
            successRateLayout = itemView.findViewById(R.id.successRateLayout);
            recommendView = itemView.findViewById(R.id.packageRecommendTv);
            speedPackageLayout = itemView.findViewById(R.id.speedPackageLl);
            selectedLayout = itemView.findViewById(R.id.speedPackageSelectedLl);
        }
    }
}
