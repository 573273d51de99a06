/*
 * Binds the show_view_detail_presale_wecom_entry layout to typed fields: a ConstraintLayout root,
 * the ImageView entryIcon and the TextView entryTitle. Both inflate overloads create the view tree
 * and hand it to bind, and a caller holding an already inflated tree can call bind directly. bind
 * looks up each child by id in a fixed order. It builds the immutable binding only when all
 * children are found, and otherwise throws, naming the first absent id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewDetailPresaleWecomEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView entryIcon;

  @NonNull
  public final TextView entryTitle;

  private ShowViewDetailPresaleWecomEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entryIcon, @NonNull TextView entryTitle) {
    this.rootView = rootView;
    this.entryIcon = entryIcon;
    this.entryTitle = entryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewDetailPresaleWecomEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewDetailPresaleWecomEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive layout params from it, while false keeps the inflated
    // root as the return value instead of parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.show_view_detail_presale_wecom_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewDetailPresaleWecomEntryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.entryIcon;
      ImageView entryIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryIcon == null) {
        break missingId;
      }

      id = R.id.entryTitle;
      TextView entryTitle = ViewBindings.findChildViewById(rootView, id);
      if (entryTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ShowViewDetailPresaleWecomEntryBinding((ConstraintLayout) rootView, entryIcon,
          entryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
