/*
 * Binds the show_home_v2_tab_custom layout, a FrameLayout root holding two TextViews, to typed
 * fields. inflate builds and optionally attaches the tree, then bind requires both text views.
 * bind throws a NullPointerException naming whichever one is missing first.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowHomeV2TabCustomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tabCustomTextNormal;

    @NonNull
    public final TextView tabCustomTextSelect;

    /**
     * Only stores the three views; this class never changes their text, visibility or other state.
     */
    private ShowHomeV2TabCustomBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView tabCustomTextNormal,
            @NonNull TextView tabCustomTextSelect) {
        this.rootView = rootView;
        this.tabCustomTextNormal = tabCustomTextNormal;
        this.tabCustomTextSelect = tabCustomTextSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowHomeV2TabCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static ShowHomeV2TabCustomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the FrameLayout that bind casts;
        // attaching to parent happens by hand afterwards.
        View root = inflater.inflate(R.layout.show_home_v2_tab_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowHomeV2TabCustomBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // tabCustomTextNormal is checked before tabCustomTextSelect, so when both are missing the
        // message names tabCustomTextNormal's id.
        missingId:
        {
            id = R.id.tabCustomTextNormal;
            TextView tabCustomTextNormal = ViewBindings.findChildViewById(rootView, id);
            if (tabCustomTextNormal == null) {
                break missingId;
            }

            id = R.id.tabCustomTextSelect;
            TextView tabCustomTextSelect = ViewBindings.findChildViewById(rootView, id);
            if (tabCustomTextSelect == null) {
                break missingId;
            }

            // Both lookups succeeded; a root that is not a FrameLayout throws ClassCastException
            // here.
            return new ShowHomeV2TabCustomBinding((FrameLayout) rootView, tabCustomTextNormal,
                    tabCustomTextSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
