/*
 * Holds typed references to the views of the activity_show_comment layout, so callers never look
 * them up by id themselves. There are two ways to get one: inflate creates the view tree and
 * passes its root to bind, or a caller passes an already inflated root straight to bind. bind
 * resolves each required child in a fixed order and wraps the share_bottom_sheet subtree in its
 * own DialogShareBottomSheetBinding. Only after all of that does it call the private constructor,
 * so a binding never exists with an unresolved field; an absent id ends in an exception instead.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

/**
 * Instances are immutable once built: each field is final and assigned once in the private
 * constructor, so re-inflating the layout needs a new binding.
 */
public final class ActivityShowCommentBinding implements ViewBinding {
    /**
     * The layout's top-level RelativeLayout, returned by getRoot(); bind stores the very same
     * object in rlShowComment as well.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, as is gradientColorView, so the layout may use any View subclass
     * under these ids without bind failing its assignment.
     */
    @NonNull
    public final View blurView;

    @NonNull
    public final View gradientColorView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImageBg;

    @NonNull
    public final ImageView ivNiceComment;

    @NonNull
    public final ImageView ivPlaybill;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final LinearLayout llCommentDetail;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final RatingBar rbRate;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlShareLayout;

    @NonNull
    public final RelativeLayout rlShowComment;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds a nested binding for the included share sheet rather than the raw view; that sheet's
     * children are reached through the nested object's fields, not through this class.
     */
    @NonNull
    public final DialogShareBottomSheetBinding shareBottomSheet;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvShowName;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so bind is the only way to obtain an instance; it just stores references that bind
     * has already checked for null.
     */
    private ActivityShowCommentBinding(@NonNull RelativeLayout rootView, @NonNull View blurView,
            @NonNull View gradientColorView, @NonNull ImageView ivBack, @NonNull ImageView ivImageBg,
            @NonNull ImageView ivNiceComment, @NonNull ImageView ivPlaybill, @NonNull ImageView ivPoster,
            @NonNull ImageView ivQrcode, @NonNull LinearLayout llCommentDetail, @NonNull LinearLayout llDate,
            @NonNull RatingBar rbRate, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlShareLayout,
            @NonNull RelativeLayout rlShowComment, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvImage,
            @NonNull NestedScrollView scrollView, @NonNull DialogShareBottomSheetBinding shareBottomSheet,
            @NonNull TextView tvAddress, @NonNull TextView tvCommentNum, @NonNull TextView tvContent,
            @NonNull TextView tvDate, @NonNull TextView tvMark, @NonNull TextView tvShowName,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.gradientColorView = gradientColorView;
        this.ivBack = ivBack;
        this.ivImageBg = ivImageBg;
        this.ivNiceComment = ivNiceComment;
        this.ivPlaybill = ivPlaybill;
        this.ivPoster = ivPoster;
        this.ivQrcode = ivQrcode;
        this.llCommentDetail = llCommentDetail;
        this.llDate = llDate;
        this.rbRate = rbRate;
        this.rlShare = rlShare;
        this.rlShareLayout = rlShareLayout;
        this.rlShowComment = rlShowComment;
        this.rlTitle = rlTitle;
        this.rvImage = rvImage;
        this.scrollView = scrollView;
        this.shareBottomSheet = shareBottomSheet;
        this.tvAddress = tvAddress;
        this.tvCommentNum = tvCommentNum;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvMark = tvMark;
        this.tvShowName = tvShowName;
        this.tvUserName = tvUserName;
    }

    /**
     * Satisfies ViewBinding with a covariant RelativeLayout return type, so callers can use the
     * root as a RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater cannot turn the root element's layout_* attributes
     * into LayoutParams and they are not applied.
     */
    @NonNull
    public static ActivityShowCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so bind always receives the
     * layout's own root rather than the parent. The parent is still passed to the inflater so it
     * can build LayoutParams matching that parent.
     */
    @NonNull
    public static ActivityShowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_comment, parent, false);
        // With attachToParent true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView and throws on the first one that is absent.
     * rootView must be the layout's RelativeLayout root, or the casts further down throw
     * ClassCastException.
     */
    @NonNull
    public static ActivityShowCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; its id is reported below.
        int id;
        // Checks run top to bottom, so only the first missing id is reported. For example, if both
        // iv_back and tv_date are absent, the message names iv_back and tv_date is never looked
        // up.
        missingId: {
            id = R.id.blur_view;
            View blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.gradient_color_view;
            View gradientColorView = ViewBindings.findChildViewById(rootView, id);
            if (gradientColorView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // findChildViewById is generic, and the cast to the declared type happens at each
            // assignment like this one. So a view whose id matches but whose class differs fails
            // here with ClassCastException rather than being reported as missing.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_image_bg;
            ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivImageBg == null) {
                break missingId;
            }

            id = R.id.iv_nice_comment;
            ImageView ivNiceComment = ViewBindings.findChildViewById(rootView, id);
            if (ivNiceComment == null) {
                break missingId;
            }

            id = R.id.iv_playbill;
            ImageView ivPlaybill = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaybill == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.ll_comment_detail;
            LinearLayout llCommentDetail = ViewBindings.findChildViewById(rootView, id);
            if (llCommentDetail == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.rb_rate;
            RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
            if (rbRate == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_share_layout;
            RelativeLayout rlShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlShareLayout == null) {
                break missingId;
            }

            // findChildViewById searches only the views beneath rootView, never rootView itself,
            // so the root's own id is satisfied by a cast instead of a lookup. rlShowComment and
            // getRoot() therefore return the same view.
            RelativeLayout rlShowComment = (RelativeLayout) rootView;

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share_bottom_sheet;
            View shareBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (shareBottomSheet == null) {
                break missingId;
            }
            // Reached only once the included view has been found. Building the nested binding here
            // means any failure inside DialogShareBottomSheetBinding.bind surfaces before this
            // binding is created.
            DialogShareBottomSheetBinding binding_shareBottomSheet = DialogShareBottomSheetBinding.bind(shareBottomSheet);

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tv_show_name;
            TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvShowName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so no null reaches the constructor's
            // @NonNull parameters.
            return new ActivityShowCommentBinding((RelativeLayout) rootView, blurView, gradientColorView, ivBack,
                    ivImageBg, ivNiceComment, ivPlaybill, ivPoster, ivQrcode, llCommentDetail, llDate, rbRate,
                    rlShare, rlShareLayout, rlShowComment, rlTitle, rvImage, scrollView, binding_shareBottomSheet,
                    tvAddress, tvCommentNum, tvContent, tvDate, tvMark, tvShowName, tvUserName);
        }
        // id still holds the value assigned just before the failed lookup, and getResourceName
        // turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
