/*
 * Binds a list layout with a LinearLayout root to four typed references: three text views and one
 * plain View. inflate delegates to bind, which looks the four up in field order and throws at the
 * first absent id, so a returned binding always has all four set. The cancel text is found under
 * user_dialog_sex_cancel_tv, an id that does not share the show_map_list prefix of the other
 * three.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class FragmentShowMapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showMapListBaidu;

  /**
   * Typed as View rather than a subclass, so only View methods are available on it without a cast.
   */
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
    // The root is inflated unattached and added to parent only on request; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_show_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowMapListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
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

      // Checked last, so if this view and an earlier one are both absent, the error names the
      // earlier one.
      id = R.id.user_dialog_sex_cancel_tv;
      TextView userDialogSexCancelTv = rootView.findViewById(id);
      if (userDialogSexCancelTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above.
      return new FragmentShowMapListBinding((LinearLayout) rootView, showMapListBaidu,
          showMapListLin, showMapListTencent, userDialogSexCancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
