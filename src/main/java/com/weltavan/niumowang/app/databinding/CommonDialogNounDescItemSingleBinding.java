/*
 * Binds the common_dialog_noun_desc_item_single layout, a LinearLayout root with a TextView and an
 * MFImageView, to final public fields. Both inflate overloads end in bind, which looks up the two
 * IDs in order and constructs the instance only when both resolve.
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

public final class CommonDialogNounDescItemSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind, as are the other view fields, because a failed lookup throws first.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MFImageView iconIv;

  private CommonDialogNounDescItemSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull MFImageView iconIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNounDescItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNounDescItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only, and attachment is done by addView afterwards.
    View root = inflater.inflate(R.layout.common_dialog_noun_desc_item_single, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNounDescItemSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If contentTv resolves but iconIv does not, id is left at R.id.iconIv, and that is the ID
    // reported below.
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

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new CommonDialogNounDescItemSingleBinding((LinearLayout) rootView, contentTv, iconIv);
    }
    // The missing ID is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
