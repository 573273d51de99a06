/*
 * Inflates the quick-reply text row layout and holds typed references to its RelativeLayout root
 * and its one TextView. Both inflate overloads end in bind. bind looks the TextView up by id and
 * throws at once if the layout lacks it, so a caller never gets a binding with a null view.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.im.R;

public final class RcExtQuickReplyTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView extCommonPhrases;

    private RcExtQuickReplyTextBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView extCommonPhrases) {
        this.rootView = rootView;
        this.extCommonPhrases = extCommonPhrases;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtQuickReplyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtQuickReplyTextBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, and any attaching is done by addView below. The parent is
        // still passed so that its layout params apply to the inflated root.
        View root = inflater.inflate(R.layout.rc_ext_quick_reply_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtQuickReplyTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error path below. That path
        // turns the id back into its resource name for the exception message.
        missingId: {
            id = R.id.ext_common_phrases;
            TextView extCommonPhrases = (TextView) rootView.findViewById(id);
            if (extCommonPhrases == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the layout's RelativeLayout root.
            return new RcExtQuickReplyTextBinding((RelativeLayout) rootView, extCommonPhrases);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
