/*
 * Binds the point-detail head layout: inflate creates it, optionally adds it to a parent, and
 * hands the root to bind. bind finds two TextViews and a LinearLayout by id, in the order notify
 * text, point text, value layout. If one is absent, it throws a NullPointerException naming the
 * first missing id. Otherwise it wraps the views with the RelativeLayout root.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.user.R;

public final class UserPointDetailHeadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playPointNotifyTv;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final LinearLayout pointValueLayout;

  private UserPointDetailHeadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playPointNotifyTv, @NonNull TextView pointTv,
      @NonNull LinearLayout pointValueLayout) {
    this.rootView = rootView;
    this.playPointNotifyTv = playPointNotifyTv;
    this.pointTv = pointTv;
    this.pointValueLayout = pointValueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPointDetailHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPointDetailHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_point_detail_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPointDetailHeadItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still holding the missing id, which the
    // message below reports.
    missingId: {
      id = R.id.play_point_notify_tv;
      TextView playPointNotifyTv = rootView.findViewById(id);
      if (playPointNotifyTv == null) {
        break missingId;
      }

      id = R.id.point_tv;
      TextView pointTv = rootView.findViewById(id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.point_value_layout;
      LinearLayout pointValueLayout = rootView.findViewById(id);
      if (pointValueLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new UserPointDetailHeadItemBinding((RelativeLayout) rootView, playPointNotifyTv,
          pointTv, pointValueLayout);
    }
    // The resource name, not the raw number, goes into the message, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
