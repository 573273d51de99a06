/*
 * Provides the four TextViews closeBtn, serviceTelephone, smsCode and smsCodeCover of the
 * order_layout_look_order_smscode layout, rooted in a LinearLayout. Its ids are camelCase, so each
 * R.id constant matches its field name. Either inflate overload produces the view and delegates to
 * bind, which resolves all four children before constructing the binding and throws naming the
 * first missing one.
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

public final class OrderLayoutLookOrderSmscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView serviceTelephone;

  @NonNull
  public final TextView smsCode;

  @NonNull
  public final TextView smsCodeCover;

  private OrderLayoutLookOrderSmscodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeBtn, @NonNull TextView serviceTelephone, @NonNull TextView smsCode,
      @NonNull TextView smsCodeCover) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.serviceTelephone = serviceTelephone;
    this.smsCode = smsCode;
    this.smsCodeCover = smsCodeCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutLookOrderSmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutLookOrderSmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request; a null parent is allowed
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.order_layout_look_order_smscode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutLookOrderSmscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeBtn is looked up as a TextView here, so the layout must hold a TextView or subclass
      // at closeBtn or the assignment cast fails.
      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.serviceTelephone;
      TextView serviceTelephone = rootView.findViewById(id);
      if (serviceTelephone == null) {
        break missingId;
      }

      id = R.id.smsCode;
      TextView smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.smsCodeCover;
      TextView smsCodeCover = rootView.findViewById(id);
      if (smsCodeCover == null) {
        break missingId;
      }

      // When smsCode exists but smsCodeCover does not, control breaks out just before this return
      // with id set to R.id.smsCodeCover, and no binding is made.
      return new OrderLayoutLookOrderSmscodeBinding((LinearLayout) rootView, closeBtn,
          serviceTelephone, smsCode, smsCodeCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
