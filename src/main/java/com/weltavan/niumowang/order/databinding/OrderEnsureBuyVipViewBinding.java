/*
 * Holds typed references into the ensure-buy VIP layout: a LinearLayout root, a divider view, a
 * description TextView and a RecyclerView. inflate creates the tree and passes it to bind, which
 * resolves the three children in a fixed order. The binding is built only when all three children
 * are found; otherwise bind throws, naming the first one that is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyVipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class placed under R.id.vipDivider satisfies the lookup.
   */
  @NonNull
  public final View vipDivider;

  @NonNull
  public final TextView vipInfoDesc;

  /**
   * Only the reference is held; this class configures nothing on the list.
   */
  @NonNull
  public final RecyclerView vipV2RecyclerView;

  private OrderEnsureBuyVipViewBinding(@NonNull LinearLayout rootView, @NonNull View vipDivider,
      @NonNull TextView vipInfoDesc, @NonNull RecyclerView vipV2RecyclerView) {
    this.rootView = rootView;
    this.vipDivider = vipDivider;
    this.vipInfoDesc = vipInfoDesc;
    this.vipV2RecyclerView = vipV2RecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyVipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyVipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the root gets layout params for that container but stays detached
    // unless attachToParent adds it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_ensure_buy_vip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyVipViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      // The divider is resolved first, so it is the id reported if it and later views are all
      // absent.
      id = R.id.vipDivider;
      View vipDivider = ViewBindings.findChildViewById(rootView, id);
      if (vipDivider == null) {
        break missingId;
      }

      id = R.id.vipInfoDesc;
      TextView vipInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoDesc == null) {
        break missingId;
      }

      id = R.id.vipV2RecyclerView;
      RecyclerView vipV2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipV2RecyclerView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a non-LinearLayout root throws
      // ClassCastException here, after the three lookups succeed.
      return new OrderEnsureBuyVipViewBinding((LinearLayout) rootView, vipDivider, vipInfoDesc,
          vipV2RecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
