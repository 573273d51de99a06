/*
 * Provides a full-size service-error result holder: the static factory inflates the network-error
 * result layout, puts a fixed error message in its text view, forces the view visible and makes it
 * match its parent in both directions.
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

/**
 * RecyclerView中使用的ServiceErrorViewHolder
 * 服务异常结果页面，加载区显示系统错误提示，覆盖加载区域
 */
public class ServiceErrorResultViewHolder extends NoResultViewHolder {

    public ServiceErrorResultViewHolder(View itemView) {
        super(itemView);
    }

    public static ServiceErrorResultViewHolder createViewHolder(Context context) {
        // A null context yields null instead of a holder, so callers must check.
        if (context == null) {
            return null;
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_result_network_error, null);
        ImageView resultImage = itemView.findViewById(R.id.result_image);
        TextView resultMessage = itemView.findViewById(R.id.result_message);
        resultMessage.setText("抱歉，系统开小差了，过会儿再来试试吧");
        itemView.setVisibility(View.VISIBLE);
        // Layout params are set here because inflating with a null parent leaves the view without
        // any.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new ServiceErrorResultViewHolder(itemView);
    }
}
