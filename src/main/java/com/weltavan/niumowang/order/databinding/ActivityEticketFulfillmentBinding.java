/*
 * View binding for the e-ticket fulfillment layout, whose root is itself the single content
 * FrameLayout, so rootView and contentFl refer to the same view.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

import java.util.Objects;

public final class ActivityEticketFulfillmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentFl;

    private ActivityEticketFulfillmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFl) {
        this.rootView = rootView;
        this.contentFl = contentFl;
    }

    @NonNull
    public static ActivityEticketFulfillmentBinding bind(@NonNull View rootView) {
        // Fails with a message naming "rootView" when given null, since there is no child to look
        // up and so no missing-ID message to produce.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout contentFl = (FrameLayout)rootView;
        return new ActivityEticketFulfillmentBinding((FrameLayout)rootView, contentFl);
    }

    @NonNull
    public static ActivityEticketFulfillmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityEticketFulfillmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand afterwards; a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_eticket_fulfillment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
