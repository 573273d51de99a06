/*
 * Wraps the show_layout_item_other_problem_tv layout, whose root is itself a single TextView, so
 * the binding has no child fields and getRoot is the only way to reach the view.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowLayoutItemOtherProblemTvBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ShowLayoutItemOtherProblemTvBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowLayoutItemOtherProblemTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowLayoutItemOtherProblemTvBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.show_layout_item_other_problem_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowLayoutItemOtherProblemTvBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this null check is the only error path; it throws
        // a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new ShowLayoutItemOtherProblemTvBinding((TextView) rootView);
    }
}
