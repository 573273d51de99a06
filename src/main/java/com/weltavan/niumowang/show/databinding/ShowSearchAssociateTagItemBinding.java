/*
 * Gives typed access to the description text and icon image of the show_search_associate_tag_item
 * layout under its LinearLayout root. Both inflate overloads end in bind, which resolves
 * tagItemDesc first and tagItemIcon second, so a layout missing both reports tagItemDesc.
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

public final class ShowSearchAssociateTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagItemDesc;

  @NonNull
  public final MFImageView tagItemIcon;

  private ShowSearchAssociateTagItemBinding(@NonNull LinearLayout rootView,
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
  public static ShowSearchAssociateTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches, so the returned root
    // gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchAssociateTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_search_associate_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchAssociateTagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tagItemDesc;
      TextView tagItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tagItemDesc == null) {
        break missingId;
      }

      id = R.id.tagItemIcon;
      // The generic return is assigned as MFImageView, so a view with this id of another class
      // would throw ClassCastException here.
      MFImageView tagItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagItemIcon == null) {
        break missingId;
      }

      return new ShowSearchAssociateTagItemBinding((LinearLayout) rootView, tagItemDesc,
          tagItemIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
