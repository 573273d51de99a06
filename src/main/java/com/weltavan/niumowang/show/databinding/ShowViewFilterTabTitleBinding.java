/*
 * Holds typed references to eleven children of the show_view_filter_tab_title layout under a
 * LinearLayout root. There are three groups, with city, day and sort prefixes, each made of an
 * AppCompatImageView, a LinearLayout and a TextView, plus two plain Views. Inflating builds the
 * hierarchy and passes its root to bind. Bind resolves each child by ID in a fixed order and calls
 * the private constructor only when none is missing. As a result, each field of a returned binding
 * is non-null and final.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewFilterTabTitleBinding implements ViewBinding {
  /**
   * Bind casts the root to LinearLayout, so a root of another class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigning the generic lookup result casts it to AppCompatImageView, so a plain ImageView under
   * this ID would fail at bind time. The day and sort icons follow the same rule.
   */
  @NonNull
  public final AppCompatImageView filterCityIcon;

  @NonNull
  public final LinearLayout filterCityLayout;

  @NonNull
  public final TextView filterCityText;

  @NonNull
  public final AppCompatImageView filterDayIcon;

  @NonNull
  public final LinearLayout filterDayLayout;

  @NonNull
  public final TextView filterDayText;

  @NonNull
  public final AppCompatImageView filterSortIcon;

  @NonNull
  public final LinearLayout filterSortLayout;

  @NonNull
  public final TextView filterSortText;

  /**
   * Typed as plain View, so any view class under this ID is accepted. The same applies to
   * filterWeightB.
   */
  @NonNull
  public final View filterWeightA;

  @NonNull
  public final View filterWeightB;

  /**
   * The arguments in bind must follow this parameter order. Several parameters share the same
   * type, for example three TextViews and three LinearLayouts, so swapping two would still compile
   * but would bind fields to the wrong views.
   */
  private ShowViewFilterTabTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView filterCityIcon, @NonNull LinearLayout filterCityLayout,
      @NonNull TextView filterCityText, @NonNull AppCompatImageView filterDayIcon,
      @NonNull LinearLayout filterDayLayout, @NonNull TextView filterDayText,
      @NonNull AppCompatImageView filterSortIcon, @NonNull LinearLayout filterSortLayout,
      @NonNull TextView filterSortText, @NonNull View filterWeightA, @NonNull View filterWeightB) {
    this.rootView = rootView;
    this.filterCityIcon = filterCityIcon;
    this.filterCityLayout = filterCityLayout;
    this.filterCityText = filterCityText;
    this.filterDayIcon = filterDayIcon;
    this.filterDayLayout = filterDayLayout;
    this.filterDayText = filterDayText;
    this.filterSortIcon = filterSortIcon;
    this.filterSortLayout = filterSortLayout;
    this.filterSortText = filterSortText;
    this.filterWeightA = filterWeightA;
    this.filterWeightB = filterWeightB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewFilterTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewFilterTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; that is done afterwards, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.show_view_filter_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewFilterTabTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups go group by group: city icon, layout and text, then day, then sort, and finally both
    // weight views. id keeps the ID of the current lookup, so if filterDayText and filterWeightB
    // are both missing, only filterDayText is reported.
    missingId: {
      id = R.id.filterCityIcon;
      AppCompatImageView filterCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterCityIcon == null) {
        break missingId;
      }

      id = R.id.filterCityLayout;
      LinearLayout filterCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCityLayout == null) {
        break missingId;
      }

      id = R.id.filterCityText;
      TextView filterCityText = ViewBindings.findChildViewById(rootView, id);
      if (filterCityText == null) {
        break missingId;
      }

      id = R.id.filterDayIcon;
      AppCompatImageView filterDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterDayIcon == null) {
        break missingId;
      }

      id = R.id.filterDayLayout;
      LinearLayout filterDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterDayLayout == null) {
        break missingId;
      }

      id = R.id.filterDayText;
      TextView filterDayText = ViewBindings.findChildViewById(rootView, id);
      if (filterDayText == null) {
        break missingId;
      }

      id = R.id.filterSortIcon;
      AppCompatImageView filterSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterSortIcon == null) {
        break missingId;
      }

      id = R.id.filterSortLayout;
      LinearLayout filterSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSortLayout == null) {
        break missingId;
      }

      id = R.id.filterSortText;
      TextView filterSortText = ViewBindings.findChildViewById(rootView, id);
      if (filterSortText == null) {
        break missingId;
      }

      id = R.id.filterWeightA;
      View filterWeightA = ViewBindings.findChildViewById(rootView, id);
      if (filterWeightA == null) {
        break missingId;
      }

      id = R.id.filterWeightB;
      View filterWeightB = ViewBindings.findChildViewById(rootView, id);
      if (filterWeightB == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded, so the root cast runs last.
      return new ShowViewFilterTabTitleBinding((LinearLayout) rootView, filterCityIcon,
          filterCityLayout, filterCityText, filterDayIcon, filterDayLayout, filterDayText,
          filterSortIcon, filterSortLayout, filterSortText, filterWeightA, filterWeightB);
    }
    // The ID left in id belongs to the first view not found. Its package:type/name form, for
    // example one ending in id/filterSortIcon, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
