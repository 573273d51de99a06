/*
 * Holds typed references for the show_detail_guarantee_in_view layout: its LinearLayout root and
 * one required ConstraintLayout child. Both inflate overloads end in bind. bind looks up that
 * single child and throws with its resource name if it is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailGuaranteeInViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout girdleLayout;

  private ShowDetailGuaranteeInViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout girdleLayout) {
    this.rootView = rootView;
    this.girdleLayout = girdleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailGuaranteeInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailGuaranteeInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout root.
    // It is added to parent below only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.show_detail_guarantee_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailGuaranteeInViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.girdleLayout;
      ConstraintLayout girdleLayout = ViewBindings.findChildViewById(rootView, id);
      if (girdleLayout == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means girdleLayout was found. The root cast still
      // requires the layout root to be a LinearLayout.
      return new ShowDetailGuaranteeInViewBinding((LinearLayout) rootView, girdleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
