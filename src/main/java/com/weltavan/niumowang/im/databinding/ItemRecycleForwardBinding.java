/*
 * Gives typed access to one forward list row: a ConstraintLayout root with avatar and check icons,
 * a divider view and a name text. inflate builds the view tree and hands it to bind. bind searches
 * for the four children in a fixed order and returns a binding only when all of them exist.
 * Otherwise it throws with the name of the first absent id. Rows are usually inflated with a
 * parent and attachToParent false, so the parent's layout params apply.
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

public final class ItemRecycleForwardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so only bind creates instances, after every lookup has returned a view.
     */
    private ItemRecycleForwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivCheck, @NonNull View line,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.line = line;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching happens below and fails with a
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_recycle_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleForwardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id changes before each search, so it always names the view under test when the block
            // is left.
            id = R.id.ivAvatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.line;
            // Looked up as a plain View, so any view type carrying this id is accepted.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException unless the row's root is a
            // ConstraintLayout.
            return new ItemRecycleForwardBinding((ConstraintLayout) rootView, ivAvatar, ivCheck,
                    line, tvName);
        }
        // Converts the numeric id to its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
