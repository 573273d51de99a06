/*
 * Wraps a layout whose FrameLayout root contains a single ViewPager2, giving callers typed access
 * to both. inflate routes through bind, which throws a NullPointerException naming the ID if the
 * pager is absent.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltavan.niumowang.home.R;

public final class HomeProviderOrderMuchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 orderMuchVp2;

  private HomeProviderOrderMuchBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 orderMuchVp2) {
    this.rootView = rootView;
    this.orderMuchVp2 = orderMuchVp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderOrderMuchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderOrderMuchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done by hand on the next
    // line, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.home_provider_order_much, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderOrderMuchBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block has a single exit: it breaks when the pager is
    // missing and otherwise returns from inside the block.
    missingId: {
      id = R.id.orderMuchVp2;
      ViewPager2 orderMuchVp2 = ViewBindings.findChildViewById(rootView, id);
      if (orderMuchVp2 == null) {
        break missingId;
      }

      return new HomeProviderOrderMuchBinding((FrameLayout) rootView, orderMuchVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
