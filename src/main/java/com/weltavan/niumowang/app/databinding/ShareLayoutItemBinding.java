/*
 * Wraps the share item layout, whose RelativeLayout root holds two TextViews, shareFlagTv and
 * shareTxt. inflate builds the tree and passes it to bind. bind resolves share_flag_tv before
 * shareTxt and throws on the first one absent. Once a holder exists, callers can use both text
 * views without null checks.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class ShareLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareFlagTv;

  @NonNull
  public final TextView shareTxt;

  private ShareLayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView shareFlagTv,
      @NonNull TextView shareTxt) {
    this.rootView = rootView;
    this.shareFlagTv = shareFlagTv;
    this.shareTxt = shareTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The view is attached by the explicit
    // addView below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.share_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that broke out, so if both views are absent the message
    // names share_flag_tv.
    missingId: {
      id = R.id.share_flag_tv;
      TextView shareFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (shareFlagTv == null) {
        break missingId;
      }

      id = R.id.shareTxt;
      TextView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown after both
      // lookups succeed.
      return new ShareLayoutItemBinding((RelativeLayout) rootView, shareFlagTv, shareTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
