/*
 * Holds a LinearLayout-rooted layout with three required text views as final fields. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each child by ID and
 * then creates the immutable holder. bind can also be called directly on a tree that was inflated
 * elsewhere.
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

public final class OrderLayoutLookOrderSmscodePreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView cancelBtn;
  @NonNull
  public final TextView comfirmBtn;
  @NonNull
  public final TextView smscodePreContentTv;

  private OrderLayoutLookOrderSmscodePreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView comfirmBtn, @NonNull TextView smscodePreContentTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.comfirmBtn = comfirmBtn;
    this.smscodePreContentTv = smscodePreContentTv;
  }

  @NonNull
  public static OrderLayoutLookOrderSmscodePreBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
    public static OrderLayoutLookOrderSmscodePreBinding inflate(
     @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Passing attachToRoot false still lets viewGroup supply layout params. It also makes inflate
    // return the new root rather than the parent, which is the view bind needs.
    View root = layoutInflater.inflate(R.layout.order_layout_look_order_smscode_pre, viewGroup, false);
    // attachToParent true requires a non-null viewGroup, because addView is called on it.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutLookOrderSmscodePreBinding bind(@NonNull View view) {
    String resourceName;
    // id always holds the last ID looked up. If comfirm_btn is missing, the message names
    // comfirm_btn rather than cancel_btn.
    int id = R.id.cancel_btn;
    TextView cancelBtn = view.findViewById(id);
    if (cancelBtn != null) {
      id = R.id.comfirm_btn;
      TextView comfirmBtn = view.findViewById(id);
      if (comfirmBtn != null) {
        id = R.id.smscode_pre_content_tv;
        TextView smscodePreContentTv = view.findViewById(id);
        if (smscodePreContentTv != null) {
          // A root that is not a LinearLayout throws ClassCastException here rather than the
          // NullPointerException below.
          return new OrderLayoutLookOrderSmscodePreBinding((LinearLayout) view,cancelBtn,comfirmBtn,smscodePreContentTv);
        }
      }
    }
    resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
