/*
 * Gives typed access to the show_show_list_filter_item layout: a LinearLayout root with an icon
 * ImageView, a select_status ImageView and a value TextView. It uses the same select_status and
 * value ids as the filter item binding, plus icon, and resolves them in the order icon,
 * select_status, value. Either inflate path ends in bind, which returns a holder only when every
 * lookup succeeds and otherwise throws with the first missing id's resource name.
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

public final class ShowShowListFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final TextView value;

  private ShowShowListFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView selectStatus, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.selectStatus = selectStatus;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowShowListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, which can be added to a container later through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowShowListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_show_list_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowShowListFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.select_status;
      ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ShowShowListFilterItemBinding((LinearLayout) rootView, icon, selectStatus, value);
    }
    // Reached only after a break, so id holds the first missing child's id. For example, if icon
    // exists but select_status does not, the message names select_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
