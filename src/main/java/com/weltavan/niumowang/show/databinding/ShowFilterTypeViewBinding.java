/*
 * Binds the show_filter_type_view layout, a LinearLayout with a close icon, a nested filter-button
 * row, a RecyclerView and a title text view. bind checks close_icon, filterButton, rvType and
 * title_text in that order, handing the button row to ShowFilterButtonBinding.bind. It throws
 * naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowFilterTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel-case while the layout IDs close_icon and title_text use underscores;
   * bind maps between them.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ShowFilterButtonBinding filterButton;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView titleText;

  private ShowFilterTypeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ShowFilterButtonBinding filterButton, @NonNull RecyclerView rvType,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.filterButton = filterButton;
    this.rvType = rvType;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFilterTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFilterTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given; the flag alone decides whether
    // addView attaches it.
    View root = inflater.inflate(R.layout.show_filter_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFilterTypeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.filterButton;
      View filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }
      // Errors inside the nested bind propagate unchanged, so the message then names cancelBt or
      // confirmBt rather than an ID from this layout.
      ShowFilterButtonBinding binding_filterButton = ShowFilterButtonBinding.bind(filterButton);

      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only this final cast to LinearLayout checks the root's type, and it runs after every child
      // has been found.
      return new ShowFilterTypeViewBinding((LinearLayout) rootView, closeIcon, binding_filterButton,
          rvType, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
