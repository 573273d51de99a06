/*
 * View binding for the show_seatbuy_list_showsession_item layout, whose root must be a
 * RelativeLayout. bind finds four required children by ID and wraps them, together with the root,
 * in a holder of final fields, and both inflate overloads build the layout and then delegate to
 * bind. Missing views are reported through a labeled block in which id always names the lookup
 * that failed.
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

public final class ShowSeatbuyListShowsessionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectd;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView tvPresell;

  @NonNull
  public final TextView tvSelectSeat;

  private ShowSeatbuyListShowsessionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectd, @NonNull TextView sessionName, @NonNull TextView tvPresell,
      @NonNull TextView tvSelectSeat) {
    this.rootView = rootView;
    this.selectd = selectd;
    this.sessionName = sessionName;
    this.tvPresell = tvPresell;
    this.tvSelectSeat = tvSelectSeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSeatbuyListShowsessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSeatbuyListShowsessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself; attaching
    // is done by addView below when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.show_seatbuy_list_showsession_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSeatbuyListShowsessionItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order and each null result breaks out with id set to that view's ID,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.selectd;
      ImageView selectd = (ImageView) rootView.findViewById(id);
      if (selectd == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = (TextView) rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.tv_presell;
      TextView tvPresell = (TextView) rootView.findViewById(id);
      if (tvPresell == null) {
        break missingId;
      }

      id = R.id.tv_select_seat;
      TextView tvSelectSeat = (TextView) rootView.findViewById(id);
      if (tvSelectSeat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ShowSeatbuyListShowsessionItemBinding((RelativeLayout) rootView, selectd,
          sessionName, tvPresell, tvSelectSeat);
    }
    // getResourceName turns the ID into its package:id/name form; for example, the message ends in
    // id/tv_presell when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
