/*
 * Binds the user_setting_privacy_adapter layout: a LinearLayout root with three TextViews and one
 * AppCompatImageView. The inflate overloads build the tree from that layout and pass the root to
 * bind, which finds the four children by id in a fixed order and returns the holder only if all
 * exist; otherwise it throws, naming the first id not found.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserSettingPrivacyAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyNext;

  /**
   * Typed as AppCompatImageView, so the view under privacyNextIcon must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView privacyNextIcon;

  @NonNull
  public final TextView privacySubtitle;

  @NonNull
  public final TextView privacyTitle;

  private UserSettingPrivacyAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyNext, @NonNull AppCompatImageView privacyNextIcon,
      @NonNull TextView privacySubtitle, @NonNull TextView privacyTitle) {
    this.rootView = rootView;
    this.privacyNext = privacyNext;
    this.privacyNextIcon = privacyNextIcon;
    this.privacySubtitle = privacySubtitle;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingPrivacyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingPrivacyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the step below: the parent only supplies layout parameters,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_setting_privacy_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingPrivacyAdapterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Order matters for error reporting: privacyNext is checked first, so if it and privacyTitle
      // are both missing, privacyNext is the one named in the exception.
      id = R.id.privacyNext;
      TextView privacyNext = ViewBindings.findChildViewById(rootView, id);
      if (privacyNext == null) {
        break missingId;
      }

      id = R.id.privacyNextIcon;
      AppCompatImageView privacyNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyNextIcon == null) {
        break missingId;
      }

      id = R.id.privacySubtitle;
      TextView privacySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (privacySubtitle == null) {
        break missingId;
      }

      id = R.id.privacyTitle;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new UserSettingPrivacyAdapterBinding((LinearLayout) rootView, privacyNext,
          privacyNextIcon, privacySubtitle, privacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
