/*
 * Wraps the show_view_filter_city layout, whose LinearLayout root holds two TextViews, a
 * QuickIndexBar and a RecyclerView, as one object with a field for each view. The inflate
 * overloads build the views and pass the root to bind. Bind finds each child by ID and returns a
 * binding only if all four exist; otherwise it throws and names the first one it could not find.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.view.widget.QuickIndexBar;
import com.weltavan.niumowang.show.R;

public final class ShowViewFilterCityBinding implements ViewBinding {
  /**
   * Bind casts the root to LinearLayout, so a root of another class causes a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityCancel;

  @NonNull
  public final TextView cityConfirm;

  @NonNull
  public final QuickIndexBar cityIndexBar;

  /**
   * The lookup result is cast to the androidx RecyclerView class, so a view of a different class
   * under this ID fails at bind time.
   */
  @NonNull
  public final RecyclerView cityRecycler;

  private ShowViewFilterCityBinding(@NonNull LinearLayout rootView, @NonNull TextView cityCancel,
      @NonNull TextView cityConfirm, @NonNull QuickIndexBar cityIndexBar,
      @NonNull RecyclerView cityRecycler) {
    this.rootView = rootView;
    this.cityCancel = cityCancel;
    this.cityConfirm = cityConfirm;
    this.cityIndexBar = cityIndexBar;
    this.cityRecycler = cityRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewFilterCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewFilterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached here. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.show_view_filter_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewFilterCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Order is cityCancel, cityConfirm, cityIndexBar, cityRecycler, and id tracks the current one.
    // If only cityRecycler is missing, the first three lookups succeed before the break.
    missingId: {
      id = R.id.cityCancel;
      TextView cityCancel = ViewBindings.findChildViewById(rootView, id);
      if (cityCancel == null) {
        break missingId;
      }

      id = R.id.cityConfirm;
      TextView cityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cityConfirm == null) {
        break missingId;
      }

      id = R.id.cityIndexBar;
      QuickIndexBar cityIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (cityIndexBar == null) {
        break missingId;
      }

      id = R.id.cityRecycler;
      RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null values.
      return new ShowViewFilterCityBinding((LinearLayout) rootView, cityCancel, cityConfirm,
          cityIndexBar, cityRecycler);
    }
    // The numeric ID becomes its package:type/name string, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
