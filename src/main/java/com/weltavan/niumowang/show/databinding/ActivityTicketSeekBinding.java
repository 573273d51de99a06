/*
 * Holds typed references to the ten views of the activity_ticket_seek layout, including two
 * RecyclerViews, a SwipeRefreshLayout and a TicketSeekQuoteLayout. Either inflate overload
 * inflates the layout and passes the result to bind, and bind either returns a complete binding or
 * throws. The checks run in field order, and the first id that cannot be found ends the search and
 * is reported by its resource name. The root must be a ConstraintLayout because bind casts it to
 * one.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.viewwrapper.TicketSeekQuoteLayout;

public final class ActivityTicketSeekBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the caller sets this view as the content of its screen
   * or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSeekOperate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSeatPlan;

  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final TicketSeekQuoteLayout seekQuoteLayout;

  @NonNull
  public final TextView tvSeatPlan;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vShadow;

  /**
   * Instances come only from bind, so every public field is set and non-null.
   */
  private ActivityTicketSeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSeekOperate, @NonNull ImageView ivClose,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvSeatPlan,
      @NonNull RecyclerView rvSession, @NonNull TicketSeekQuoteLayout seekQuoteLayout,
      @NonNull TextView tvSeatPlan, @NonNull TextView tvSession, @NonNull View vBg,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.flSeekOperate = flSeekOperate;
    this.ivClose = ivClose;
    this.refreshLayout = refreshLayout;
    this.rvSeatPlan = rvSeatPlan;
    this.rvSession = rvSession;
    this.seekQuoteLayout = seekQuoteLayout;
    this.tvSeatPlan = tvSeatPlan;
    this.tvSession = tvSession;
    this.vBg = vBg;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView afterwards means a true
    // attachToParent needs a parent that is not null.
    View root = inflater.inflate(R.layout.activity_ticket_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketSeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of the labelled block, skipping the constructor call and going
    // on to the error path with id still set.
    missingId: {
      id = R.id.flSeekOperate;
      FrameLayout flSeekOperate = rootView.findViewById(id);
      if (flSeekOperate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvSeatPlan;
      RecyclerView rvSeatPlan = rootView.findViewById(id);
      if (rvSeatPlan == null) {
        break missingId;
      }

      id = R.id.rvSession;
      RecyclerView rvSession = rootView.findViewById(id);
      if (rvSession == null) {
        break missingId;
      }

      id = R.id.seekQuoteLayout;
      TicketSeekQuoteLayout seekQuoteLayout = rootView.findViewById(id);
      if (seekQuoteLayout == null) {
        break missingId;
      }

      id = R.id.tvSeatPlan;
      TextView tvSeatPlan = rootView.findViewById(id);
      if (tvSeatPlan == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = rootView.findViewById(id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityTicketSeekBinding((ConstraintLayout) rootView, flSeekOperate, ivClose,
          refreshLayout, rvSeatPlan, rvSession, seekQuoteLayout, tvSeatPlan, tvSession, vBg,
          vShadow);
    }
    // The missing view is reported by its resource name, not by its raw numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
