/*
 * Binds the unregister result layout: an image, three text views and a LinearLayout root. Callers
 * create it with inflate, or call bind on an existing tree. bind checks the four children in a
 * fixed order and fails on the first one absent, so a binding object exists only when all of them
 * resolved. The fields are final and point at the live views, so they stay valid as long as that
 * view tree does.
 */
package com.weltavan.niumowang.user.databinding;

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

import com.weltavan.niumowang.user.R;

public final class ActivityUnregisterResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResult;

  private ActivityUnregisterResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvBackToHome, @NonNull TextView tvDesc, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvBackToHome = tvBackToHome;
    this.tvDesc = tvDesc;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and comes back unattached. The
    // caller adds it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater. The manual addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_unregister_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit. Any lookup that returns null jumps past the
    // return straight to the exception code.
    missingId: {
      id = R.id.ivImg;
      // findChildViewById searches only the descendants of rootView, so an ID placed on the root
      // itself would not be found this way.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a missing view is reported before
      // a wrong root type would be.
      return new ActivityUnregisterResultBinding((LinearLayout) rootView, ivImg, tvBackToHome,
          tvDesc, tvResult);
    }
    // getResourceName turns the int id into its package:type/name form. If ivImg and tvBackToHome
    // are found but tvDesc is not, id still holds R.id.tvDesc and the message ends in id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
