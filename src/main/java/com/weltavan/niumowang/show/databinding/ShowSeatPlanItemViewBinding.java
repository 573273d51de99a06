/*
 * Binds the seat plan item layout, whose root is a FrameLayout, to typed fields for three text
 * views and one image view. The inflate overloads create the view and pass it to bind. bind looks
 * up the four children by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSeatPlanItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountIv;

  @NonNull
  public final ImageView saleOutIv;

  @NonNull
  public final TextView sessionTv;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final FrameLayout showTimeFl;

  @NonNull
  public final TextView statusTv;

  private ShowSeatPlanItemViewBinding(@NonNull FrameLayout rootView, @NonNull TextView discountIv,
      @NonNull ImageView saleOutIv, @NonNull TextView sessionTv, @NonNull FrameLayout showTimeFl,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.discountIv = discountIv;
    this.saleOutIv = saleOutIv;
    this.sessionTv = sessionTv;
    this.showTimeFl = showTimeFl;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSeatPlanItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSeatPlanItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the same bind path
    // runs whether or not the view gets attached.
    View root = inflater.inflate(R.layout.show_seat_plan_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSeatPlanItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run discountIv, saleOutIv, sessionTv, statusTv. If saleOutIv is missing, id holds
    // its id at the break and the message names it, while sessionTv and statusTv are never
    // searched.
    missingId: {
      id = R.id.discountIv;
      TextView discountIv = rootView.findViewById(id);
      if (discountIv == null) {
        break missingId;
      }

      id = R.id.saleOutIv;
      ImageView saleOutIv = rootView.findViewById(id);
      if (saleOutIv == null) {
        break missingId;
      }

      id = R.id.sessionTv;
      TextView sessionTv = rootView.findViewById(id);
      if (sessionTv == null) {
        break missingId;
      }

      // Since this is the root cast to FrameLayout, no missing-view error can ever name it, but a
      // root of another type throws ClassCastException.
      FrameLayout showTimeFl = (FrameLayout) rootView;

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new ShowSeatPlanItemViewBinding((FrameLayout) rootView, discountIv, saleOutIv,
          sessionTv, showTimeFl, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
