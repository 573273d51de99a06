/*
 * Binds the views of a map-choice list layout to typed fields, so callers reach the two map
 * entries, the divider view and the cancel text without repeated lookups. Both inflate overloads
 * end in bind, which looks up each view by id and builds the binding only when all four exist.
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

import com.weltavan.niumowang.show.R;

/**
 * Fields are final and set once in the private constructor; bind is the only way to create an
 * instance.
 */
public final class FragmentShowMapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showMapListBaidu;

  @NonNull
  public final View showMapListLin;

  @NonNull
  public final TextView showMapListTencent;

  @NonNull
  public final TextView userDialogSexCancelTv;

  private FragmentShowMapListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showMapListBaidu, @NonNull View showMapListLin,
      @NonNull TextView showMapListTencent, @NonNull TextView userDialogSexCancelTv) {
    this.rootView = rootView;
    this.showMapListBaidu = showMapListBaidu;
    this.showMapListLin = showMapListLin;
    this.showMapListTencent = showMapListTencent;
    this.userDialogSexCancelTv = userDialogSexCancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
    // view itself when asked; asking to attach with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_show_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowMapListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // Lookups run in field order, and the first null jumps out of this block past the constructor
    // call.
    missingId: {
      id = R.id.show_map_list_baidu;
      TextView showMapListBaidu = rootView.findViewById(id);
      if (showMapListBaidu == null) {
        break missingId;
      }

      id = R.id.show_map_list_lin;
      View showMapListLin = rootView.findViewById(id);
      if (showMapListLin == null) {
        break missingId;
      }

      id = R.id.show_map_list_tencent;
      TextView showMapListTencent = rootView.findViewById(id);
      if (showMapListTencent == null) {
        break missingId;
      }

      id = R.id.user_dialog_sex_cancel_tv;
      TextView userDialogSexCancelTv = rootView.findViewById(id);
      if (userDialogSexCancelTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentShowMapListBinding((LinearLayout) rootView, showMapListBaidu,
          showMapListLin, showMapListTencent, userDialogSexCancelTv);
    }
    // Turns the id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
