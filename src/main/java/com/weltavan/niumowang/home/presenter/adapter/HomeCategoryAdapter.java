/*
 * Binds up to ten category entries, each an icon, a title and a title colour, in a RecyclerView.
 * When more than four entries are shown, the later half gets a top margin. Every click first sends
 * a show-type tracking event. It then passes the entry's index, as a ShowTypeEnum, to the
 * OnShowTypeClickListener if one was given; otherwise it routes to the entry's navigate URL.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.loader.ImageLoader;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.home.R;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.Holder> {

    private Context context;
    private List<FloorBean.ItemBean> items;
    private OnShowTypeClickListener showTypeClickListener;

    /**
     * Told of the show type of a clicked entry (the type whose code is the entry's index).
     */
    public interface OnShowTypeClickListener {
        void onShowTypeClick(ShowTypeEnum showType);
    }

    public HomeCategoryAdapter(Context context, List<FloorBean.ItemBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * With a listener, a click goes to it instead of the entry's navigate URL.
     */
    public HomeCategoryAdapter(Context context, List<FloorBean.ItemBean> items, OnShowTypeClickListener listener) {
        this(context, items);
        this.showTypeClickListener = listener;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;

        public Holder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.categoryIv);
            titleView = itemView.findViewById(R.id.categoryTv);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycle_home_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Example: 7 entries give (7 + 1) / 2 = 4, so positions 4 to 6 get the margin. 10 entries
        // put the margin on positions 5 to 9. With 4 or fewer entries, every position gets 0.
        if (getItemCount() > 4 && position >= (getItemCount() + 1) / 2) {
            params.topMargin = (int) context.getResources().getDimension(R.dimen.home_recycle_entry_grid_margin_top);
        } else {
            // The margin is reset explicitly because recycled holders keep the layout params from
            // their previous position.
            params.topMargin = 0;
        }

        final FloorBean.ItemBean item = items.get(position);
        // This label is replaced by the one set a few lines below, so only that later label stays
        // on the view.
        holder.itemView.setContentDescription(String.format(MTLApplication.getInstance().getResources().getString(R.string.category_btn), item.getId()));
        holder.titleView.setText(item.getTitle());
        holder.titleView.setTextColor(item.getTextColor());
        // The icon first gets the parsed URI, or Uri.EMPTY for a null or empty URL, and then
        // ImageLoader is given the same raw URL.
        holder.iconView.setImageURI(getImageUri(item));
        ImageLoader.loadShowCategoryEntry(holder.iconView, item.getOriginalImgUrl());
        holder.itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), item.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackCategoryClick(item);
                if (showTypeClickListener != null) {
                    showTypeClickListener.onShowTypeClick(ShowTypeEnum.getShowTypeEnum(item.getIndex()));
                    // Returning here means a registered listener replaces navigation; tracking has
                    // already run either way.
                    return;
                }
                NavigateRouterUtil.toActivity(holder.itemView.getContext(), item.getNavigateUrl());
            }
        });
    }

    /**
     * Sends the entry's index as the type code and its title as the display name, tagged with the
     * home screen's name.
     */
    private void trackCategoryClick(FloorBean.ItemBean item){
        TypeEn typeEn = new TypeEn();
        typeEn.code = item.getIndex();
        typeEn.displayName = item.getTitle();
        NMWAppTrackHelper.trackClickShowType(NMWAppHelper.getContext(), typeEn, MTLScreenTrackEnum.HOME.getScreenName(), true);
    }

    private Uri getImageUri(FloorBean.ItemBean item) {
        String imgUrl = item.getOriginalImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            return Uri.parse(imgUrl);
        }
        return Uri.EMPTY;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses this single fixed view type.
        return 401;
    }

    @Override
    public int getItemCount() {
        // Lists longer than ten are cut to their first ten, e.g. 14 entries bind positions 0 to 9
        // only.
        if (ArrayUtils.isEmpty(items)) {
            return 0;
        }
        if (items.size() <= 10) {
            return items.size();
        }
        return 10;
    }

}
