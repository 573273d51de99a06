/*
 * Lays out three recommendation cells of view type 801, placed by the LayoutHelper given to the
 * constructor. For each position, bindHolder looks up the item in the constructor's list and
 * passes it to Holder.bindItem. A position past the end of the list passes null instead. bindItem
 * sets a click handler on the image that shows a toast.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.widgets.NMWToast;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;

import io.reactivex.rxjava3.annotations.Nullable;

import java.util.List;

public class HomeHeavyRecommendAdapter extends HomeRoomBaseAdapter {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May hold fewer than three entries; the positions past its end are bound with a null item.
     */
    private List<FloorBean.ItemBean> items;

    public static class Holder extends HomeMainViewHolder<FloorBean.ItemBean> {
        private ConstraintLayout containerLayout;
        private ImageView showImage;

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.recycle_home_heavy_recommend_item);

            containerLayout = itemView.findViewById(R.id.containerCl);
            showImage = itemView.findViewById(R.id.showIv);
        }

        /**
         * Accepts a null item, which bindHolder passes for any position past the end of the list.
         */
        public void bindItem(@Nullable FloorBean.ItemBean item, int position) {
            showImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NMWToast.show("onePlusThree click");
                }
            });
        }

        @Override
        public void bind(FloorBean.ItemBean item) {

        }

        @Override
        public void recycle(HomeMainViewHolder holder) {

        }
    }

    public HomeHeavyRecommendAdapter(Context context, LayoutHelper layoutHelper, List<FloorBean.ItemBean> items) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 801;
    }

    @Override
    public int getItemCount() {
        // Always three cells, whatever the size of items.
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context.
        return new Holder(LayoutInflater.from(context), parent);
    }

    public void bindHolder(Holder holder, int position) {
        FloorBean.ItemBean item;
        // A list shorter than three becomes null items instead of an error. With two items,
        // position 2 is bound with null.
        try {
            item = items.get(position);
        } catch (IndexOutOfBoundsException e) {
            item = null;
        }

        holder.bindItem(item, position);
    }

}
