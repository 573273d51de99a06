/*
 * Holds typed references to the views of the other_mf_map_select_item layout, a LinearLayout root
 * with two TextViews and an ImageView. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class OtherMfMapSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemSelectIcon;

  @NonNull
  public final TextView itemTitle;

  private OtherMfMapSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
      @NonNull ImageView itemSelectIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemSelectIcon = itemSelectIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMfMapSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMfMapSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params for the
    // root. Adding happens in the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.other_mf_map_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMfMapSelectItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on the view being
    // searched. For example, if itemDesc is found but itemSelectIcon is not, the message names
    // itemSelectIcon and itemTitle is never looked up.
    missingId: {
      id = R.id.itemDesc;
      TextView itemDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemSelectIcon;
      ImageView itemSelectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSelectIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new OtherMfMapSelectItemBinding((LinearLayout) rootView, itemDesc, itemSelectIcon,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
