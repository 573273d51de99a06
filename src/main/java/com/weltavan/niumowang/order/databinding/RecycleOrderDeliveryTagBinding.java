/*
 * Binds the delivery tag layout, a LinearLayout root holding one TextView, to typed fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up the tag text by
 * id and either returns a binding or throws, naming the id it could not find.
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
import com.weltavan.niumowang.order.R;

public final class RecycleOrderDeliveryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagTv;

  private RecycleOrderDeliveryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleOrderDeliveryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleOrderDeliveryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attachment is done by hand below. So a caller passing
    // true for attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.recycle_order_delivery_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleOrderDeliveryTagBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this labeled block to the throw below. A
    // successful lookup returns from inside the block.
    missingId: {
      id = R.id.tagTv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new RecycleOrderDeliveryTagBinding((LinearLayout) rootView, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
