/*
 * Binds the common_dialog_noun_desc_item_default layout, a LinearLayout root with two TextViews
 * and an MFImageView, to final public fields. Both inflate paths end in bind, which finds the
 * three children by ID in order and calls the private constructor only when all are present.
 */
package com.weltavan.niumowang.app.databinding;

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
import com.weltavan.niumowang.app.R;

public final class CommonDialogNounDescItemDefaultBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the LinearLayout that bind's cast requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null after bind, since any missing child causes a throw before
   * construction.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MFImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private CommonDialogNounDescItemDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull MFImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNounDescItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNounDescItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here supplies layout parameters only, and adding to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.common_dialog_noun_desc_item_default, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNounDescItemDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Keeps the last tried ID in id, so the error path can name it. With contentTv present but
    // iconIv missing, the message names R.id.iconIv, and titleTv is not looked up.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      MFImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CommonDialogNounDescItemDefaultBinding((LinearLayout) rootView, contentTv, iconIv,
          titleTv);
    }
    // The ID is reported by resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
