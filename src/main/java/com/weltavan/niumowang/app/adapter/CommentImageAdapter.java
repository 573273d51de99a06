/*
 * Feeds a RecyclerView one cell per url in the caller's list. Each cell inflates the comment image
 * layout, and Glide loads the url into it, cropped to fill and then rounded by CornersTransform.
 * The adapter reads the list live, so the item count and each binding follow whatever the list
 * holds when RecyclerView asks.
 */
package com.weltavan.niumowang.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weltavan.niumowang.app.databinding.CommentImageLayoutBinding;
import com.weltavan.niumowang.app.widgets.CornersTransform;

import java.util.List;

/**
 * Square, corner-rounded pictures of a comment. The list is the caller's own, so the caller adds
 * urls and then calls notifyDataSetChanged.
 */
public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.ImageHolder> {
    private final Context context;
    /**
     * Held by reference, not copied. A null list gives zero items, so no cell is ever bound from
     * it.
     */
    private final List<String> imageUrls;

    public CommentImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(CommentImageLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // The transformations run in the order given. The crop fills the square first, so the
        // corners are rounded on the cropped image's edges and not on the source picture's.
        Glide.with(context)
                .load(imageUrls.get(position))
                .transform(new CenterCrop(), new CornersTransform(context))
                .into(holder.binding.ivCommentImage);
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final CommentImageLayoutBinding binding;

        ImageHolder(CommentImageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
