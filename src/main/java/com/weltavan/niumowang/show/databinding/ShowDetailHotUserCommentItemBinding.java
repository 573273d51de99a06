/*
 * Binds the view tree of the show_detail_hot_user_comment_item layout to typed fields, so callers
 * reach its sixteen id-bearing views without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks each view up by id in a fixed order and calls the private
 * constructor only once all are found, so every instance holds non-null views. A missing view
 * aborts binding with a NullPointerException naming that view's id.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class ShowDetailHotUserCommentItemBinding implements ViewBinding {
  /**
   * Holds the root view, which bind casts to LinearLayout; getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentDescTv;

  @NonNull
  public final ImageView commentFavoriteIv;

  @NonNull
  public final TextView commentFavoriteTv;

  /**
   * comment_img1_sdv through comment_img3_sdv are three separate lookups, and bind stops at the
   * first of them it cannot find.
   */
  @NonNull
  public final SimpleDraweeView commentImg1Sdv;

  @NonNull
  public final SimpleDraweeView commentImg2Sdv;

  @NonNull
  public final SimpleDraweeView commentImg3Sdv;

  @NonNull
  public final TextView commentImgCountTv;

  @NonNull
  public final RelativeLayout commentImgLayout;

  @NonNull
  public final LinearLayout commentImgLl;

  @NonNull
  public final LinearLayout commentMoreImgLayout;

  @NonNull
  public final TextView commentSource;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final ImageView niceCommentFlagIv;

  @NonNull
  public final RatingBar showRbRate;

  @NonNull
  public final SimpleDraweeView userIconSdv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores them.
   */
  private ShowDetailHotUserCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentDescTv, @NonNull ImageView commentFavoriteIv,
      @NonNull TextView commentFavoriteTv, @NonNull SimpleDraweeView commentImg1Sdv,
      @NonNull SimpleDraweeView commentImg2Sdv, @NonNull SimpleDraweeView commentImg3Sdv,
      @NonNull TextView commentImgCountTv, @NonNull RelativeLayout commentImgLayout,
      @NonNull LinearLayout commentImgLl, @NonNull LinearLayout commentMoreImgLayout,
      @NonNull TextView commentSource, @NonNull LinearLayout favoriteLayout,
      @NonNull ImageView niceCommentFlagIv, @NonNull RatingBar showRbRate,
      @NonNull SimpleDraweeView userIconSdv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.commentDescTv = commentDescTv;
    this.commentFavoriteIv = commentFavoriteIv;
    this.commentFavoriteTv = commentFavoriteTv;
    this.commentImg1Sdv = commentImg1Sdv;
    this.commentImg2Sdv = commentImg2Sdv;
    this.commentImg3Sdv = commentImg3Sdv;
    this.commentImgCountTv = commentImgCountTv;
    this.commentImgLayout = commentImgLayout;
    this.commentImgLl = commentImgLl;
    this.commentMoreImgLayout = commentMoreImgLayout;
    this.commentSource = commentSource;
    this.favoriteLayout = favoriteLayout;
    this.niceCommentFlagIv = niceCommentFlagIv;
    this.showRbRate = showRbRate;
    this.userIconSdv = userIconSdv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailHotUserCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailHotUserCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout parameters here and the view is added below by hand; this keeps the returned
    // root the inflated view rather than parent.
    View root = inflater.inflate(R.layout.show_detail_hot_user_comment_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailHotUserCommentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup so that, on break, id names the view that failed;
    // e.g. if comment_img2_sdv is absent, comment_desc_tv through comment_img1_sdv have been
    // found, id still holds R.id.comment_img2_sdv, and the later views are never searched.
    missingId: {
      id = R.id.comment_desc_tv;
      TextView commentDescTv = (TextView) rootView.findViewById(id);
      if (commentDescTv == null) {
        break missingId;
      }

      id = R.id.comment_favorite_iv;
      ImageView commentFavoriteIv = (ImageView) rootView.findViewById(id);
      if (commentFavoriteIv == null) {
        break missingId;
      }

      id = R.id.comment_favorite_tv;
      TextView commentFavoriteTv = (TextView) rootView.findViewById(id);
      if (commentFavoriteTv == null) {
        break missingId;
      }

      id = R.id.comment_img1_sdv;
      SimpleDraweeView commentImg1Sdv = (SimpleDraweeView) rootView.findViewById(id);
      if (commentImg1Sdv == null) {
        break missingId;
      }

      id = R.id.comment_img2_sdv;
      SimpleDraweeView commentImg2Sdv = (SimpleDraweeView) rootView.findViewById(id);
      if (commentImg2Sdv == null) {
        break missingId;
      }

      id = R.id.comment_img3_sdv;
      SimpleDraweeView commentImg3Sdv = (SimpleDraweeView) rootView.findViewById(id);
      if (commentImg3Sdv == null) {
        break missingId;
      }

      id = R.id.comment_img_count_tv;
      TextView commentImgCountTv = (TextView) rootView.findViewById(id);
      if (commentImgCountTv == null) {
        break missingId;
      }

      id = R.id.comment_img_layout;
      RelativeLayout commentImgLayout = (RelativeLayout) rootView.findViewById(id);
      if (commentImgLayout == null) {
        break missingId;
      }

      id = R.id.comment_img_ll;
      LinearLayout commentImgLl = (LinearLayout) rootView.findViewById(id);
      if (commentImgLl == null) {
        break missingId;
      }

      id = R.id.comment_more_img_layout;
      LinearLayout commentMoreImgLayout = (LinearLayout) rootView.findViewById(id);
      if (commentMoreImgLayout == null) {
        break missingId;
      }

      id = R.id.comment_source;
      TextView commentSource = (TextView) rootView.findViewById(id);
      if (commentSource == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = (LinearLayout) rootView.findViewById(id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.nice_comment_flag_iv;
      ImageView niceCommentFlagIv = (ImageView) rootView.findViewById(id);
      if (niceCommentFlagIv == null) {
        break missingId;
      }

      id = R.id.show_rb_rate;
      RatingBar showRbRate = (RatingBar) rootView.findViewById(id);
      if (showRbRate == null) {
        break missingId;
      }

      id = R.id.user_icon_sdv;
      SimpleDraweeView userIconSdv = (SimpleDraweeView) rootView.findViewById(id);
      if (userIconSdv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = (TextView) rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ShowDetailHotUserCommentItemBinding((LinearLayout) rootView, commentDescTv,
          commentFavoriteIv, commentFavoriteTv, commentImg1Sdv, commentImg2Sdv, commentImg3Sdv,
          commentImgCountTv, commentImgLayout, commentImgLl, commentMoreImgLayout, commentSource,
          favoriteLayout, niceCommentFlagIv, showRbRate, userIconSdv, userNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
