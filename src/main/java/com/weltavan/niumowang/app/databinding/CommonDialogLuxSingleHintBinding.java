/*
 * Binds the common_dialog_lux_single_hint layout, a FrameLayout root with one AppCompatImageView
 * and three TextViews, to final fields. The inflate overloads create the view tree and always
 * finish in bind. bind checks the four IDs in order and builds the instance through the private
 * constructor only when every one resolves.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class CommonDialogLuxSingleHintBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, matching the cast done in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is non-null once construction finishes, since bind throws on the first
   * lookup that returns null.
   */
  @NonNull
  public final AppCompatImageView luxSingleClose;

  @NonNull
  public final TextView luxSingleHintConfirm;

  @NonNull
  public final TextView luxSingleHintContent;

  @NonNull
  public final TextView luxSingleHintTitle;

  private CommonDialogLuxSingleHintBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView luxSingleClose, @NonNull TextView luxSingleHintConfirm,
      @NonNull TextView luxSingleHintContent, @NonNull TextView luxSingleHintTitle) {
    this.rootView = rootView;
    this.luxSingleClose = luxSingleClose;
    this.luxSingleHintConfirm = luxSingleHintConfirm;
    this.luxSingleHintContent = luxSingleHintContent;
    this.luxSingleHintTitle = luxSingleHintTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLuxSingleHintBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLuxSingleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. The root is added by hand
    // below, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.common_dialog_lux_single_hint, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLuxSingleHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id still holds the failed ID. For example, if luxSingleHintConfirm is
    // missing, id is R.id.luxSingleHintConfirm, and the content and title lookups are skipped.
    missingId: {
      id = R.id.luxSingleClose;
      AppCompatImageView luxSingleClose = ViewBindings.findChildViewById(rootView, id);
      if (luxSingleClose == null) {
        break missingId;
      }

      id = R.id.luxSingleHintConfirm;
      TextView luxSingleHintConfirm = ViewBindings.findChildViewById(rootView, id);
      if (luxSingleHintConfirm == null) {
        break missingId;
      }

      id = R.id.luxSingleHintContent;
      TextView luxSingleHintContent = ViewBindings.findChildViewById(rootView, id);
      if (luxSingleHintContent == null) {
        break missingId;
      }

      id = R.id.luxSingleHintTitle;
      TextView luxSingleHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (luxSingleHintTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found. rootView must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new CommonDialogLuxSingleHintBinding((FrameLayout) rootView, luxSingleClose,
          luxSingleHintConfirm, luxSingleHintContent, luxSingleHintTitle);
    }
    // Converts the numeric ID into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
