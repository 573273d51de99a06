/*
 * Binds the show_ap_rule_local_item layout, a LinearLayout root with a tag icon and a tag text, to
 * typed fields. inflate inflates the layout and hands it to bind. bind looks up both child ids
 * beneath the root and either builds the binding or throws naming the first id it could not find.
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

public final class ShowApRuleLocalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFImageView tagIconImage;

  @NonNull
  public final TextView tagTv;

  private ShowApRuleLocalItemBinding(@NonNull LinearLayout rootView,
      @NonNull MFImageView tagIconImage, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagIconImage = tagIconImage;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowApRuleLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowApRuleLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the item's own LinearLayout. When
    // attachToParent is true, the view is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.show_ap_rule_local_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowApRuleLocalItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tagIconImage;
      MFImageView tagIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tagIconImage == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // Both views were found. rootView is cast to LinearLayout, so a root of another type throws
      // ClassCastException here even though both lookups succeeded.
      return new ShowApRuleLocalItemBinding((LinearLayout) rootView, tagIconImage, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
