/*
 * Binds the transfer_session_item layout, a lone TextView. The tvSession field and getRoot()
 * return that same object, so either can be used to set the session text.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.transfer.R;

public final class TransferSessionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSession;

  private TransferSessionItemBinding(@NonNull TextView rootView, @NonNull TextView tvSession) {
    this.rootView = rootView;
    this.tvSession = tvSession;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView root is returned; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSessionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSession is the root itself, not a child, so no id search is done. bind cannot fail for a
    // missing view, only for a null or non-TextView root.
    TextView tvSession = (TextView) rootView;

    return new TransferSessionItemBinding((TextView) rootView, tvSession);
  }
}
