/*
 * Binds the show_home_v2_single_fragment layout, rooted in a RelativeLayout, to five typed fields:
 * two recycler lists, a refresh layout, a button and a top container. inflate builds the tree and
 * optionally attaches it to a parent. bind then looks up each child by id in field order and
 * either passes all of them to the private constructor or throws a NullPointerException naming the
 * first absent id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.tabshowsingle.view.HorizontalRecyclerView;

public final class ShowHomeV2SingleFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mainRecyclerView;

    @NonNull
    public final SwipeRefreshLayout mainRefreshLayout;

    @NonNull
    public final ImageButton scrollTopBtn;

    @NonNull
    public final FrameLayout topViewLayout;

    /**
     * The lookup result is assigned to HorizontalRecyclerView, so the view under this id must be
     * that class; any other class fails with ClassCastException on assignment.
     */
    @NonNull
    public final HorizontalRecyclerView topViewRecycler;

    /**
     * Stores the views that bind resolved without checks, so every non-null guarantee comes from
     * bind.
     */
    private ShowHomeV2SingleFragmentBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RecyclerView mainRecyclerView,
                                            @NonNull SwipeRefreshLayout mainRefreshLayout,
                                            @NonNull ImageButton scrollTopBtn,
                                            @NonNull FrameLayout topViewLayout,
                                            @NonNull HorizontalRecyclerView topViewRecycler) {
        this.rootView = rootView;
        this.mainRecyclerView = mainRecyclerView;
        this.mainRefreshLayout = mainRefreshLayout;
        this.scrollTopBtn = scrollTopBtn;
        this.topViewLayout = topViewLayout;
        this.topViewRecycler = topViewRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowHomeV2SingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; when attachToParent is false, parent
     * only supplies layout params during inflation.
     */
    @NonNull
    public static ShowHomeV2SingleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root stays the layout's own root, which bind later
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.show_home_v2_single_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowHomeV2SingleFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block to the error path, with id still set to the
        // missing view's id.
        missingId:
        {
            id = R.id.mainRecyclerView;
            RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mainRecyclerView == null) {
                break missingId;
            }

            id = R.id.mainRefreshLayout;
            SwipeRefreshLayout mainRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainRefreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollTopBtn;
            ImageButton scrollTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (scrollTopBtn == null) {
                break missingId;
            }

            id = R.id.topViewLayout;
            FrameLayout topViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (topViewLayout == null) {
                break missingId;
            }

            id = R.id.topViewRecycler;
            HorizontalRecyclerView topViewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (topViewRecycler == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ShowHomeV2SingleFragmentBinding((RelativeLayout) rootView, mainRecyclerView,
                    mainRefreshLayout, scrollTopBtn, topViewLayout, topViewRecycler);
        }
        // Example: if mainRecyclerView and mainRefreshLayout exist but scrollTopBtn does not, id
        // equals R.id.scrollTopBtn, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
