/*
 * Wraps the select-image item layout, whose root is a SquareRelativeLayout holding one TextView,
 * tvSelectPicture. inflate builds the tree, and bind resolves that single view by id. If the view
 * is absent, bind throws instead of returning a holder.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.widgets.SquareRelativeLayout;

public final class SelectImageItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final TextView tvSelectPicture;

  private SelectImageItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull TextView tvSelectPicture) {
    this.rootView = rootView;
    this.tvSelectPicture = tvSelectPicture;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.select_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports tv_select_picture.
    missingId: {
      id = R.id.tv_select_picture;
      TextView tvSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareRelativeLayout; any other root type throws
      // ClassCastException.
      return new SelectImageItemViewBinding((SquareRelativeLayout) rootView, tvSelectPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
