/*
 * Gives typed access to the two text views of the show_search_associate_city_item layout, whose
 * root is a LinearLayout. inflate builds the tree and hands it to bind, which looks up
 * cityItemCity then cityItemDesc under the root. It either returns a binding or throws a
 * NullPointerException naming the first id not found.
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

public final class ShowSearchAssociateCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityItemCity;

  @NonNull
  public final TextView cityItemDesc;

  private ShowSearchAssociateCityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityItemCity, @NonNull TextView cityItemDesc) {
    this.rootView = rootView;
    this.cityItemCity = cityItemCity;
    this.cityItemDesc = cityItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchAssociateCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchAssociateCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment stays under the caller's
    // flag; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.show_search_associate_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchAssociateCityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here with id set to the failing view's id; the order of lookups decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.cityItemCity;
      TextView cityItemCity = ViewBindings.findChildViewById(rootView, id);
      if (cityItemCity == null) {
        break missingId;
      }

      id = R.id.cityItemDesc;
      TextView cityItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (cityItemDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new ShowSearchAssociateCityItemBinding((LinearLayout) rootView, cityItemCity,
          cityItemDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
