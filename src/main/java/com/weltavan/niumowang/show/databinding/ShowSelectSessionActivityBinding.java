/*
 * Binds the session-selection screen layout to typed final fields: a LinearLayout root and ten
 * required children. Among them are custom month, day and bottom session widgets, a RecyclerView,
 * a SwipeRefreshLayout, and a loading bar with its container. Either inflate overload creates the
 * view tree and hands it to bind, which finds every child by id before constructing the binding.
 * If any child is missing, no binding is made and a NullPointerException names the first absent
 * id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.android.libview.NMWLoadingProgressBar;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showbooking.selectsession.widget.SelectSessionBottomView;
import com.weltavan.niumowang.show.showbooking.selectsession.widget.SelectSessionDayView;
import com.weltavan.niumowang.show.showbooking.selectsession.widget.SelectSessionMonthView;

public final class ShowSelectSessionActivityBinding implements ViewBinding {
  /**
   * Held apart from the public fields and exposed only through getRoot, typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NMWLoadingProgressBar loadingProgressBar;

  @NonNull
  public final SelectSessionBottomView sessionBottomView;

  @NonNull
  public final AppCompatImageView sessionClose;

  @NonNull
  public final LinearLayout sessionDateLayout;

  @NonNull
  public final SelectSessionDayView sessionDayView;

  @NonNull
  public final FrameLayout sessionLoadingLayout;

  @NonNull
  public final SelectSessionMonthView sessionMonthView;

  @NonNull
  public final RecyclerView sessionPickRv;

  @NonNull
  public final SwipeRefreshLayout sessionRefreshLayout;

  @NonNull
  public final View transparentBg;

  /**
   * Private, so bind is the only way to get an instance, which means every field was found
   * non-null before construction.
   */
  private ShowSelectSessionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NMWLoadingProgressBar loadingProgressBar,
      @NonNull SelectSessionBottomView sessionBottomView, @NonNull AppCompatImageView sessionClose,
      @NonNull LinearLayout sessionDateLayout, @NonNull SelectSessionDayView sessionDayView,
      @NonNull FrameLayout sessionLoadingLayout, @NonNull SelectSessionMonthView sessionMonthView,
      @NonNull RecyclerView sessionPickRv, @NonNull SwipeRefreshLayout sessionRefreshLayout,
      @NonNull View transparentBg) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.sessionBottomView = sessionBottomView;
    this.sessionClose = sessionClose;
    this.sessionDateLayout = sessionDateLayout;
    this.sessionDayView = sessionDayView;
    this.sessionLoadingLayout = sessionLoadingLayout;
    this.sessionMonthView = sessionMonthView;
    this.sessionPickRv = sessionPickRv;
    this.sessionRefreshLayout = sessionRefreshLayout;
    this.transparentBg = transparentBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root; attaching, if
    // asked, happens on the next line.
    View root = inflater.inflate(R.layout.show_select_session_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionActivityBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // Lookups run in the order the fields are declared, and the first null exits the labeled block
    // with id still set to that child, skipping every later lookup. When all ten are found the
    // block returns, so the throw below is not reached for that call.
    missingId: {
      id = R.id.loadingProgressBar;
      NMWLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.sessionBottomView;
      SelectSessionBottomView sessionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sessionBottomView == null) {
        break missingId;
      }

      id = R.id.sessionClose;
      AppCompatImageView sessionClose = ViewBindings.findChildViewById(rootView, id);
      if (sessionClose == null) {
        break missingId;
      }

      id = R.id.sessionDateLayout;
      LinearLayout sessionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDateLayout == null) {
        break missingId;
      }

      id = R.id.sessionDayView;
      SelectSessionDayView sessionDayView = ViewBindings.findChildViewById(rootView, id);
      if (sessionDayView == null) {
        break missingId;
      }

      id = R.id.sessionLoadingLayout;
      FrameLayout sessionLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLoadingLayout == null) {
        break missingId;
      }

      id = R.id.sessionMonthView;
      SelectSessionMonthView sessionMonthView = ViewBindings.findChildViewById(rootView, id);
      if (sessionMonthView == null) {
        break missingId;
      }

      id = R.id.sessionPickRv;
      RecyclerView sessionPickRv = ViewBindings.findChildViewById(rootView, id);
      if (sessionPickRv == null) {
        break missingId;
      }

      id = R.id.sessionRefreshLayout;
      SwipeRefreshLayout sessionRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transparentBg;
      // Typed as plain View, so any view type carrying this id satisfies the check.
      View transparentBg = ViewBindings.findChildViewById(rootView, id);
      if (transparentBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ShowSelectSessionActivityBinding((LinearLayout) rootView, loadingProgressBar,
          sessionBottomView, sessionClose, sessionDateLayout, sessionDayView, sessionLoadingLayout,
          sessionMonthView, sessionPickRv, sessionRefreshLayout, transparentBg);
    }
    // getResourceName gives the full package:type/entry name, so a missing sessionPickRv is
    // reported as id/sessionPickRv under the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
