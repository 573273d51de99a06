/*
 * Binds a ShowEn into the shared main show-list item layout and reports row taps to an optional
 * listener, passing back the ShowEn it was given. The show is first converted with
 * ShowEnConverter.toShowV2En, and the conversion is rendered by MainListShowItemHelper.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.show.common.ui.MainListShowItemHelper;
import com.weltavan.niumowang.show.databinding.MainShowListItemBinding;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowEnConverter;

public class SearchShowMultiViewHolder extends BaseViewHolder<ShowEn> {

    /**
     * 点击展演条目
     */
    public interface OnShowItemClickListener {
        void onClickShowItem(ShowEn showEn);
    }

    private OnShowItemClickListener listener;
    private MainShowListItemBinding binding;

    public SearchShowMultiViewHolder(LayoutInflater inflater, ViewGroup parent,OnShowItemClickListener listener) {
        super(inflater, parent, R.layout.main_show_list_item);
        // The binding is created once from the inflated itemView and reused on every bind.
        binding = MainShowListItemBinding.bind(itemView);
        this.listener = listener;
    }

    @Override
    protected void bindData(ShowEn show) {
        MainListShowItemHelper.INSTANCE.convert(binding, ShowEnConverter.toShowV2En(show), null);
        // A new click listener is set on each bind, so a recycled row reports the show it
        // currently displays. A null listener means taps are ignored.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShowItem(show);
                }
            }
        });
    }
}
