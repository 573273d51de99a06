/*
 * Wraps a ConstraintLayout-rooted layout holding a text view and an image view, exposing each as a
 * final field. The inflate overloads build the view tree and pass its root to bind. bind can also
 * take a root inflated by other code, and it checks cityName before selectIcon, stopping at the
 * first one it cannot find.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeSiteSelectNormalItemProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView selectIcon;

  private HomeSiteSelectNormalItemProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSiteSelectNormalItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSiteSelectNormalItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.home_site_select_normal_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSiteSelectNormalItemProviderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.cityName;
      // findChildViewById searches below rootView and returns null when the id is absent, which is
      // what routes control to the break.
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new HomeSiteSelectNormalItemProviderBinding((ConstraintLayout) rootView, cityName,
          selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
