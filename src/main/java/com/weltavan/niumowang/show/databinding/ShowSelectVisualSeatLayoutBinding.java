/*
 * Declares the typed view fields of the visual seat list layout: a ticket list inside a
 * pull-to-refresh container, and an empty state with its own refresh container and a nested
 * empty-seller binding. Subclasses fill these fields through the protected constructor, and
 * callers obtain instances through the static inflate and bind methods. The overloads without a
 * component argument pass DataBindingUtil's default component. Every path ends in inflateInternal
 * or bind for R.layout.show_select_visual_seat_layout.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.show.R;

public abstract class ShowSelectVisualSeatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout emptyPullrefreshLayout;

    @NonNull
    public final LinearLayout emptyRootLayout;

    /**
     * A nested view binding for the empty-seller item rather than a plain view; the subclass below
     * passes null for it when that item is not found.
     */
    @NonNull
    public final ShowItemEmptySellerBinding emptyView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout ticketPullrefreshLayout;

    @NonNull
    public final RecyclerView ticketRecyclerView;

    @NonNull
    public final LinearLayout ticketRootLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and is passed
     * straight to ViewDataBinding.
     */
    protected ShowSelectVisualSeatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                SwipeRefreshLayout emptyPullrefreshLayout, LinearLayout emptyRootLayout,
                                                ShowItemEmptySellerBinding emptyView, LinearLayout rootView, SwipeRefreshLayout ticketPullrefreshLayout,
                                                RecyclerView ticketRecyclerView, LinearLayout ticketRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyPullrefreshLayout = emptyPullrefreshLayout;
        this.emptyRootLayout = emptyRootLayout;
        this.emptyView = emptyView;
        this.rootView = rootView;
        this.ticketPullrefreshLayout = ticketPullrefreshLayout;
        this.ticketRecyclerView = ticketRecyclerView;
        this.ticketRootLayout = ticketRootLayout;
    }

    @NonNull
    public static ShowSelectVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowSelectVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShowSelectVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (ShowSelectVisualSeatLayoutBinding )ViewDataBinding.inflateInternal(inflater, R.layout.show_select_visual_seat_layout, root, attachToRoot, component);
    }

    public static ShowSelectVisualSeatLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShowSelectVisualSeatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from show_select_visual_seat_layout; the
        // result is cast to this type.
        return (ShowSelectVisualSeatLayoutBinding)bind(component, view, R.layout.show_select_visual_seat_layout);
    }

    @Deprecated
    @NonNull
    public static ShowSelectVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the three-argument form with no parent and no attachment.
        return (ShowSelectVisualSeatLayoutBinding)inflateInternal(inflater, R.layout.show_select_visual_seat_layout, null, false, component);
    }
}
