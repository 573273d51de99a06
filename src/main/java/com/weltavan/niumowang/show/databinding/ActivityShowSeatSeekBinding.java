/*
 * Binds the activity_show_seat_seek layout, whose LinearLayout root holds a FrameLayout named
 * container and a status bar view. inflate builds the tree and hands it to bind. bind resolves
 * both children in order and throws, naming the first missing id, if either is absent; otherwise
 * the private constructor stores them.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ActivityShowSeatSeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed FrameLayout, so if the layout declares another class under this id, bind fails with
     * ClassCastException rather than reporting it as missing.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * A plain View, so any View subclass with this id satisfies the lookup.
     */
    @NonNull
    public final View statusBar;

    private ActivityShowSeatSeekBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull View statusBar) {
        this.rootView = rootView;
        this.container = container;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowSeatSeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowSeatSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and then added by hand, so the binding's root stays the
        // layout's own LinearLayout. An attachToParent of true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.activity_show_seat_seek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowSeatSeekBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; its id is reported below.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; a root of any other type throws
            // ClassCastException here.
            return new ActivityShowSeatSeekBinding((LinearLayout) rootView, container, statusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
