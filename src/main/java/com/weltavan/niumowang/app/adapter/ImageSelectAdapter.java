/*
 * Shows the chosen image paths in a RecyclerView, followed by one extra "add" cell at the end.
 * getItemCount adds one slot for that cell, getItemViewType gives the last position the add type,
 * and onCreateViewHolder and onBindViewHolder branch on that type. Selected cells load their path
 * with Glide and handle delete and preview taps. The add cell hides itself at nine or more images.
 * Taps go to an optional OnItemClickListener, and the constructor keeps the caller's list, so the
 * adapter and the caller share one list.
 */
package com.weltavan.niumowang.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.widgets.CornersTransform;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mList = new ArrayList<>();
    private Activity context;
    private final LayoutInflater inflater;
    /**
     * View type for a cell showing one chosen path; it covers positions 0 to mList.size() - 1.
     */
    private static final int ITEM_TYPE_SELECTED = 1;
    /**
     * View type for the single trailing cell that asks the listener to pick more images.
     */
    private static final int ITEM_TYPE_ADD = 2;
    private OnItemClickListener onItemClickListener;

    public ImageSelectAdapter(Activity context, List<String> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns the two types below, so the null fall-through is not
        // reached in normal use.
        switch (viewType) {
            case ITEM_TYPE_SELECTED:
                return new SelectedImageHolder(inflater.inflate(R.layout.selected_image_item_view, parent, false));
            case ITEM_TYPE_ADD:
                return new AddImageHolder(inflater.inflate(R.layout.select_image_item_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on holder class rather than view type; each holder class matches exactly one
        // type from onCreateViewHolder.
        if (holder instanceof SelectedImageHolder)
            bindItemSelectedImageHolder((SelectedImageHolder) holder, position);
        else if (holder instanceof AddImageHolder)
            bindItemAddImageHolder((AddImageHolder) holder, position);
    }

    private void bindItemAddImageHolder(AddImageHolder holder, int position) {
        // the add button is hidden once nine images are selected
        if (listSize() >= 9) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so visibility must be set both ways; a cell hidden at nine
            // images would otherwise stay hidden after a deletion drops the count to eight.
            holder.itemView.setVisibility(View.VISIBLE);
        }

        // The adapter does not add anything itself here; the listener is expected to call add or
        // addAll with the picked paths.
        holder.tvSelectPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view to the Tracker library before the app's own handling.
                Tracker.onClick(v);
                if (onItemClickListener != null) {
                    onItemClickListener.selectImage();
                }
            }
        });
    }

    private void bindItemSelectedImageHolder(SelectedImageHolder holder, int position) {
        // Because it is applied first, CenterCrop fills the target size before CornersTransform
        // runs on the cropped bitmap.
        Glide.with(context)
                .load(mList.get(position))
                .transform(new CenterCrop(), new CornersTransform(context))
                .into(holder.ivSelect);

        holder.ivKill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Removes by the position captured at bind time; notifyDataSetChanged then rebinds
                // every cell, so each listener captures its new position.
                mList.remove(position);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.setNotice();
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (onItemClickListener != null) {
                    // Selected cells sit at positions 0 to size - 1, so this position is also the
                    // index of the path in mList.
                    onItemClickListener.previewImage(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 paths the count is 4, positions 0 to 2 are selected cells and 3 is the
        // add cell; with no paths, position 0 is the add cell.
        return position + 1 == getItemCount() ? ITEM_TYPE_ADD : ITEM_TYPE_SELECTED;
    }

    @Override
    public int getItemCount() {
        // The extra slot for the add cell is counted even when that cell is hidden at nine or more
        // images.
        return mList.size() + 1;
    }

    class SelectedImageHolder extends RecyclerView.ViewHolder {
        private ImageView ivSelect;
        private ImageView ivKill;

        public SelectedImageHolder(View itemView) {
            super(itemView);
            ivSelect = itemView.findViewById(R.id.iv_select);
            ivKill = itemView.findViewById(R.id.iv_kill);
        }
    }

    class AddImageHolder extends RecyclerView.ViewHolder {
        private TextView tvSelectPicture;

        public AddImageHolder(View itemView) {
            super(itemView);
            tvSelectPicture = itemView.findViewById(R.id.tv_select_picture);
        }
    }

    public interface OnItemClickListener {
        void previewImage(int position);

        void setNotice();

        void selectImage();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Appends with no cap; only the add cell's visibility reacts to reaching nine.
     */
    public void add(String path) {
        if (mList != null) {
            mList.add(path);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<String> pieces) {
        // Changes nothing unless the list exists and ArrayUtils reports pieces as non-empty, so it
        // skips a redundant full refresh.
        if (mList != null && ArrayUtils.isNotEmpty(pieces)) {
            mList.addAll(pieces);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it skip
     * notifyDataSetChanged until the adapter is refreshed.
     */
    public List<String> getData() {
        return mList;
    }

    /**
     * Counts only the chosen paths and leaves out the add cell that getItemCount includes.
     */
    public int listSize() {
        return mList.size();
    }
}
