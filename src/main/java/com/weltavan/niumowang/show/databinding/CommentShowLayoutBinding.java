/*
 * Binds the comment_show_layout view tree: a LinearLayout root holding a WebView, an edit text, a
 * rating bar, an image RecyclerView, text views and an included star layout. Callers get a binding
 * either from inflate, which creates the tree, or from bind on an existing root. bind resolves
 * each child by id in a fixed order and turns the included fiveRatingBarContainer view into a
 * ShowCommentStarLayoutBinding. It constructs the binding only when every view is present, and
 * otherwise throws naming the first absent id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class CommentShowLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed WebView, so the lookup in bind throws ClassCastException if the layout declares
     * another class under comment_rule_webview.
     */
    @NonNull
    public final WebView commentRuleWebview;

    @NonNull
    public final EditText etShowComment;

    /**
     * A nested binding, not a View: the included star layout's children are reached through its
     * own fields.
     */
    @NonNull
    public final ShowCommentStarLayoutBinding fiveRatingBarContainer;

    /**
     * The same view that getRoot() returns; bind fills it by casting the root rather than
     * searching for it.
     */
    @NonNull
    public final LinearLayout llCommentShow;

    @NonNull
    public final RatingBar rbRate;

    @NonNull
    public final RecyclerView rvImageSelect;

    @NonNull
    public final TextView tvEditNotice;

    @NonNull
    public final TextView tvShowName;

    @NonNull
    public final TextView tvStarComment;

    /**
     * Private, so bind is the only route to an instance, and every argument has already passed its
     * null check.
     */
    private CommentShowLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView commentRuleWebview,
            @NonNull EditText etShowComment, @NonNull ShowCommentStarLayoutBinding fiveRatingBarContainer,
            @NonNull LinearLayout llCommentShow, @NonNull RatingBar rbRate, @NonNull RecyclerView rvImageSelect,
            @NonNull TextView tvEditNotice, @NonNull TextView tvShowName, @NonNull TextView tvStarComment) {
        this.rootView = rootView;
        this.commentRuleWebview = commentRuleWebview;
        this.etShowComment = etShowComment;
        this.fiveRatingBarContainer = fiveRatingBarContainer;
        this.llCommentShow = llCommentShow;
        this.rbRate = rbRate;
        this.rvImageSelect = rvImageSelect;
        this.tvEditNotice = tvEditNotice;
        this.tvShowName = tvShowName;
        this.tvStarComment = tvStarComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentShowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind always gets the layout's
        // own root. An attachToParent of true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.comment_show_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentShowLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; its id is reported below.
        int id;
        // comment_rule_webview is checked first, so if it and tv_star_comment are both absent,
        // only comment_rule_webview is reported.
        missingId: {
            id = R.id.comment_rule_webview;
            WebView commentRuleWebview = ViewBindings.findChildViewById(rootView, id);
            if (commentRuleWebview == null) {
                break missingId;
            }

            id = R.id.et_show_comment;
            EditText etShowComment = ViewBindings.findChildViewById(rootView, id);
            if (etShowComment == null) {
                break missingId;
            }

            id = R.id.fiveRatingBarContainer;
            View fiveRatingBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (fiveRatingBarContainer == null) {
                break missingId;
            }
            // Runs only after the included view has been found, so the nested bind always receives
            // a non-null view.
            ShowCommentStarLayoutBinding binding_fiveRatingBarContainer = ShowCommentStarLayoutBinding.bind(fiveRatingBarContainer);

            // Taken by cast rather than lookup, because findChildViewById searches only below
            // rootView and would not match the root itself.
            LinearLayout llCommentShow = (LinearLayout) rootView;

            id = R.id.rb_rate;
            RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
            if (rbRate == null) {
                break missingId;
            }

            id = R.id.rv_image_select;
            RecyclerView rvImageSelect = ViewBindings.findChildViewById(rootView, id);
            if (rvImageSelect == null) {
                break missingId;
            }

            id = R.id.tv_edit_notice;
            TextView tvEditNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvEditNotice == null) {
                break missingId;
            }

            id = R.id.tv_show_name;
            TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvShowName == null) {
                break missingId;
            }

            id = R.id.tv_star_comment;
            TextView tvStarComment = ViewBindings.findChildViewById(rootView, id);
            if (tvStarComment == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each @NonNull field receives a real
            // view or nested binding.
            return new CommentShowLayoutBinding((LinearLayout) rootView, commentRuleWebview, etShowComment,
                    binding_fiveRatingBarContainer, llCommentShow, rbRate, rvImageSelect, tvEditNotice, tvShowName,
                    tvStarComment);
        }
        // id still holds the id of the lookup that failed, and getResourceName expands it into the
        // full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
