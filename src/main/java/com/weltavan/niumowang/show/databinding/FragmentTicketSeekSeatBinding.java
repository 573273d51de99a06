/*
 * Gives typed access to the fragment_ticket_seek_seat layout: a ConstraintLayout root holding an
 * ImageView, a SmartTabLayout, a TextView and a ViewPager. inflate builds the view tree, attaches
 * it to a parent only when asked, and passes its root to bind. bind looks up the four children by
 * id and wraps them, or throws a NullPointerException naming the first id it cannot find.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;

public final class FragmentTicketSeekSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SmartTabLayout smartTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpSeat;

  /**
   * Private, so instances come only from bind with all four views already found.
   */
  private FragmentTicketSeekSeatBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull SmartTabLayout smartTab, @NonNull TextView tvTitle, @NonNull ViewPager vpSeat) {
    this.root = root;
    this.ivClose = ivClose;
    this.smartTab = smartTab;
    this.tvTitle = tvTitle;
    this.vpSeat = vpSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTicketSeekSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketSeekSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view is returned; addView below attaches it only when
    // the caller asks.
    View root = inflater.inflate(R.layout.fragment_ticket_seek_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketSeekSeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is ivClose, smartTab, tvTitle, vpSeat. A view that has the right id but a different
    // class does not break out here; the implicit cast on assignment throws ClassCastException
    // instead.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.smartTab;
      SmartTabLayout smartTab = rootView.findViewById(id);
      if (smartTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpSeat;
      ViewPager vpSeat = rootView.findViewById(id);
      if (vpSeat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTicketSeekSeatBinding((ConstraintLayout) rootView, ivClose, smartTab,
          tvTitle, vpSeat);
    }
    // id still holds the value set just before the failed lookup, which makes it the id named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
