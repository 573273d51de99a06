/*
 * Binds the express-tracking layout to typed fields; its root is a LinearLayout that holds a
 * RecyclerView. inflate builds the view tree and passes it to bind. bind checks that the list
 * exists and, if it does not, throws with the missing ID's name.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

public final class ExpressActivityLookExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLookExpress;

  @NonNull
  public final RecyclerView recyclerView;

  private ExpressActivityLookExpressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLookExpress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityLookExpress = activityLookExpress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressActivityLookExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressActivityLookExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching happens below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.express_activity_look_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressActivityLookExpressBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    LinearLayout activityLookExpress = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ExpressActivityLookExpressBinding((LinearLayout) rootView, activityLookExpress,
          recyclerView);
    }
    // Here id still holds R.id.recyclerView, the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
