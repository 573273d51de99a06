/*
 * Binds the show_search_associate_default_item layout, a LinearLayout row holding a TextView and
 * an MFImageView. inflate creates the row and passes it to bind. bind looks up tagItemDesc, then
 * tagItemIcon, below the root and builds the instance only when both exist. The first absent id
 * ends binding with a NullPointerException naming that id, so a second absent view is reported
 * only after the first is restored.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;

public final class ShowSearchAssociateDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagItemDesc;

  @NonNull
  public final MFImageView tagItemIcon;

  private ShowSearchAssociateDefaultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagItemDesc, @NonNull MFImageView tagItemIcon) {
    this.rootView = rootView;
    this.tagItemDesc = tagItemDesc;
    this.tagItemIcon = tagItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchAssociateDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and no attachment, so the root's layout_width and
    // layout_height take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchAssociateDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater makes the method return the row
    // itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.show_search_associate_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchAssociateDefaultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tagItemDesc;
      TextView tagItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagItemDesc == null) {
        break missingId;
      }

      id = R.id.tagItemIcon;
      // The lookup is generic, so if the layout declares a different class at this id, the
      // assignment throws ClassCastException rather than the missing-view exception.
      MFImageView tagItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagItemIcon == null) {
        break missingId;
      }

      return new ShowSearchAssociateDefaultItemBinding((LinearLayout) rootView, tagItemDesc,
          tagItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
