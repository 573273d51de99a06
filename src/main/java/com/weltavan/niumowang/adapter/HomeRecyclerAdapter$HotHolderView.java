package com.weltavan.niumowang.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.ShowEn;

/**
 * Holds one hot show row with a left and a right show.
 */
public class HomeRecyclerAdapter$HotHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
    final HomeRecyclerAdapter adapter;
    HotShowHolder leftHolder;
    HotShowHolder rightHolder;

    public HomeRecyclerAdapter$HotHolderView(HomeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Set here because the row is inflated without a parent: full width, wrapped height.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.leftHolder = new HotShowHolder(this, R.id.show_left);
        this.rightHolder = new HotShowHolder(this, R.id.show_right);
        this.leftHolder.container.setOnClickListener(this);
        this.rightHolder.container.setOnClickListener(this);
    }

    private void bindShow(HotShowHolder holder, ShowEn show) {
        if (show == null) {
            // INVISIBLE keeps the tile's space in the row, so the left tile does not stretch.
            holder.container.setVisibility(View.INVISIBLE);
            return;
        }
        holder.container.setVisibility(View.VISIBLE);
        holder.posterView.setImageURI(show.getPosterURI());
        holder.nameView.setText(show.showName);
        // A missing or equal last time shows a single date; otherwise a range.
        if (show.lastShowTime == null || show.lastShowTime.equals(show.firstShowTime)) {
            holder.timeView.setText(show.firstShowTime);
        } else {
            holder.timeView.setText(show.firstShowTime + "-" + show.lastShowTime);
        }
        // The tag holds the show so onClick can pass it to the listener.
        holder.container.setTag(show);
    }

    // each row shows two entries; the right one stays hidden when the count is odd
    public void bindRow(int position) {
        // Example: position 3 binds shows 0 and 1, position 4 binds 2 and 3. With 5 shows,
        // position 5 binds show 4 and hides the right tile.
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
            // v is the clicked container, whose tag was set to its show in bindShow.
            this.adapter.showClickListener.onShowClick(v, (ShowEn) v.getTag());
        }
    }
}
