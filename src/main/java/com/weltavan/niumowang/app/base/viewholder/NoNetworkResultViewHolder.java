/*
 * Creates a full-size no-network result holder through the static factory, which inflates the
 * result layout, sets the no-network message and makes the view match its parent. The private
 * constructor wires the retry view's click once to whatever listener is stored later, so
 * setOnRetryListener may be called at any time after creation. The retry view is made visible only
 * when a non-null listener is given.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * RecyclerView中使用的NoNetworkResultViewHolder
 * 无网络结果页面，加载区显示无网络提示，设置重试监听后显示重试按钮，覆盖加载区域
 */
public class NoNetworkResultViewHolder extends NoResultViewHolder {
    private View mRetryTv;
    private OnRetryListener onRetryListener;

    private NoNetworkResultViewHolder(View itemView) {
        super(itemView);
        mRetryTv = itemView.findViewById(R.id.refreshTv);
        mRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener field is read at click time, so a later setOnRetryListener call
                // takes effect without rewiring; with no listener the click only reaches the
                // tracking call.
                if (onRetryListener != null) {
                    onRetryListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static NoNetworkResultViewHolder createViewHolder(Context context) {
        // A null context gives a null holder, so callers must check the result.
        if (context == null) {
            return null;
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_result, null);
        ImageView resultImage = itemView.findViewById(R.id.result_image);
        TextView resultMessage = itemView.findViewById(R.id.result_message);
        resultMessage.setText(context.getResources().getString(R.string.result_no_network_desc));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new NoNetworkResultViewHolder(itemView);
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
        // Passing null clears the callback but leaves the retry view visible if it was shown
        // before.
        if (onRetryListener != null) {
            mRetryTv.setVisibility(View.VISIBLE);
        }
    }

    public interface OnRetryListener {
        void onClick(View view);
    }
}
