/*
 * Binds the comment_satisfy_layout view tree: a LinearLayout root holding an edit text, a rating
 * bar, a FlexboxLayout, text views and an included star layout. inflate creates the tree and calls
 * bind. bind looks up each child by id in a fixed order and wraps the included star layout in its
 * own ShowCommentStarLayoutBinding. Only then does it build the immutable binding; the first
 * absent id stops the lookups and is reported in a NullPointerException.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.show.R;

public final class CommentSatisfyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView editCommentNotifyTv;

    @NonNull
    public final EditText etOrderComment;

    /**
     * FlexboxLayout comes from the Google flexbox library, so the layout must declare that class
     * under this id for the assignment in bind to succeed.
     */
    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * The same object as rootView, which getRoot() also returns; bind takes it by casting the root
     * rather than by a lookup.
     */
    @NonNull
    public final LinearLayout llOrderComment;

    @NonNull
    public final RatingBar ticketGotCommentRate;

    /**
     * A nested binding for the included star layout, not a View; the star layout's children are
     * reached through this object's fields.
     */
    @NonNull
    public final ShowCommentStarLayoutBinding ticketGotCommentStarLayout;

    @NonNull
    public final TextView ticketGotStarComment;

    private CommentSatisfyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView editCommentNotifyTv,
            @NonNull EditText etOrderComment, @NonNull FlexboxLayout flexboxLayout,
            @NonNull LinearLayout llOrderComment, @NonNull RatingBar ticketGotCommentRate,
            @NonNull ShowCommentStarLayoutBinding ticketGotCommentStarLayout,
            @NonNull TextView ticketGotStarComment) {
        this.rootView = rootView;
        this.editCommentNotifyTv = editCommentNotifyTv;
        this.etOrderComment = etOrderComment;
        this.flexboxLayout = flexboxLayout;
        this.llOrderComment = llOrderComment;
        this.ticketGotCommentRate = ticketGotCommentRate;
        this.ticketGotCommentStarLayout = ticketGotCommentStarLayout;
        this.ticketGotStarComment = ticketGotStarComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentSatisfyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentSatisfyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind receives the layout root
        // even when it is attached. An attachToParent of true with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.comment_satisfy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentSatisfyLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; its id is reported below.
        int id;
        // The lookup order decides which id gets reported. For example, with both et_order_comment
        // and ticket_got_star_comment absent, the message names et_order_comment.
        missingId: {
            id = R.id.edit_comment_notify_tv;
            TextView editCommentNotifyTv = ViewBindings.findChildViewById(rootView, id);
            if (editCommentNotifyTv == null) {
                break missingId;
            }

            id = R.id.et_order_comment;
            EditText etOrderComment = ViewBindings.findChildViewById(rootView, id);
            if (etOrderComment == null) {
                break missingId;
            }

            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            // findChildViewById searches beneath rootView, not rootView itself, so the root's own
            // id is satisfied by this cast. A root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout llOrderComment = (LinearLayout) rootView;

            id = R.id.ticket_got_comment_rate;
            RatingBar ticketGotCommentRate = ViewBindings.findChildViewById(rootView, id);
            if (ticketGotCommentRate == null) {
                break missingId;
            }

            id = R.id.ticketGotCommentStarLayout;
            View ticketGotCommentStarLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketGotCommentStarLayout == null) {
                break missingId;
            }
            // Runs only after the included view has been found, and the nested bind finishes
            // before this binding exists.
            ShowCommentStarLayoutBinding binding_ticketGotCommentStarLayout = ShowCommentStarLayoutBinding.bind(ticketGotCommentStarLayout);

            id = R.id.ticket_got_star_comment;
            TextView ticketGotStarComment = ViewBindings.findChildViewById(rootView, id);
            if (ticketGotStarComment == null) {
                break missingId;
            }

            return new CommentSatisfyLayoutBinding((LinearLayout) rootView, editCommentNotifyTv, etOrderComment,
                    flexboxLayout, llOrderComment, ticketGotCommentRate, binding_ticketGotCommentStarLayout,
                    ticketGotStarComment);
        }
        // id holds the last id tried, which is the missing one, converted here to its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
