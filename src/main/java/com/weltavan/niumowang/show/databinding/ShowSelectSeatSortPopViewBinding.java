/*
 * Gives typed access to the views of the sort pop-up layout: a LinearLayout root containing a
 * plain View and two parallel groups, each made of a LinearLayout, an ImageView and a TextView.
 * The two inflate overloads create the root from the layout resource and pass it to bind, which
 * callers may also invoke on a view they inflated themselves. bind resolves the seven children in
 * a fixed order and builds the holder only if every lookup succeeds. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatSortPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View maskView;

  /**
   * sortItemA and its icon and title are bound separately by id from the root, not searched inside
   * sortItemA, so the binding does not check that they are nested together.
   */
  @NonNull
  public final LinearLayout sortItemA;

  @NonNull
  public final ImageView sortItemAIcon;

  @NonNull
  public final TextView sortItemATitle;

  @NonNull
  public final LinearLayout sortItemB;

  @NonNull
  public final ImageView sortItemBIcon;

  @NonNull
  public final TextView sortItemBTitle;

  /**
   * Only bind calls this constructor, so every argument has already passed its null check.
   */
  private ShowSelectSeatSortPopViewBinding(@NonNull LinearLayout rootView, @NonNull View maskView,
      @NonNull LinearLayout sortItemA, @NonNull ImageView sortItemAIcon,
      @NonNull TextView sortItemATitle, @NonNull LinearLayout sortItemB,
      @NonNull ImageView sortItemBIcon, @NonNull TextView sortItemBTitle) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.sortItemA = sortItemA;
    this.sortItemAIcon = sortItemAIcon;
    this.sortItemATitle = sortItemATitle;
    this.sortItemB = sortItemB;
    this.sortItemBIcon = sortItemBIcon;
    this.sortItemBTitle = sortItemBTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatSortPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatSortPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here and adding the root below keeps one inflate call for both flag values;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.show_select_seat_sort_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatSortPopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The A group is looked up before the B group. For example, if sortItemATitle is absent, the
    // block exits there, and missing B children are not reported.
    missingId: {
      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.sortItemA;
      LinearLayout sortItemA = ViewBindings.findChildViewById(rootView, id);
      if (sortItemA == null) {
        break missingId;
      }

      id = R.id.sortItemAIcon;
      ImageView sortItemAIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortItemAIcon == null) {
        break missingId;
      }

      id = R.id.sortItemATitle;
      TextView sortItemATitle = ViewBindings.findChildViewById(rootView, id);
      if (sortItemATitle == null) {
        break missingId;
      }

      id = R.id.sortItemB;
      LinearLayout sortItemB = ViewBindings.findChildViewById(rootView, id);
      if (sortItemB == null) {
        break missingId;
      }

      id = R.id.sortItemBIcon;
      ImageView sortItemBIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortItemBIcon == null) {
        break missingId;
      }

      id = R.id.sortItemBTitle;
      TextView sortItemBTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortItemBTitle == null) {
        break missingId;
      }

      // Runs only once all seven children are found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ShowSelectSeatSortPopViewBinding((LinearLayout) rootView, maskView, sortItemA,
          sortItemAIcon, sortItemATitle, sortItemB, sortItemBIcon, sortItemBTitle);
    }
    // Entered only after a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
