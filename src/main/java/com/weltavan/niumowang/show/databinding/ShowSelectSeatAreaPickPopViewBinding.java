/*
 * Binds the area-pick popup layout to typed fields for its height-capped recycler, a mask view,
 * and the confirm and reset text views. inflate hands the new view to bind, which resolves the
 * four children in order. The holder is built only once every child is found, and otherwise bind
 * throws a NullPointerException naming the first missing id.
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

import com.weltavan.module.view.custom.MaxHeightRecyclerView;
import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatAreaPickPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView areaPickRecycler;

  /**
   * Declared as a plain View, so whatever widget carries this id satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView pickConfirm;

  @NonNull
  public final TextView pickReset;

  private ShowSelectSeatAreaPickPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView areaPickRecycler, @NonNull View maskView,
      @NonNull TextView pickConfirm, @NonNull TextView pickReset) {
    this.rootView = rootView;
    this.areaPickRecycler = areaPickRecycler;
    this.maskView = maskView;
    this.pickConfirm = pickConfirm;
    this.pickReset = pickReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatAreaPickPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatAreaPickPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_select_seat_area_pick_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatAreaPickPopViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Order decides only which id the error reports: areaPickRecycler, maskView, pickConfirm,
    // pickReset. If maskView and pickReset are both missing, the message names maskView alone.
    missingId: {
      id = R.id.areaPickRecycler;
      MaxHeightRecyclerView areaPickRecycler = rootView.findViewById(id);
      if (areaPickRecycler == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.pickConfirm;
      TextView pickConfirm = rootView.findViewById(id);
      if (pickConfirm == null) {
        break missingId;
      }

      id = R.id.pickReset;
      TextView pickReset = rootView.findViewById(id);
      if (pickReset == null) {
        break missingId;
      }

      return new ShowSelectSeatAreaPickPopViewBinding((LinearLayout) rootView, areaPickRecycler,
          maskView, pickConfirm, pickReset);
    }
    // Turns the stored int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
