/*
 * Binds the fragment_help_success layout to two TextViews and an ImageView under a LinearLayout
 * root. The order is fixed: inflate builds the tree and always hands it to bind. bind looks up
 * confirmTv, helpSuccessIv and helpSuccessTv in that order and builds the binding only if all
 * three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

/**
 * Holds three public final view references that are non-null after construction. The only way to
 * obtain an instance is through inflate or bind.
 */
public final class FragmentHelpSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView helpSuccessIv;

  @NonNull
  public final TextView helpSuccessTv;

  private FragmentHelpSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull ImageView helpSuccessIv, @NonNull TextView helpSuccessTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.helpSuccessIv = helpSuccessIv;
    this.helpSuccessTv = helpSuccessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent has to be non-null because addView is called on it. With
   * false, parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static FragmentHelpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each of the three lookups. For example, if confirmTv and
    // helpSuccessIv are found but helpSuccessTv is missing, the break leaves id equal to
    // R.id.helpSuccessTv.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.helpSuccessIv;
      ImageView helpSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (helpSuccessIv == null) {
        break missingId;
      }

      id = R.id.helpSuccessTv;
      TextView helpSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (helpSuccessTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the bound root is not a LinearLayout.
      return new FragmentHelpSuccessBinding((LinearLayout) rootView, confirmTv, helpSuccessIv,
          helpSuccessTv);
    }
    // Only a break reaches this line. The resource name supplies a readable ID for the
    // NullPointerException message instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
