/*
 * Gives typed access to the quick-reply layout: a LinearLayout root holding one RecyclerView.
 * inflate builds the view tree and hands it to bind. bind finds the list by id and either wraps
 * both views or throws with the list's resource name when it is absent.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.im.R;

public final class RcExtItemQuickReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvQuickReply;

    /**
     * Private, so instances come only from bind after the list was found.
     */
    private RcExtItemQuickReplyBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvQuickReply) {
        this.rootView = rootView;
        this.rvQuickReply = rvQuickReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches by hand afterwards; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.rc_ext_item_quick_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtItemQuickReplyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.rvQuickReply;
            RecyclerView rvQuickReply = rootView.findViewById(id);
            if (rvQuickReply == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new RcExtItemQuickReplyBinding((LinearLayout) rootView, rvQuickReply);
        }
        // Only one lookup exists, so reaching this line always means the RecyclerView was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
