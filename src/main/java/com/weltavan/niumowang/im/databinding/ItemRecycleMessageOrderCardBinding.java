/*
 * Gives typed access to an order card shown as a message row: a ConstraintLayout root with a
 * poster image and six texts for count, order number, status, time, price and show name. inflate
 * builds the row and passes it to bind. bind looks up all seven children by id in declaration
 * order, stopping at the first absent one. It either returns a binding where every field is
 * non-null or throws with that view's resource name. Because the fields are final and the
 * constructor is private, the only way to get a binding is through bind.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.im.R;

public final class ItemRecycleMessageOrderCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvShowName;

    /**
     * Private, so each instance comes from bind after all seven lookups have succeeded.
     */
    private ItemRecycleMessageOrderCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPoster, @NonNull TextView tvCount,
            @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvOrderTime, @NonNull TextView tvPrice, @NonNull TextView tvShowName) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
        this.tvCount = tvCount;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.tvPrice = tvPrice;
        this.tvShowName = tvShowName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleMessageOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleMessageOrderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens on the next
        // line and throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_recycle_message_order_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleMessageOrderCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Every lookup first sets id, so on a break id identifies the missing child.
            id = R.id.ivPoster;
            ImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvOrderNumber;
            TextView tvOrderNumber = rootView.findViewById(id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvOrderTime;
            TextView tvOrderTime = rootView.findViewById(id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all seven views were found.
            id = R.id.tvShowName;
            TextView tvShowName = rootView.findViewById(id);
            if (tvShowName == null) {
                break missingId;
            }

            // The cast assumes the card's root is a ConstraintLayout; any other type throws a
            // ClassCastException.
            return new ItemRecycleMessageOrderCardBinding((ConstraintLayout) rootView, ivPoster,
                    tvCount, tvOrderNumber, tvOrderStatus, tvOrderTime, tvPrice, tvShowName);
        }
        // Resolves the failing id to its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
