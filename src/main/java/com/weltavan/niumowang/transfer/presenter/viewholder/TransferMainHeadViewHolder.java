/*
 * Builds the header row of a RecyclerView list for the transfer screen. getInstance inflates the
 * head layout, and the constructor looks up two clickable entries and a result area, then wires
 * the listeners. Each click on an entry is forwarded to the ButtonClickCallback given by the
 * caller and then reported to the Sensors analytics helper. The result area is filled and shown by
 * showNoResult and removed from layout by hideNoResult; no other code here changes its visibility.
 */
package com.weltavan.niumowang.transfer.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.transfer.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TransferMainHeadViewHolder extends RecyclerView.ViewHolder {
    //我提交的改票需求
    private View mineOrderView;
    //我要提交改票需求
    private View submitOrderView;
    //顶部无票
    private ViewGroup resultLayout;

    /**
     * Stored as given and called on every click with no null check, so it must be non-null.
     */
    private ButtonClickCallback callback;

    public static TransferMainHeadViewHolder getInstance(Context mContext, ViewGroup parent, ButtonClickCallback callback) {
        // attachToRoot is false so the RecyclerView, not this method, adds the row; parent still
        // supplies the layout params.
        View transferMainHeadLayout = LayoutInflater.from(mContext).inflate(R.layout.transfer_main_head_view, parent, false);
        return new TransferMainHeadViewHolder(transferMainHeadLayout, callback);
    }

    public TransferMainHeadViewHolder(View itemView, ButtonClickCallback callback) {
        super(itemView);
        this.callback = callback;
        // The layout must contain these ids, because bindClickListeners dereferences the first two
        // straight away.
        mineOrderView = itemView.findViewById(R.id.transfer_mine_order);
        submitOrderView = itemView.findViewById(R.id.transfer_submit_order);
        resultLayout = (ViewGroup) itemView.findViewById(R.id.result_layout);
        bindClickListeners();
    }

    public View getRootView() {
        return itemView;
    }

    private void bindClickListeners() {
        mineOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The callback runs before tracking, so an exception thrown by the callback skips
                // the analytics call for that click.
                callback.onMineTransferBtnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        submitOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                callback.onSubmitTransferBtnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void hideNoResult() {
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the area on every call, using resources from the given context, and sets VISIBLE last
     * so the area appears only after its background, image and text are in place.
     */
    public void showNoResult(Context mContext) {
        resultLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        ImageView noImage = (ImageView) resultLayout.findViewById(R.id.result_image);
        TextView noText = (TextView) resultLayout.findViewById(R.id.result_message);
        noText.setText(mContext.getResources().getString(R.string.show_result_no_result_show));
        noImage.setImageResource(R.mipmap.app_result_show_no_data);
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the owner of the holder; each method matches one of the two entries wired in
     * bindClickListeners.
     */
    public interface ButtonClickCallback {

        void onSubmitTransferBtnClick();

        void onMineTransferBtnClick();

    }
}
