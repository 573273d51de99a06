/*
 * Binds one row of the express-tracking list. The RelativeLayout root holds a spacer view, content
 * and time texts, an info container, and a vertical process view from the shared view library.
 * bind looks up the five children in order and throws, naming the first missing ID, if any is
 * absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.libview.NMWVerticalProcessItemView;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

public final class ExpressLayoutLookexpressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout expressInfo;

  @NonNull
  public final NMWVerticalProcessItemView processView;

  @NonNull
  public final TextView time;

  private ExpressLayoutLookexpressItemBinding(@NonNull RelativeLayout rootView, @NonNull View blank,
      @NonNull TextView content, @NonNull LinearLayout expressInfo,
      @NonNull NMWVerticalProcessItemView processView, @NonNull TextView time) {
    this.rootView = rootView;
    this.blank = blank;
    this.content = content;
    this.expressInfo = expressInfo;
    this.processView = processView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLayoutLookexpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLayoutLookexpressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.express_layout_lookexpress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLayoutLookexpressItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = rootView.findViewById(id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.express_info;
      LinearLayout expressInfo = rootView.findViewById(id);
      if (expressInfo == null) {
        break missingId;
      }

      id = R.id.processView;
      // The generic findViewById casts to the library view type, so a different widget with this
      // id throws ClassCastException.
      NMWVerticalProcessItemView processView = rootView.findViewById(id);
      if (processView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all five children were
      // found.
      return new ExpressLayoutLookexpressItemBinding((RelativeLayout) rootView, blank, content,
          expressInfo, processView, time);
    }
    // For example, if time is missing, id is R.id.time and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
