/*
 * Builds the home screen list from fixed rows and a grid of hot shows. Rows run in this order:
 * show-type tiles at position 0, an ad image at 1, a hot-show title at 2, then one row per pair of
 * shows, and a footer last. getItemCount and getItemViewType derive this layout from the number of
 * shows in showList, and onCreateViewHolder makes a holder for each row type. Only hot-show rows
 * are bound per position; the other rows are set up once in their holder constructors. Clicks on
 * tiles and shows go back through the adapter's listener fields.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.ShowEn;
import com.weltavan.niumowang.entity.ShowListEn;
import com.weltavan.niumowang.entity.ShowTypeEnum;

public class HomeRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    /**
     * getItemCount reads showList.data, so showList must be non-null whenever the list asks for
     * its count; a null data list counts as zero shows.
     */
    ShowListEn showList;
    OnShowClickListener showClickListener;
    OnShowTypeClickListener showTypeClickListener;

    // rows before the hot shows: show types, ad, hot show title
    final int getLeadingCount() {
        return 3;
    }

    @Override
    public int getItemCount() {
        int showCount = showList.data != null ? showList.data.size() : 0;
        // two shows per row
        int hotLineCount = showCount > 0 ? (1 + showCount) / 2 : 0;
        // Example: 5 shows give (1+5)/2 = 3 rows, so the total is 3 + 3 + 1 = 7; 0 shows give 4
        // rows, with the footer at position 3.
        return getLeadingCount() + hotLineCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested first, so with 7 rows position 6 is the footer even though the
        // later checks would treat it as a hot-show row.
        if (position == getItemCount() - 1) {
            return HomeViewType.Footer.value;
        }
        if (position == 0) {
            return HomeViewType.ShowType.value;
        }
        // Position 0 is handled above, so this matches only position 1.
        if (position <= getLeadingCount() - 2) {
            return HomeViewType.Ad.value;
        }
        if (position == getLeadingCount() - 1) {
            return HomeViewType.HotShowTitle.value;
        }
        // With 5 shows, positions 3 to 5 land here.
        return HomeViewType.HotShow.value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only hot-show rows depend on the position; the other row types show fixed content.
        if (holder.getItemViewType() == HomeViewType.HotShow.value) {
            HotHolderView hotShowHolder = (HotHolderView) holder;
            hotShowHolder.bindRow(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HomeViewType.Footer.value) {
            View frameLayout = inflater.inflate(R.layout.frg_home_footer, null);
            holder = new FooterHolderView(this, frameLayout);
        } else if (viewType == HomeViewType.ShowType.value) {
            View frameLayout = inflater.inflate(R.layout.frg_home_show_type, null);
            holder = new ShowTypeHolderView(this, frameLayout);
        } else if (viewType == HomeViewType.Ad.value) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            holder = new AdHolderView(this, imageView);
        } else if (viewType == HomeViewType.HotShow.value) {
            View hotShow = inflater.inflate(R.layout.frg_home_hot_show_row, null);
            holder = new HotHolderView(this, hotShow);
        } else if (viewType == HomeViewType.HotShowTitle.value) {
            View titleView = inflater.inflate(R.layout.frg_home_custom, null);
            holder = new CustomHolderView(this, titleView);
        }
        // A view type not matched above yields a null holder.
        return holder;
    }

    /**
     * Ad row: a fixed-height image loaded from a fixed address when the holder is created, with no
     * per-position binding.
     */
    public static class AdHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        final HomeRecyclerAdapter adapter;

        public AdHolderView(HomeRecyclerAdapter adapter, SimpleDraweeView view) {
            super(view);
            this.adapter = adapter;
            // The height is in pixels.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
            view.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.white));
            view.setImageURI(Uri.parse("http://a.hiphotos.baidu.com/image/pic/item/359b033b5bb5c9eae5cb539dd739b6003af3b390.jpg"));
        }

        @Override
        public void onClick(View view) {
        }
    }

    public static class CustomHolderView extends RecyclerView.ViewHolder {
        final HomeRecyclerAdapter adapter;

        public CustomHolderView(HomeRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    public static class FooterHolderView extends RecyclerView.ViewHolder {
        final HomeRecyclerAdapter adapter;

        public FooterHolderView(HomeRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    /**
     * Holds two show cells side by side, left and right, each found by its id inside the row view;
     * both cells share this holder's click handler.
     */
    public static class HotHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        final HomeRecyclerAdapter adapter;
        HotShowHolder leftHolder;
        HotShowHolder rightHolder;

        public HotHolderView(HomeRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            this.leftHolder = new HotShowHolder(this, R.id.show_left);
            this.rightHolder = new HotShowHolder(this, R.id.show_right);
            // Clicks on either cell go to onClick, which reads the ShowEn that bindShow stored as
            // the cell's tag.
            this.leftHolder.container.setOnClickListener(this);
            this.rightHolder.container.setOnClickListener(this);
        }

        private void bindShow(HotShowHolder holder, ShowEn show) {
            if (show == null) {
                // A null show makes the cell INVISIBLE rather than GONE, so it keeps its space in
                // the row.
                holder.container.setVisibility(View.INVISIBLE);
                return;
            }
            holder.container.setVisibility(View.VISIBLE);
            holder.posterView.setImageURI(show.getPosterURI());
            holder.nameView.setText(show.showName);
            // A show with no last time, or with equal first and last times, shows a single time;
            // otherwise the two times are joined as a range.
            if (show.lastShowTime == null || show.lastShowTime.equals(show.firstShowTime)) {
                holder.timeView.setText(show.firstShowTime);
            } else {
                holder.timeView.setText(show.firstShowTime + "-" + show.lastShowTime);
            }
            holder.container.setTag(show);
        }

        // each row shows two entries; the right one stays hidden when the count is odd
        public void bindRow(int position) {
            // Example: position 4 gives index 2 and rightIndex 3; with 5 shows, position 5 gives
            // index 4 and rightIndex 5, which is out of range, so the right cell is hidden.
            int index = 2 * (position - this.adapter.getLeadingCount());
            int rightIndex = index + 1;
            bindShow(this.leftHolder, this.adapter.showList.data.get(index));
            if (rightIndex >= this.adapter.showList.data.size()) {
                bindShow(this.rightHolder, null);
            } else {
                bindShow(this.rightHolder, this.adapter.showList.data.get(rightIndex));
            }
        }

        @Override
        public void onClick(View v) {
            if (this.adapter.showClickListener != null) {
                this.adapter.showClickListener.onShowClick(v, (ShowEn) v.getTag());
            }
        }
    }

    /**
     * Tile row: the eight type tiles are bound once in the constructor, since onBindViewHolder
     * never rebinds this row.
     */
    public static class ShowTypeHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        final HomeRecyclerAdapter adapter;

        public ShowTypeHolderView(HomeRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            bindShowType(R.id.show_type_singing, ShowTypeEnum.SINGING_MEETING);
            bindShowType(R.id.show_type_concert, ShowTypeEnum.CONCERT);
            bindShowType(R.id.show_type_opera, ShowTypeEnum.OPERA);
            bindShowType(R.id.show_type_children, ShowTypeEnum.QINZI);
            bindShowType(R.id.show_type_outing, ShowTypeEnum.PE);
            bindShowType(R.id.show_type_ballet, ShowTypeEnum.BALLET);
            bindShowType(R.id.show_type_quyi, ShowTypeEnum.QUYI);
            bindShowType(R.id.show_type_display, ShowTypeEnum.DISPLAY);
        }

        /**
         * Each tile takes its label and icon from the enum value and keeps the enum as its tag for
         * onClick.
         */
        void bindShowType(int id, ShowTypeEnum showType) {
            View view = this.itemView.findViewById(id);
            ((TextView) view.findViewById(R.id.show_type_text)).setText(showType.name);
            ((ImageView) view.findViewById(R.id.show_type_icon)).setImageResource(showType.imageId);
            view.setTag(showType);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no show-type listener is set.
            if (this.adapter.showTypeClickListener != null) {
                this.adapter.showTypeClickListener.onShowTypeClick(v, (ShowTypeEnum) v.getTag());
            }
        }
    }
}
