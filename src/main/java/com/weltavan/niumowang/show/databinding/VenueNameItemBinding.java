/*
 * Binds venue_name_item, a LinearLayout root with an ImageView and a TextView, to typed fields.
 * inflate builds the view tree and hands it to bind. bind finds select_status first and then
 * value, stopping at the first one absent. The missing one is reported by its resource name in a
 * NullPointerException, so a returned binding never holds null views.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class VenueNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final TextView value;

  private VenueNameItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectStatus,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.selectStatus = selectStatus;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.venue_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueNameItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // if select_status is found but value is not, the message shows R.id.value's resource name.
    missingId: {
      id = R.id.select_status;
      ImageView selectStatus = (ImageView) rootView.findViewById(id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new VenueNameItemBinding((LinearLayout) rootView, selectStatus, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
