/*
 * Binds order_detail_audience_widget to four typed fields under a LinearLayout root. Both inflate
 * paths hand the root to bind, which looks up each id in turn and builds the binding only when all
 * four exist. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

/**
 * Holds the views of order_detail_audience_widget: the audience list and the expand/collapse row
 * under it.
 */
public final class OrderDetailAudienceWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audienceExpand;

  @NonNull
  public final ImageView audienceExpandIcon;

  @NonNull
  public final TextView audienceExpandText;

  @NonNull
  public final RecyclerView audienceRecycler;

  private OrderDetailAudienceWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audienceExpand, @NonNull ImageView audienceExpandIcon,
      @NonNull TextView audienceExpandText, @NonNull RecyclerView audienceRecycler) {
    this.rootView = rootView;
    this.audienceExpand = audienceExpand;
    this.audienceExpandIcon = audienceExpandIcon;
    this.audienceExpandText = audienceExpandText;
    this.audienceRecycler = audienceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAudienceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailAudienceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root even when a parent is given;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_audience_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAudienceWidgetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break the message names the first missing view, in
    // the order expand row, icon, text, recycler.
    int id;
    missingId: {
      id = R.id.audienceExpand;
      // View.findViewById also checks rootView itself, so here an id placed on the root would
      // match.
      LinearLayout audienceExpand = rootView.findViewById(id);
      if (audienceExpand == null) {
        break missingId;
      }

      id = R.id.audienceExpandIcon;
      ImageView audienceExpandIcon = rootView.findViewById(id);
      if (audienceExpandIcon == null) {
        break missingId;
      }

      id = R.id.audienceExpandText;
      TextView audienceExpandText = rootView.findViewById(id);
      if (audienceExpandText == null) {
        break missingId;
      }

      id = R.id.audienceRecycler;
      RecyclerView audienceRecycler = rootView.findViewById(id);
      if (audienceRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new OrderDetailAudienceWidgetBinding((LinearLayout) rootView, audienceExpand,
          audienceExpandIcon, audienceExpandText, audienceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
