/*
 * Binds the show_detail_user_comment_layout layout to typed fields for eight views found by id,
 * plus the root itself. userCommentLayout is not looked up: bind reuses the root view for it, so
 * it and rootView always hold the same LinearLayout. As in the other bindings, both inflate
 * methods end in bind, and bind throws a NullPointerException naming the first id it cannot find.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class ShowDetailUserCommentLayoutBinding implements ViewBinding {
  /**
   * Same object as userCommentLayout, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout starsWidgetContainer;

  @NonNull
  public final TextView tvMyComment;

  @NonNull
  public final SimpleDraweeView userCommentAvatar;

  @NonNull
  public final TextView userCommentContentTv;

  /**
   * Always the root view rather than a child found by id, so any change made through this field
   * affects the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout userCommentLayout;

  @NonNull
  public final RatingBar userCommentRbRate;

  @NonNull
  public final ImageView userCommentStatusIv;

  @NonNull
  public final LinearLayout userCommentStatusLayout;

  @NonNull
  public final TextView userCommentStatusTv;

  private ShowDetailUserCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout starsWidgetContainer, @NonNull TextView tvMyComment,
      @NonNull SimpleDraweeView userCommentAvatar, @NonNull TextView userCommentContentTv,
      @NonNull LinearLayout userCommentLayout, @NonNull RatingBar userCommentRbRate,
      @NonNull ImageView userCommentStatusIv, @NonNull LinearLayout userCommentStatusLayout,
      @NonNull TextView userCommentStatusTv) {
    this.rootView = rootView;
    this.starsWidgetContainer = starsWidgetContainer;
    this.tvMyComment = tvMyComment;
    this.userCommentAvatar = userCommentAvatar;
    this.userCommentContentTv = userCommentContentTv;
    this.userCommentLayout = userCommentLayout;
    this.userCommentRbRate = userCommentRbRate;
    this.userCommentStatusIv = userCommentStatusIv;
    this.userCommentStatusLayout = userCommentStatusLayout;
    this.userCommentStatusTv = userCommentStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root, which is also userCommentLayout.
    return rootView;
  }

  @NonNull
  public static ShowDetailUserCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailUserCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters to the inflater; a true attachToParent then adds the
    // root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.show_detail_user_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailUserCommentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order; if user_comment_rb_rate is missing, the four earlier views were
    // found, the root assignment passed without touching id, and id holds
    // R.id.user_comment_rb_rate at the break.
    missingId: {
      id = R.id.stars_widget_container;
      FrameLayout starsWidgetContainer = (FrameLayout) rootView.findViewById(id);
      if (starsWidgetContainer == null) {
        break missingId;
      }

      id = R.id.tv_my_comment;
      TextView tvMyComment = (TextView) rootView.findViewById(id);
      if (tvMyComment == null) {
        break missingId;
      }

      id = R.id.user_comment_avatar;
      SimpleDraweeView userCommentAvatar = (SimpleDraweeView) rootView.findViewById(id);
      if (userCommentAvatar == null) {
        break missingId;
      }

      id = R.id.user_comment_content_tv;
      TextView userCommentContentTv = (TextView) rootView.findViewById(id);
      if (userCommentContentTv == null) {
        break missingId;
      }

      // The root doubles as userCommentLayout, so no lookup and no id change happen here; a root
      // that is not a LinearLayout fails with ClassCastException at this cast, before the
      // remaining views are searched.
      LinearLayout userCommentLayout = (LinearLayout) rootView;

      id = R.id.user_comment_rb_rate;
      RatingBar userCommentRbRate = (RatingBar) rootView.findViewById(id);
      if (userCommentRbRate == null) {
        break missingId;
      }

      id = R.id.user_comment_status_iv;
      ImageView userCommentStatusIv = (ImageView) rootView.findViewById(id);
      if (userCommentStatusIv == null) {
        break missingId;
      }

      id = R.id.user_comment_status_layout;
      LinearLayout userCommentStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (userCommentStatusLayout == null) {
        break missingId;
      }

      id = R.id.user_comment_status_tv;
      TextView userCommentStatusTv = (TextView) rootView.findViewById(id);
      if (userCommentStatusTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as userCommentLayout.
      return new ShowDetailUserCommentLayoutBinding((LinearLayout) rootView, starsWidgetContainer,
          tvMyComment, userCommentAvatar, userCommentContentTv, userCommentLayout,
          userCommentRbRate, userCommentStatusIv, userCommentStatusLayout, userCommentStatusTv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
