/*
 * Gives typed access to the views of the filter layout: a FrameLayout root, a plain View, a
 * LinearLayout and three TextViews. The inflate overloads create the root from the layout resource
 * and pass it to bind, which is also the entry point for a view inflated by other code. bind
 * resolves the five children by id in a fixed order and calls the private constructor only when
 * all of them exist, so every public field is non-null once an instance exists. A missing child
 * stops binding with an exception that names the resource of the failed id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatFilterViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View areaBottomLine;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout priceSortLayout;

  @NonNull
  public final TextView priceSortOverdue;

  @NonNull
  public final TextView priceSortPrice;

  private ShowSelectSeatFilterViewBinding(@NonNull FrameLayout rootView,
      @NonNull View areaBottomLine, @NonNull TextView filterTitle,
      @NonNull LinearLayout priceSortLayout, @NonNull TextView priceSortOverdue,
      @NonNull TextView priceSortPrice) {
    this.rootView = rootView;
    this.areaBottomLine = areaBottomLine;
    this.filterTitle = filterTitle;
    this.priceSortLayout = priceSortLayout;
    this.priceSortOverdue = priceSortOverdue;
    this.priceSortPrice = priceSortPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params for that
    // parent's type; attaching, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.show_select_seat_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatFilterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When several children are missing, only the first in this order is reported. For example,
    // with areaBottomLine found and filterTitle absent, the block exits with id equal to
    // R.id.filterTitle, even if later children are also missing.
    missingId: {
      id = R.id.areaBottomLine;
      View areaBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (areaBottomLine == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.priceSortLayout;
      LinearLayout priceSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceSortLayout == null) {
        break missingId;
      }

      id = R.id.priceSortOverdue;
      TextView priceSortOverdue = ViewBindings.findChildViewById(rootView, id);
      if (priceSortOverdue == null) {
        break missingId;
      }

      id = R.id.priceSortPrice;
      TextView priceSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceSortPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ShowSelectSeatFilterViewBinding((FrameLayout) rootView, areaBottomLine,
          filterTitle, priceSortLayout, priceSortOverdue, priceSortPrice);
    }
    // Reached only through a break, with id still holding the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
