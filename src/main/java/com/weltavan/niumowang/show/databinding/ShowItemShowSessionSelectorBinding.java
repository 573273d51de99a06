/*
 * Binds the show_item_show_session_selector layout, a ConstraintLayout root with name and price
 * rows and several tag and tip TextViews, to typed fields. inflate creates the tree and optionally
 * attaches it to a parent. bind finds eight children by id, takes the root itself as
 * llShowSessionSelector, and passes all nine views to the private constructor. A missing child
 * stops binding with a NullPointerException that names its id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowItemShowSessionSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countLimitTips;

    /**
     * The root object itself, the same one getRoot returns, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout llShowSessionSelector;

    /**
     * Looked up in bind with the snake_case constant R.id.session_name_ll; the price row and the
     * tv_ fields use snake_case ids in the same way.
     */
    @NonNull
    public final LinearLayout sessionNameLl;

    @NonNull
    public final LinearLayout sessionPriceLl;

    @NonNull
    public final TextView ssuLeftTag;

    @NonNull
    public final TextView tvSessionDiscount;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvSessionNoteTag;

    @NonNull
    public final TextView tvSessionPrice;

    /**
     * Stores the views that bind resolved without checks, so bind alone guarantees that none is
     * null.
     */
    private ShowItemShowSessionSelectorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView countLimitTips,
            @NonNull ConstraintLayout llShowSessionSelector,
            @NonNull LinearLayout sessionNameLl,
            @NonNull LinearLayout sessionPriceLl,
            @NonNull TextView ssuLeftTag,
            @NonNull TextView tvSessionDiscount,
            @NonNull TextView tvSessionName,
            @NonNull TextView tvSessionNoteTag,
            @NonNull TextView tvSessionPrice) {
        this.rootView = rootView;
        this.countLimitTips = countLimitTips;
        this.llShowSessionSelector = llShowSessionSelector;
        this.sessionNameLl = sessionNameLl;
        this.sessionPriceLl = sessionPriceLl;
        this.ssuLeftTag = ssuLeftTag;
        this.tvSessionDiscount = tvSessionDiscount;
        this.tvSessionName = tvSessionName;
        this.tvSessionNoteTag = tvSessionNoteTag;
        this.tvSessionPrice = tvSessionPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowItemShowSessionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise it only supplies layout
     * params for the inflated root.
     */
    @NonNull
    public static ShowItemShowSessionSelectorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so root is the ConstraintLayout itself, which bind needs for its
        // casts.
        View root = inflater.inflate(R.layout.show_item_show_session_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowItemShowSessionSelectorBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookup order is countLimitTips, then the root cast, then the remaining ids in field
        // order, so the first view missing in that order is the one named.
        missingId:
        {
            id = R.id.countLimitTips;
            TextView countLimitTips = ViewBindings.findChildViewById(rootView, id);
            if (countLimitTips == null) {
                break missingId;
            }

            // Happens after only countLimitTips has been found: a root that is not a
            // ConstraintLayout throws ClassCastException here, before any other id is checked.
            ConstraintLayout llShowSessionSelector = (ConstraintLayout) rootView;

            id = R.id.session_name_ll;
            LinearLayout sessionNameLl = ViewBindings.findChildViewById(rootView, id);
            if (sessionNameLl == null) {
                break missingId;
            }

            id = R.id.session_price_ll;
            LinearLayout sessionPriceLl = ViewBindings.findChildViewById(rootView, id);
            if (sessionPriceLl == null) {
                break missingId;
            }

            id = R.id.ssuLeftTag;
            TextView ssuLeftTag = ViewBindings.findChildViewById(rootView, id);
            if (ssuLeftTag == null) {
                break missingId;
            }

            id = R.id.tv_session_discount;
            TextView tvSessionDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionDiscount == null) {
                break missingId;
            }

            id = R.id.tv_session_name;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tv_session_note_tag;
            TextView tvSessionNoteTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionNoteTag == null) {
                break missingId;
            }

            id = R.id.tv_session_price;
            TextView tvSessionPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionPrice == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded; the root is passed both as rootView
            // and as llShowSessionSelector.
            return new ShowItemShowSessionSelectorBinding((ConstraintLayout) rootView, countLimitTips,
                    llShowSessionSelector, sessionNameLl, sessionPriceLl, ssuLeftTag, tvSessionDiscount,
                    tvSessionName, tvSessionNoteTag, tvSessionPrice);
        }
        // Example: if tv_session_name is missing, id is R.id.tv_session_name, so the message ends
        // with that id's resource name rather than the field name tvSessionName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
