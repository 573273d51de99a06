/*
 * Wraps the show_associate_item layout: a LinearLayout root with three TextViews exposed as
 * showname, showtime and venue. inflate builds the tree, and bind resolves the three children by
 * ID in that order, throwing a NullPointerException that names the first one missing.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ShowAssociateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showname;

  @NonNull
  public final TextView showtime;

  @NonNull
  public final TextView venue;

  private ShowAssociateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView showname,
      @NonNull TextView showtime, @NonNull TextView venue) {
    this.rootView = rootView;
    this.showname = showname;
    this.showtime = showtime;
    this.venue = venue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAssociateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView below lets one inflate call serve both the
    // attached and the detached case.
    View root = inflater.inflate(R.layout.show_associate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAssociateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.showname;
      TextView showname = rootView.findViewById(id);
      if (showname == null) {
        break missingId;
      }

      id = R.id.showtime;
      TextView showtime = rootView.findViewById(id);
      if (showtime == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = rootView.findViewById(id);
      if (venue == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ShowAssociateItemBinding((LinearLayout) rootView, showname, showtime, venue);
    }
    // If showtime and venue are both absent, id here is the showtime ID, since the block is left
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
