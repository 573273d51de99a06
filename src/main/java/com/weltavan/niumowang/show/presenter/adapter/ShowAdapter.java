/*
 * Builds the flat row list for a show feed and maps each row to a holder type. setData stores the
 * shows, the optional banner and a flag, then _notifyDataSetChanged rebuilds items in order: all
 * shows, then the banner spliced in at its index, then, when the inherited isCanMoreData flag is
 * false, one trailing filter or footer row. getItemViewType_ picks a type from each row's class,
 * holderCreator builds the holder for that type, and the holder binds the raw row object.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.common.util.HashCodeUtil;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.adapter.HomeMultiHolderCreate;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.internal.FilterSimpleInfoEn;
import com.weltavan.niumowang.app.entity.internal.TabShowFooterEn;
import com.weltavan.niumowang.show.entity.api.ShowBannerEn;
import com.weltavan.niumowang.show.helper.ShowHelper;

import java.util.ArrayList;
import java.util.List;

public class ShowAdapter extends BaseBothEndRecyclerViewAdapter<HomeMainViewHolder> {
    private LayoutInflater layoutInflater;
    private HomeMultiHolderCreate holderCreator;
    private List<ShowEn> shows;
    private boolean hasBanner;
    private ShowBannerEn banner;
    /**
     * Emptied and refilled on every refresh; after its first creation the same list object is
     * reused rather than replaced.
     */
    private List<Object> items;
    private boolean showEnabled;

    public ShowAdapter(Context context, LayoutInflater layoutInflater, HomeMultiHolderCreate holderCreator) {
        super(context);
        this.layoutInflater = layoutInflater;
        this.holderCreator = holderCreator;
    }

    @Override
    public void _notifyDataSetChanged() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(shows);
        if (hasBanner && banner != null) {
            // Banner index counts positions among the shows: with 5 shows, index 2 puts the banner
            // at row 2 and pushes the third show to row 3, while index 5 or more appends it after
            // the last show.
            if (banner.index < items.size()) {
                items.add(banner.index, banner.banner);
            } else {
                items.add(banner.banner);
            }
        }
        if (!isCanMoreData) {
            // Runs after the banner is placed, so the emptiness passed in counts the banner too;
            // an empty filter list falls back to a fixed footer text row.
            FilterSimpleInfoEn venueAndTypeFilterEnList = ShowHelper.showGlobalFilterEn.getVenueAndTypeFilterEnList(items.isEmpty());
            if (!venueAndTypeFilterEnList.infoList.isEmpty()) {
                items.add(venueAndTypeFilterEnList);
            } else {
                items.add(new TabShowFooterEn("更多演出可通过标签筛选或搜索查看"));
            }
        }
        super._notifyDataSetChanged();
    }

    @Override
    public int getItemCount_() {
        return ArrayUtils.isNotEmpty(items) ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return HashCodeUtil.hashCode(position);
    }

    @Override
    public int getItemViewType_(int position) {
        Object o = items.get(position);
        if (o instanceof BannerEn) {
            return 9;
        } else if (o instanceof FloorBean.RoomBean && ((FloorBean.RoomBean) o).isScrollType()) {
            return 19;
        } else if (o instanceof ShowEn && showEnabled) {
            return 39;
        } else if (o instanceof FilterSimpleInfoEn) {
            return 49;
        } else if (o instanceof TabShowFooterEn) {
            return 59;
        } else {
            return 29;
        }
    }

    public void setData(boolean hasBanner, ShowBannerEn banner, List<ShowEn> shows, boolean showEnabled) {
        this.banner = banner;
        this.hasBanner = hasBanner;
        this.shows = shows;
        this.showEnabled = showEnabled;
        _notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder_(HomeMainViewHolder holder, int position) {
        holder.bindViewHolder(items.get(position));
    }

    @Override
    public HomeMainViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        return holderCreator.createViewHolder(layoutInflater, parent, viewType);
    }
}
