/*
 * Binds a ShowEn into a list row by converting it with ShowEnConverter.toShowV2En and handing it
 * to the shared MainListShowItemHelper. The one-argument bindViewHolder tags and pads the row,
 * then calls the two-argument form. That form refreshes the content and the click handler, which
 * reports to a listener set with the chained setOnItemClickListener.
 */
package com.weltavan.niumowang.app.adapter.homeHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.show.common.helper.ShowEnConverter;
import com.weltavan.niumowang.show.common.ui.MainListShowItemHelper;
import com.weltavan.niumowang.show.databinding.MainShowListItemBinding;
import com.weltavan.niumowang.app.entity.api.ShowEn;

public class MainListShowHolder extends HomeMainViewHolder<ShowEn> {
    private MainShowListItemBinding viewBinding;
    private OnItemClickListener mOnItemClickListener;

    public MainListShowHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater.inflate(R.layout.main_show_list_item, parent, false));
        // The binding is created once per holder and reused on every rebind, so child views are
        // not looked up again.
        viewBinding = MainShowListItemBinding.bind(itemView);
    }

    public MainListShowHolder setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        return this;
    }

    @Override
    public void bindViewHolder(ShowEn item) {
        itemView.setTag(item);
        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The position passed is always 0, and the two-argument form does not read it.
        bindViewHolder(item, 0);
    }

    public void bindViewHolder(ShowEn show, int position) {
        MainListShowItemHelper.INSTANCE.convert(viewBinding, ShowEnConverter.toShowV2En(show), null);
        // A new handler is attached on each bind so a click reports the show bound last, not the
        // one a recycled row first held. With no listener set, a click does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(show);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
    }

    public interface OnItemClickListener {
        void onItemClick(ShowEn showEn);
    }
}
