/*
 * Holds the views of R.layout.show_fragment_modify_sort_dialog: a close image plus two groups of
 * the same shape, each made of a LinearLayout, an ImageView and a TextView. inflate creates the
 * tree and passes its root to bind. bind searches the root's descendants for seven ids in a fixed
 * order and builds the holder only when all of them are present. The fields are final and public,
 * so callers use them directly for as long as the inflated views live.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowFragmentModifySortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView modifyClose;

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
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ShowFragmentModifySortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView modifyClose, @NonNull LinearLayout sortItemA,
      @NonNull ImageView sortItemAIcon, @NonNull TextView sortItemATitle,
      @NonNull LinearLayout sortItemB, @NonNull ImageView sortItemBIcon,
      @NonNull TextView sortItemBTitle) {
    this.rootView = rootView;
    this.modifyClose = modifyClose;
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
  public static ShowFragmentModifySortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentModifySortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sets the root's layout parameters here, and attaching is done by hand
    // below. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.show_fragment_modify_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentModifySortDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the failing id available after break. The first of the
    // seven that cannot be found is the one reported.
    missingId: {
      id = R.id.modifyClose;
      // The lookup's result is cast to the declared type at this assignment, so a view with this
      // id that is not an AppCompatImageView throws ClassCastException.
      AppCompatImageView modifyClose = ViewBindings.findChildViewById(rootView, id);
      if (modifyClose == null) {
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

      // The root is cast to LinearLayout only once all seven children are present.
      return new ShowFragmentModifySortDialogBinding((LinearLayout) rootView, modifyClose, sortItemA,
          sortItemAIcon, sortItemATitle, sortItemB, sortItemBIcon, sortItemBTitle);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
