/*
 * Gives typed access to every view of the show-comment screen, so callers read fields instead of
 * repeating lookups. Both inflate methods end in bind, and so does a caller that already has an
 * inflated root. bind looks up each required child by id and builds the instance only when all of
 * them are found. The share bottom sheet is an included layout, so its own views are reached
 * through the nested DialogShareBottomSheetBinding in shareBottomSheet. Every field is final and
 * set once by the private constructor, so one binding always refers to a single view tree.
 */
package com.weltavan.niumowang.app.databinding;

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

import com.weltavan.niumowang.app.R;

public final class ActivityShowCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlShowComment;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a full nested binding rather than a bare view, so the sheet's cancel and share views are
   * reached as shareBottomSheet.tvSave and similar.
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
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityShowCommentBinding(@NonNull RelativeLayout rootView, @NonNull View blurView,
      @NonNull View gradientColorView, @NonNull ImageView ivBack, @NonNull ImageView ivImageBg,
      @NonNull ImageView ivNiceComment, @NonNull ImageView ivPlaybill, @NonNull ImageView ivPoster,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llCommentDetail,
      @NonNull LinearLayout llDate, @NonNull RatingBar rbRate, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlShareLayout, @NonNull RelativeLayout rlShowComment,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvImage,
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
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not added
   * to one.
   */
  @NonNull
  public static ActivityShowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can still build matching layout
    // params, and adding is done by hand below. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when the labeled block is left by a break, the code
    // after it knows which view was absent.
    int id;
    // The only ways out of this block are the return at its end or a break on the first null
    // lookup. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.blur_view;
      View blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.gradient_color_view;
      View gradientColorView = rootView.findViewById(id);
      if (gradientColorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_bg;
      ImageView ivImageBg = (ImageView) rootView.findViewById(id);
      if (ivImageBg == null) {
        break missingId;
      }

      id = R.id.iv_nice_comment;
      ImageView ivNiceComment = (ImageView) rootView.findViewById(id);
      if (ivNiceComment == null) {
        break missingId;
      }

      id = R.id.iv_playbill;
      ImageView ivPlaybill = (ImageView) rootView.findViewById(id);
      if (ivPlaybill == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = (ImageView) rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_comment_detail;
      LinearLayout llCommentDetail = (LinearLayout) rootView.findViewById(id);
      if (llCommentDetail == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      RatingBar rbRate = (RatingBar) rootView.findViewById(id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_share_layout;
      RelativeLayout rlShareLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlShareLayout == null) {
        break missingId;
      }

      // The root itself is the rl_show_comment view, so it is cast instead of looked up. A root
      // that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view exception.
      RelativeLayout rlShowComment = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_bottom_sheet;
      View shareBottomSheet = rootView.findViewById(id);
      if (shareBottomSheet == null) {
        break missingId;
      }
      // Binds the included sheet's children. If one of them is missing, the nested bind throws and
      // names that inner id, not share_bottom_sheet.
      DialogShareBottomSheetBinding binding_shareBottomSheet = DialogShareBottomSheetBinding.bind(shareBottomSheet);

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = (TextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = (TextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = (TextView) rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlShowComment hold the same
      // RelativeLayout.
      return new ActivityShowCommentBinding((RelativeLayout) rootView, blurView, gradientColorView,
          ivBack, ivImageBg, ivNiceComment, ivPlaybill, ivPoster, ivQrcode, llCommentDetail,
          llDate, rbRate, rlShare, rlShareLayout, rlShowComment, rlTitle, rvImage, scrollView,
          binding_shareBottomSheet, tvAddress, tvCommentNum, tvContent, tvDate, tvMark, tvShowName,
          tvUserName);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // every lookup before tv_date succeeds and tv_date is absent, id still holds R.id.tv_date and
    // the message ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
