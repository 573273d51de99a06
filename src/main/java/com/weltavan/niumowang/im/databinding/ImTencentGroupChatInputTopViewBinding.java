/*
 * Binds the im_tencent_group_chat_input_top_view layout, a LinearLayout root with three
 * LinearLayout children: callPhoneLayout, evaluateLayout and quickCallLayout. None of the public
 * fields is the root, so each one is looked up under it, and bind builds the holder only when all
 * three are present.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImTencentGroupChatInputTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callPhoneLayout;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final LinearLayout quickCallLayout;

  private ImTencentGroupChatInputTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callPhoneLayout, @NonNull LinearLayout evaluateLayout,
      @NonNull LinearLayout quickCallLayout) {
    this.rootView = rootView;
    this.callPhoneLayout = callPhoneLayout;
    this.evaluateLayout = evaluateLayout;
    this.quickCallLayout = quickCallLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentGroupChatInputTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentGroupChatInputTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated LinearLayout rather than the
    // parent; the explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_tencent_group_chat_input_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentGroupChatInputTopViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order callPhoneLayout, evaluateLayout, quickCallLayout; if only
      // quickCallLayout is absent, the first two lookups pass, id becomes R.id.quickCallLayout and
      // that name goes into the exception.
      id = R.id.callPhoneLayout;
      LinearLayout callPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneLayout == null) {
        break missingId;
      }

      id = R.id.evaluateLayout;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.quickCallLayout;
      LinearLayout quickCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickCallLayout == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new ImTencentGroupChatInputTopViewBinding((LinearLayout) rootView, callPhoneLayout,
          evaluateLayout, quickCallLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
