/*
 * Binds the item_recycle_image layout, whose root is itself a Fresco SimpleDraweeView, so getRoot
 * and the image field return the same view. The inflate overloads create the view and hand it to
 * bind, which only checks for null and casts, with no child lookups.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.transfer.R;

public final class ItemRecycleImageBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView image;

  private ItemRecycleImageBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the SimpleDraweeView itself; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made because the root is the image; a root of any other type fails this
    // cast.
    SimpleDraweeView image = (SimpleDraweeView) rootView;

    return new ItemRecycleImageBinding((SimpleDraweeView) rootView, image);
  }
}
