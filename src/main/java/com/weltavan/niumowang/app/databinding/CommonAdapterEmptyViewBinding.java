/*
 * Binds the common_adapter_empty_view layout: a LinearLayout root with one ImageView and three
 * TextViews, all required. bind checks them inside a labelled block in the order emptyIcon,
 * emptyMessage, emptyMoreBtn, emptyText, and stops at the first missing one, whose id becomes a
 * resource name in the thrown NullPointerException. When all four are present it returns a binding
 * holding the root and the four views.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class CommonAdapterEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyMoreBtn;

  @NonNull
  public final TextView emptyText;

  private CommonAdapterEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyMessage, @NonNull TextView emptyMoreBtn,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyMessage = emptyMessage;
    this.emptyMoreBtn = emptyMoreBtn;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdapterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdapterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_adapter_empty_view, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdapterEmptyViewBinding bind(@NonNull View rootView) {
    // The last id assigned before a break identifies the missing view; for example, if only
    // emptyMoreBtn is absent, the first two lookups pass and the message names R.id.emptyMoreBtn.
    int id;
    missingId: {
      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyMoreBtn;
      TextView emptyMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyMoreBtn == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new CommonAdapterEmptyViewBinding((LinearLayout) rootView, emptyIcon, emptyMessage,
          emptyMoreBtn, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
