/*
 * Builds a RecyclerView holder whose item view is stretched to match the parent in both
 * directions, either from a supplied view or by inflating the loading layout and colouring its
 * progress bar.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.libview.NMWLoadingProgressBar;
import com.weltavan.niumowang.app.R;

/**
 * RecyclerView中使用的LoadingViewHolder
 * 此LoadingViewHolder为部分数据正在加载中状态，加载区显示loading样式，覆盖加载区域
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
        // Set in code because a view inflated with a null parent carries no layout params from its
        // XML.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }

    public LoadingViewHolder(Context context) {
        // The chained constructor runs first, so itemView exists and is already sized before the
        // progress bar is looked up.
        this(LayoutInflater.from(context).inflate(R.layout.layout_loading_viewholder, null));
        ProgressBar loadingProgressBar = itemView.findViewById(R.id.loadingProgressBar);
        NMWLoadingProgressBar.setIndeterminateDrawable(loadingProgressBar, R.color.color_FF1D41);
    }

}
