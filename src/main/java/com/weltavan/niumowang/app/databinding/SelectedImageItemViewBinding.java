/*
 * Wraps the selected-image item layout, whose root is a SquareRelativeLayout holding two
 * ImageViews, ivKill and ivSelect. inflate builds the tree from the resource and passes the root
 * to bind. bind finds ivKill first, then ivSelect, and throws naming the first one missing. Both
 * fields are therefore non-null in any returned holder.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.widgets.SquareRelativeLayout;

public final class SelectedImageItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivKill;

  @NonNull
  public final ImageView ivSelect;

  private SelectedImageItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivKill, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivKill = ivKill;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the optional addView
    // below decides attachment. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.selected_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedImageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so if iv_kill exists but iv_select does not, the break
    // leaves id as iv_select for the message.
    missingId: {
      id = R.id.iv_kill;
      ImageView ivKill = ViewBindings.findChildViewById(rootView, id);
      if (ivKill == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Only reached after both lookups succeed. The root cast throws ClassCastException if the
      // layout root is another type.
      return new SelectedImageItemViewBinding((SquareRelativeLayout) rootView, ivKill, ivSelect);
    }
    // Converts the failing id to its resource name so the NullPointerException text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
