/*
 * Holds typed references to the views of other_activity_show_support_coupon: a confirm text and a
 * RecyclerView under a LinearLayout root. inflate builds the layout and passes it to bind. bind
 * looks up the two child IDs and reuses the root for the third field.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.other.R;

public final class OtherActivityShowSupportCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Refers to the same LinearLayout as rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout otherActivityShowSupportCoupon;

  @NonNull
  public final RecyclerView recycler;

  private OtherActivityShowSupportCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull LinearLayout otherActivityShowSupportCoupon,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.otherActivityShowSupportCoupon = otherActivityShowSupportCoupon;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityShowSupportCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityShowSupportCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.other_activity_show_support_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityShowSupportCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ((TextView) rootView.findViewById(id));
      if (confirm == null) {
        break missingId;
      }

      // Taken from the root, not looked up by ID, so only confirm and recycler can be reported
      // missing.
      LinearLayout otherActivityShowSupportCoupon = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ((RecyclerView) rootView.findViewById(id));
      if (recycler == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once for the field named after the layout.
      return new OtherActivityShowSupportCouponBinding(otherActivityShowSupportCoupon, confirm,
          otherActivityShowSupportCoupon, recycler);
    }
    // id still holds the ID that failed, so the message names confirm or recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
