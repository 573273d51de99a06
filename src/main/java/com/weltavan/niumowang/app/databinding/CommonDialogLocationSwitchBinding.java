/*
 * Binds the common_dialog_location_switch layout, a LinearLayout root with one ImageView and three
 * TextViews, all required. inflate builds the tree and hands it to bind, which looks up
 * locationClose, locationKeep, locationNext and locationTitle in that order inside a labelled
 * block. A null result breaks out of the block, and the code after it turns the last assigned id
 * into a resource name for a NullPointerException. Otherwise the four views and the root are
 * packed into final fields.
 */
package com.weltavan.niumowang.app.databinding;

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

import com.weltavan.niumowang.app.R;

public final class CommonDialogLocationSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationClose;

  @NonNull
  public final TextView locationKeep;

  @NonNull
  public final TextView locationNext;

  @NonNull
  public final TextView locationTitle;

  private CommonDialogLocationSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locationClose, @NonNull TextView locationKeep,
      @NonNull TextView locationNext, @NonNull TextView locationTitle) {
    this.rootView = rootView;
    this.locationClose = locationClose;
    this.locationKeep = locationKeep;
    this.locationNext = locationNext;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLocationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLocationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added by hand, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.common_dialog_location_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLocationSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationClose;
      ImageView locationClose = ViewBindings.findChildViewById(rootView, id);
      if (locationClose == null) {
        break missingId;
      }

      id = R.id.locationKeep;
      TextView locationKeep = ViewBindings.findChildViewById(rootView, id);
      if (locationKeep == null) {
        break missingId;
      }

      id = R.id.locationNext;
      TextView locationNext = ViewBindings.findChildViewById(rootView, id);
      if (locationNext == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new CommonDialogLocationSwitchBinding((LinearLayout) rootView, locationClose,
          locationKeep, locationNext, locationTitle);
    }
    // For example, with only locationTitle absent, three lookups pass, id holds
    // R.id.locationTitle, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
