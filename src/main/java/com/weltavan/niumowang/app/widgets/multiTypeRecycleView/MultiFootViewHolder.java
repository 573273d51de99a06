/*
 * Footer row that switches between a loading message and a logo image, with an optional background
 * color applied once when its views are looked up.
 */
package com.weltavan.niumowang.app.widgets.multiTypeRecycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.weltavan.niumowang.app.R;

public class MultiFootViewHolder extends BaseFootViewHolder {

    private ImageView mFootIv;
    private TextView mFootTv;

    @ColorInt
    private int mBackColor;

    protected static final String LOADING_MSG = "轮轮努力加载中...";

    /**
     * initViews runs here, after mBackColor is set, because it reads that color.
     */
    protected MultiFootViewHolder(View itemView, @ColorInt int backColor) {
        super(itemView);
        mBackColor = backColor;
        initViews();
    }

    public MultiFootViewHolder(LayoutInflater inflater, ViewGroup parent, @ColorInt int backColor) {
        this(inflater.inflate(R.layout.app_multi_foot_view, parent, false), backColor);
    }

    protected void initViews() {
        mFootTv = itemView.findViewById(R.id.foot_view_tv);
        mFootIv = itemView.findViewById(R.id.foot_view_iv);
        // Zero counts as no color given, so the layout's own background is kept.
        if (mBackColor != 0)
            itemView.setBackgroundColor(mBackColor);
    }

    /**
     * Text and image are exclusive: each show method makes one of them visible and hides the
     * other.
     */
    public void showLoadingMore() {
        mFootTv.setText(LOADING_MSG);
        mFootTv.setVisibility(View.VISIBLE);
        mFootIv.setVisibility(View.GONE);
    }

    public void showLogo() {
        mFootTv.setVisibility(View.GONE);
        mFootIv.setVisibility(View.VISIBLE);
    }
}
