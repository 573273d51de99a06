/*
 * Wraps the im_tencent_custommsg_light_tip layout in a typed holder whose root is a FrameLayout
 * and whose one public field is the lightTips TextView. Both inflate overloads end in bind, which
 * looks up lightTips under the root and either builds the holder or throws an exception naming the
 * missing ID.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImTencentCustommsgLightTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lightTips;

  private ImTencentCustommsgLightTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lightTips) {
    this.rootView = rootView;
    this.lightTips = lightTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentCustommsgLightTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentCustommsgLightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_tencent_custommsg_light_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentCustommsgLightTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lightTips;
      TextView lightTips = ViewBindings.findChildViewById(rootView, id);
      if (lightTips == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; a root of any other view type throws
      // ClassCastException here instead of the missing-view exception.
      return new ImTencentCustommsgLightTipBinding((FrameLayout) rootView, lightTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
