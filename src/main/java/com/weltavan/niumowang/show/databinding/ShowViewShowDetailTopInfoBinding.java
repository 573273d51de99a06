/*
 * Holds typed references to the top-info section of a show detail screen. Its ConstraintLayout
 * root contains text views, a poster of type MFImageView, a notice row with text and an arrow, and
 * nested layouts. Both inflate overloads create the tree and forward it to bind, which resolves
 * the eleven children in a fixed order before calling the private constructor. Nothing is looked
 * up again afterwards, so callers read the public final fields directly. If any child is absent,
 * no instance is produced and a NullPointerException names the first missing ID.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailTopInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showNameCopy;

  @NonNull
  public final ConstraintLayout showNameLayout;

  @NonNull
  public final TextView showNameSite;

  @NonNull
  public final AppCompatImageView showNoticeArrow;

  @NonNull
  public final LinearLayout showNoticeLayout;

  @NonNull
  public final TextView showNoticeText;

  /**
   * Typed as MFImageView, so the layout's poster element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MFImageView showPoster;

  @NonNull
  public final TextView showRecommendDesc;

  @NonNull
  public final LinearLayout showRightLayout;

  @NonNull
  public final LinearLayout showTag;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null.
   */
  private ShowViewShowDetailTopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView showName, @NonNull TextView showNameCopy,
      @NonNull ConstraintLayout showNameLayout, @NonNull TextView showNameSite,
      @NonNull AppCompatImageView showNoticeArrow, @NonNull LinearLayout showNoticeLayout,
      @NonNull TextView showNoticeText, @NonNull MFImageView showPoster,
      @NonNull TextView showRecommendDesc, @NonNull LinearLayout showRightLayout,
      @NonNull LinearLayout showTag) {
    this.rootView = rootView;
    this.showName = showName;
    this.showNameCopy = showNameCopy;
    this.showNameLayout = showNameLayout;
    this.showNameSite = showNameSite;
    this.showNoticeArrow = showNoticeArrow;
    this.showNoticeLayout = showNoticeLayout;
    this.showNoticeText = showNoticeText;
    this.showPoster = showPoster;
    this.showRecommendDesc = showRecommendDesc;
    this.showRightLayout = showRightLayout;
    this.showTag = showTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the layout's own root is inflated and bound before any
    // manual attach. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.show_view_show_detail_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailTopInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both showNoticeText and
      // showPoster are absent, only showNoticeText is reported.
      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showNameCopy;
      TextView showNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (showNameCopy == null) {
        break missingId;
      }

      id = R.id.showNameLayout;
      ConstraintLayout showNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (showNameLayout == null) {
        break missingId;
      }

      id = R.id.showNameSite;
      TextView showNameSite = ViewBindings.findChildViewById(rootView, id);
      if (showNameSite == null) {
        break missingId;
      }

      id = R.id.showNoticeArrow;
      AppCompatImageView showNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (showNoticeArrow == null) {
        break missingId;
      }

      id = R.id.showNoticeLayout;
      LinearLayout showNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showNoticeLayout == null) {
        break missingId;
      }

      id = R.id.showNoticeText;
      TextView showNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (showNoticeText == null) {
        break missingId;
      }

      id = R.id.showPoster;
      MFImageView showPoster = ViewBindings.findChildViewById(rootView, id);
      if (showPoster == null) {
        break missingId;
      }

      id = R.id.showRecommendDesc;
      TextView showRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (showRecommendDesc == null) {
        break missingId;
      }

      id = R.id.showRightLayout;
      LinearLayout showRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (showRightLayout == null) {
        break missingId;
      }

      id = R.id.showTag;
      LinearLayout showTag = ViewBindings.findChildViewById(rootView, id);
      if (showTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ShowViewShowDetailTopInfoBinding((ConstraintLayout) rootView, showName,
          showNameCopy, showNameLayout, showNameSite, showNoticeArrow, showNoticeLayout,
          showNoticeText, showPoster, showRecommendDesc, showRightLayout, showTag);
    }
    // Reachable only through a break, with id still set to the view whose lookup returned null.
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
