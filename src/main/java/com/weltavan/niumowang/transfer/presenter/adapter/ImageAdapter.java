package com.weltavan.niumowang.transfer.presenter.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.transfer.databinding.ItemRecycleImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image URLs (ticket photos, vouchers). A click hands the whole list and the clicked
 * position to the listener, so a viewer can page through all of them.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private final ArrayList<String> images = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onClickImage(ArrayList<String> images, int position);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setData(List<String> data) {
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecycleImageBinding binding = ItemRecycleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The layout's height wraps a view with no intrinsic size: each cell is made square.
        binding.image.setAspectRatio(1f);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.binding.image.setImageURI(images.get(position));
        holder.binding.image.setOnClickListener(v -> {
            if (onImageClickListener != null) {
                onImageClickListener.onClickImage(new ArrayList<>(images), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ItemRecycleImageBinding binding;

        ImageViewHolder(ItemRecycleImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
