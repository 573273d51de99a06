/*
 * Gives typed access to the eight views of the show_view_show_detail_notice layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which fetches each view by id in field order
 * and passes them all to the private constructor. If any one lookup fails, bind throws at once
 * with the resource name of that id. None of the later views are looked up after the failure.
 * Fields are final and public, so the binding works as a fixed, read-only index into one inflated
 * tree.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sdnNormalExpand;

  /**
   * Declared as MFImageView, so the layout must declare that class for this id; a plain ImageView
   * there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MFImageView sdnNormalImage;

  @NonNull
  public final LinearLayout sdnNormalLayout;

  @NonNull
  public final RecyclerView sdnNormalRecycler;

  @NonNull
  public final FrameLayout sdnTipLayout;

  @NonNull
  public final TextView sdnTipText;

  @NonNull
  public final LinearLayout sdnTitleLayout;

  @NonNull
  public final TextView sdnTitleText;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private ShowViewShowDetailNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sdnNormalExpand, @NonNull MFImageView sdnNormalImage,
      @NonNull LinearLayout sdnNormalLayout, @NonNull RecyclerView sdnNormalRecycler,
      @NonNull FrameLayout sdnTipLayout, @NonNull TextView sdnTipText,
      @NonNull LinearLayout sdnTitleLayout, @NonNull TextView sdnTitleText) {
    this.rootView = rootView;
    this.sdnNormalExpand = sdnNormalExpand;
    this.sdnNormalImage = sdnNormalImage;
    this.sdnNormalLayout = sdnNormalLayout;
    this.sdnNormalRecycler = sdnNormalRecycler;
    this.sdnTipLayout = sdnTipLayout;
    this.sdnTipText = sdnTipText;
    this.sdnTitleLayout = sdnTitleLayout;
    this.sdnTitleText = sdnTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root rather than the parent;
    // the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_view_show_detail_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view: if sdnNormalRecycler and sdnTipText are both absent,
   * only sdnNormalRecycler is reported because it is checked fourth.
   */
  @NonNull
  public static ShowViewShowDetailNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.sdnNormalExpand;
      TextView sdnNormalExpand = ViewBindings.findChildViewById(rootView, id);
      if (sdnNormalExpand == null) {
        break missingId;
      }

      id = R.id.sdnNormalImage;
      MFImageView sdnNormalImage = ViewBindings.findChildViewById(rootView, id);
      if (sdnNormalImage == null) {
        break missingId;
      }

      id = R.id.sdnNormalLayout;
      LinearLayout sdnNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdnNormalLayout == null) {
        break missingId;
      }

      id = R.id.sdnNormalRecycler;
      RecyclerView sdnNormalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sdnNormalRecycler == null) {
        break missingId;
      }

      id = R.id.sdnTipLayout;
      FrameLayout sdnTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdnTipLayout == null) {
        break missingId;
      }

      id = R.id.sdnTipText;
      TextView sdnTipText = ViewBindings.findChildViewById(rootView, id);
      if (sdnTipText == null) {
        break missingId;
      }

      id = R.id.sdnTitleLayout;
      LinearLayout sdnTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdnTitleLayout == null) {
        break missingId;
      }

      id = R.id.sdnTitleText;
      TextView sdnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sdnTitleText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ShowViewShowDetailNoticeBinding((LinearLayout) rootView, sdnNormalExpand,
          sdnNormalImage, sdnNormalLayout, sdnNormalRecycler, sdnTipLayout, sdnTipText,
          sdnTitleLayout, sdnTitleText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
