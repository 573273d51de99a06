/*
 * Binds the im_tencent_group_chat_title_right_view layout, a LinearLayout root holding one
 * ImageView, ivMore. Both inflate overloads build the view tree and pass it to bind, which finds
 * ivMore or throws an exception naming its ID.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImTencentGroupChatTitleRightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  private ImTencentGroupChatTitleRightViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentGroupChatTitleRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentGroupChatTitleRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only attachToParent triggers addView, which needs parent
    // to be non-null, while the one-argument overload passes null and false.
    View root = inflater.inflate(R.layout.im_tencent_group_chat_title_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentGroupChatTitleRightViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // With ivMore found, the root is cast to LinearLayout, and a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ImTencentGroupChatTitleRightViewBinding((LinearLayout) rootView, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
