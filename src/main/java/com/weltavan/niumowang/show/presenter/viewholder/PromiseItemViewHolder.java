/*
 * Renders one guarantee row as a title and a content line. The Context constructor inflates the
 * row layout, looks up both text views and sets the icon's height to the title's text height.
 * Binding then copies the item's two strings into those views.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.util.PaintUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.data.model.PromiseItem;
import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

public class PromiseItemViewHolder extends IRecyclerViewHolder<PromiseItem> {
    TextView titleView, contentView;

    public PromiseItemViewHolder(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.show_promise_item, null));

        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        View v = findViewById(R.id.icon);
        // match the icon height to the title's text height
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // If the icon has no layout params, it keeps whatever size its XML gives it.
        if (layoutParams != null) {
            layoutParams.height = (int) PaintUtils.getTextHeight(titleView.getPaint());
            v.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only wraps the view. titleView and contentView are looked up only in the Context
     * constructor, and onBindViewData needs that path.
     */
    public PromiseItemViewHolder(View view) {
        super(view);
    }

    @Override
    public void onBindViewData(PromiseItem baseModel, int position) {
        // Binding overwrites both texts on every call, so a recycled row never shows the previous
        // item's strings.
        contentView.setText(baseModel.getContent());
        titleView.setText(baseModel.getTitle());
    }
}
