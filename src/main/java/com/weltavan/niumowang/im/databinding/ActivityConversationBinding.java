/*
 * Gives typed access to the conversation layout: a LinearLayout root, a container FrameLayout, a
 * title ConstraintLayout, back, call and more icons, and a title text. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id in a fixed order. It
 * either returns a binding that holds all six views or throws, naming the first id it could not
 * find. The fields are final, so a binding never changes after it is built.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.im.R;

public final class ActivityConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final ConstraintLayout conversationTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, which has already found each view.
     */
    private ActivityConversationBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout containerView, @NonNull ConstraintLayout conversationTitle,
            @NonNull ImageView ivBack, @NonNull ImageView ivCall, @NonNull ImageView ivMore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.conversationTitle = conversationTitle;
        this.ivBack = ivBack;
        this.ivCall = ivCall;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so parent layout params are not applied and the view is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params, then
        // attaches the view by hand. Passing true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is overwritten before each lookup, which keeps it pointing at the view being
            // searched for when the break happens.
            id = R.id.containerView;
            FrameLayout containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.conversationTitle;
            ConstraintLayout conversationTitle = rootView.findViewById(id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCall;
            ImageView ivCall = rootView.findViewById(id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws a
            // ClassCastException.
            return new ActivityConversationBinding((LinearLayout) rootView, containerView,
                    conversationTitle, ivBack, ivCall, ivMore, tvTitle);
        }
        // Turns the numeric id into its resource name, so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
