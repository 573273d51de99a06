/*
 * Holds direct references to the root RelativeLayout of show_fragment_show_ui_ and five of its
 * child views, so callers do not repeat findViewById calls. Both inflate overloads lead to bind,
 * which finds every child by id. bind either returns a fully populated instance or throws, naming
 * the first id it could not find. The fields are final and point into the inflated view tree, so
 * each instance matches one tree and cannot be re-pointed.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowFragmentShowUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView horizontalShowRv;

  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final ImageButton scrollTopBtn;

  @NonNull
  public final FrameLayout topViewLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ShowFragmentShowUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView horizontalShowRv, @NonNull RecyclerView mainView,
      @NonNull SwipeRefreshLayout pullrefreshLayout, @NonNull ImageButton scrollTopBtn,
      @NonNull FrameLayout topViewLayout) {
    this.rootView = rootView;
    this.horizontalShowRv = horizontalShowRv;
    this.mainView = mainView;
    this.pullrefreshLayout = pullrefreshLayout;
    this.scrollTopBtn = scrollTopBtn;
    this.topViewLayout = topViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentShowUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached, with no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentShowUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here but attaching waits for addView below, so the inflater can build the
    // root's layout params from the parent. With attachToRoot false, bind still gets the layout's
    // own root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.show_fragment_show_ui_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentShowUiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failed id; only reaching the end of the block returns.
    missingId: {
      id = R.id.horizontalShowRv;
      RecyclerView horizontalShowRv = rootView.findViewById(id);
      if (horizontalShowRv == null) {
        break missingId;
      }

      id = R.id.mainView;
      RecyclerView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = rootView.findViewById(id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollTopBtn;
      ImageButton scrollTopBtn = rootView.findViewById(id);
      if (scrollTopBtn == null) {
        break missingId;
      }

      id = R.id.topViewLayout;
      FrameLayout topViewLayout = rootView.findViewById(id);
      if (topViewLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ShowFragmentShowUiBinding((RelativeLayout) rootView, horizontalShowRv, mainView,
          pullrefreshLayout, scrollTopBtn, topViewLayout);
    }
    // Example: if mainView is absent, id was set to R.id.mainView just before the break, so the
    // message names that entry and not the earlier horizontalShowRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
