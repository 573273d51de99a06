/*
 * Typed view holder for item_ensure_delivery_method_layout, a merge-style layout that is inflated
 * straight into a caller-supplied parent. The parent is therefore the binding's root, and there is
 * no inflate form that works without one. bind resolves four TextViews and one View by id inside
 * that root and throws a NullPointerException naming the first one that is missing.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

import java.util.Objects;

public final class ItemEnsureDeliveryMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDeliveryDesc;

  @NonNull
  public final TextView tvDeliveryMore;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryTag;

  @NonNull
  public final View vDeliveryMethod;

  private ItemEnsureDeliveryMethodLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvDeliveryDesc, @NonNull TextView tvDeliveryMore,
      @NonNull TextView tvDeliveryName, @NonNull TextView tvDeliveryTag,
      @NonNull View vDeliveryMethod) {
    this.rootView = rootView;
    this.tvDeliveryDesc = tvDeliveryDesc;
    this.tvDeliveryMore = tvDeliveryMore;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryTag = tvDeliveryTag;
    this.vDeliveryMethod = vDeliveryMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureDeliveryMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" rather than later inside inflate or bind.
    Objects.requireNonNull(parent, "parent");
    // The layout is merged into the parent, so the parent is bound as root.
    inflater.inflate(R.layout.item_ensure_delivery_method_layout, parent);
    // getRoot on the result returns the caller's parent, not a view created from this layout. bind
    // searches the whole parent, so the parent must not already hold other views with these ids
    // before the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ItemEnsureDeliveryMethodLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declared order and stop at the first miss, leaving id on that view, for
    // example R.id.tvDeliveryTag when the first three are present.
    missingId: {
      id = R.id.tvDeliveryDesc;
      TextView tvDeliveryDesc = rootView.findViewById(id);
      if (tvDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tvDeliveryMore;
      TextView tvDeliveryMore = rootView.findViewById(id);
      if (tvDeliveryMore == null) {
        break missingId;
      }

      id = R.id.tvDeliveryName;
      TextView tvDeliveryName = rootView.findViewById(id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTag;
      TextView tvDeliveryTag = rootView.findViewById(id);
      if (tvDeliveryTag == null) {
        break missingId;
      }

      id = R.id.vDeliveryMethod;
      View vDeliveryMethod = rootView.findViewById(id);
      if (vDeliveryMethod == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any container type can
      // serve as parent.
      return new ItemEnsureDeliveryMethodLayoutBinding(rootView, tvDeliveryDesc, tvDeliveryMore,
          tvDeliveryName, tvDeliveryTag, vDeliveryMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
