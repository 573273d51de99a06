/*
 * Binds the show_venue_no_show_item layout, whose root is a RelativeLayout, to typed fields. The
 * inflate methods build the view tree and pass it to bind; callers can also pass an
 * already-inflated view to bind directly. bind looks up the single child TextView by ID and throws
 * if it is absent, so any binding it returns holds non-null views.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowVenueNoShowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notifyTv;

  private ShowVenueNoShowItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView notifyTv) {
    this.rootView = rootView;
    this.notifyTv = notifyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueNoShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueNoShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then adds the
    // view by hand only when asked. Because of this, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_venue_no_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueNoShowItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.notify_tv;
      TextView notifyTv = (TextView) rootView.findViewById(id);
      if (notifyTv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new ShowVenueNoShowItemBinding((RelativeLayout) rootView, notifyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
