/*
 * Binds show_seat_showsession_item: two TextViews and an ImageView are found by id under a
 * RelativeLayout root and kept in final public fields. Callers either go through inflate, which
 * calls bind, or call bind on a view they already have. Either way, a returned instance has all
 * three children non-null.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSeatShowsessionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noSeat;

  @NonNull
  public final ImageView selectd;

  @NonNull
  public final TextView sessionName;

  private ShowSeatShowsessionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noSeat, @NonNull ImageView selectd, @NonNull TextView sessionName) {
    this.rootView = rootView;
    this.noSeat = noSeat;
    this.selectd = selectd;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSeatShowsessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSeatShowsessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params without adding it.
    // addView below does the attaching, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.show_seat_showsession_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSeatShowsessionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.noSeat;
      TextView noSeat = rootView.findViewById(id);
      if (noSeat == null) {
        break missingId;
      }

      id = R.id.selectd;
      ImageView selectd = rootView.findViewById(id);
      if (selectd == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new ShowSeatShowsessionItemBinding((RelativeLayout) rootView, noSeat, selectd,
          sessionName);
    }
    // id still holds the last value set before the break, which belongs to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
