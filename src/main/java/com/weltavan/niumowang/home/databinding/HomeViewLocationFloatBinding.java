/*
 * Binds a LinearLayout-rooted layout holding an image view and a text view to typed fields. The
 * inflate overloads create the root and pass it on to bind, which resolves homeLocationClose
 * before homeLocationOpen and throws for the first one absent. Only when both are found is the
 * root cast and the instance built.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeViewLocationFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeLocationClose;

  @NonNull
  public final TextView homeLocationOpen;

  private HomeViewLocationFloatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeLocationClose, @NonNull TextView homeLocationOpen) {
    this.rootView = rootView;
    this.homeLocationClose = homeLocationClose;
    this.homeLocationOpen = homeLocationOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewLocationFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewLocationFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attachToRoot false keeps the
    // returned view the layout root.
    View root = inflater.inflate(R.layout.home_view_location_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewLocationFloatBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.homeLocationClose;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // this id fails with ClassCastException at this line.
      ImageView homeLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationClose == null) {
        break missingId;
      }

      id = R.id.homeLocationOpen;
      TextView homeLocationOpen = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationOpen == null) {
        break missingId;
      }

      return new HomeViewLocationFloatBinding((LinearLayout) rootView, homeLocationClose,
          homeLocationOpen);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
