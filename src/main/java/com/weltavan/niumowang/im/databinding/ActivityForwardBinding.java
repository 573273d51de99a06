/*
 * Gives typed access to the forward activity layout, whose FrameLayout root is also its only
 * exposed child, containerView. inflate builds the view tree and passes it to bind, which does no
 * id lookup and simply wraps the root.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.im.R;

public final class ActivityForwardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerView;

    private ActivityForwardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerView) {
        this.rootView = rootView;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation. A null parent combined with true throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForwardBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored
        // silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // containerView and rootView are the same object. A root that is not a FrameLayout throws
        // a ClassCastException here.
        FrameLayout containerView = (FrameLayout) rootView;

        return new ActivityForwardBinding((FrameLayout) rootView, containerView);
    }
}
