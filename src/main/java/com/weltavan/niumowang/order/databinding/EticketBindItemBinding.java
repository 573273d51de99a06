/*
 * View binding for a bind item layout whose root is a single TextView, so tvBindInfo and the root
 * are the same view.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

import java.util.Objects;

public final class EticketBindItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvBindInfo;

    private EticketBindItemBinding(@NonNull TextView rootView, @NonNull TextView tvBindInfo) {
        this.rootView = rootView;
        this.tvBindInfo = tvBindInfo;
    }

    @NonNull
    public static EticketBindItemBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is that the root is not null; the cast below
        // requires the layout's root to be a TextView.
        Objects.requireNonNull(rootView, "rootView");
        TextView tvBindInfo = (TextView)rootView;
        return new EticketBindItemBinding((TextView)rootView, tvBindInfo);
    }

    @NonNull
    public static EticketBindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static EticketBindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached to parent only on request; bind then wraps that root.
        View root = inflater.inflate(R.layout.eticket_bind_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
