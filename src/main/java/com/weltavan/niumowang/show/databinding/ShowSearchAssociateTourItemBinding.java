/*
 * Binds the show_search_associate_tour_item layout, a LinearLayout root with two TextViews,
 * tourItemDesc and tourItemName. inflate creates the view from the resource and passes it to bind.
 * bind checks tourItemDesc first, then tourItemName, and constructs the binding only if both are
 * found below the root. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.weltavan.niumowang.show.R;

public final class ShowSearchAssociateTourItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tourItemDesc;

  @NonNull
  public final TextView tourItemName;

  private ShowSearchAssociateTourItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tourItemDesc, @NonNull TextView tourItemName) {
    this.rootView = rootView;
    this.tourItemDesc = tourItemDesc;
    this.tourItemName = tourItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchAssociateTourItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchAssociateTourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is returned rather than the parent because the inflater never attaches it. Attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.show_search_associate_tour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchAssociateTourItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tourItemDesc;
      TextView tourItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tourItemDesc == null) {
        break missingId;
      }

      id = R.id.tourItemName;
      TextView tourItemName = ViewBindings.findChildViewById(rootView, id);
      if (tourItemName == null) {
        break missingId;
      }

      return new ShowSearchAssociateTourItemBinding((LinearLayout) rootView, tourItemDesc,
          tourItemName);
    }
    // id still holds the lookup that failed. The message therefore names tourItemDesc whenever
    // that view is absent, even if tourItemName is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
