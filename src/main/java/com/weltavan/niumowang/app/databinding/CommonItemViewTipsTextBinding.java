/*
 * Binds the common_item_view_tips_text layout: a FrameLayout root holding an ImageView and a
 * TextView. Both inflate overloads inflate without attaching, add the root to the parent only if
 * asked, and then hand it to bind. bind looks up each child by id and returns a binding holding
 * the root and both children. If a child is missing, it throws a NullPointerException that names
 * the missing id's resource name.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class CommonItemViewTipsTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final TextView tipsTv;

  private CommonItemViewTipsTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView tipsImage,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.tipsImage = tipsImage;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemViewTipsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params declared on the XML root are not turned into params for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemViewTipsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root, not the
    // parent, so bind gets the right view either way.
    View root = inflater.inflate(R.layout.common_item_view_tips_text, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemViewTipsTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tipsImage;
      ImageView tipsImage = rootView.findViewById(id);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws a
      // ClassCastException.
      return new CommonItemViewTipsTextBinding((FrameLayout) rootView, tipsImage, tipsTv);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
