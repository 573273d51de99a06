/*
 * Holds typed references to the ten views of the user_setting_privacy_range_dialog layout: three
 * LinearLayouts (rangeA, rangeB, rangeC), four image views (one icon per range plus rangeClose)
 * and three titles. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required view by id and builds the binding through the private constructor. If any
 * view is absent, bind throws a NullPointerException naming the first missing id in lookup order,
 * so every binding that exists has all of its view fields set.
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

public final class UserSettingPrivacyRangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rangeA;

  @NonNull
  public final AppCompatImageView rangeAIcon;

  @NonNull
  public final TextView rangeATitle;

  @NonNull
  public final LinearLayout rangeB;

  @NonNull
  public final AppCompatImageView rangeBIcon;

  @NonNull
  public final TextView rangeBTitle;

  @NonNull
  public final LinearLayout rangeC;

  @NonNull
  public final AppCompatImageView rangeCIcon;

  @NonNull
  public final TextView rangeCTitle;

  @NonNull
  public final AppCompatImageView rangeClose;

  /**
   * Private, so bind is the only caller, and it calls this only after all ten lookups returned
   * non-null views.
   */
  private UserSettingPrivacyRangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rangeA, @NonNull AppCompatImageView rangeAIcon,
      @NonNull TextView rangeATitle, @NonNull LinearLayout rangeB,
      @NonNull AppCompatImageView rangeBIcon, @NonNull TextView rangeBTitle,
      @NonNull LinearLayout rangeC, @NonNull AppCompatImageView rangeCIcon,
      @NonNull TextView rangeCTitle, @NonNull AppCompatImageView rangeClose) {
    this.rootView = rootView;
    this.rangeA = rangeA;
    this.rangeAIcon = rangeAIcon;
    this.rangeATitle = rangeATitle;
    this.rangeB = rangeB;
    this.rangeBIcon = rangeBIcon;
    this.rangeBTitle = rangeBTitle;
    this.rangeC = rangeC;
    this.rangeCIcon = rangeCIcon;
    this.rangeCTitle = rangeCTitle;
    this.rangeClose = rangeClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingPrivacyRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingPrivacyRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it; the add happens below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_setting_privacy_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingPrivacyRangeDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding that view's id.
    missingId: {
      id = R.id.rangeA;
      LinearLayout rangeA = ViewBindings.findChildViewById(rootView, id);
      if (rangeA == null) {
        break missingId;
      }

      id = R.id.rangeAIcon;
      AppCompatImageView rangeAIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeAIcon == null) {
        break missingId;
      }

      id = R.id.rangeATitle;
      TextView rangeATitle = ViewBindings.findChildViewById(rootView, id);
      if (rangeATitle == null) {
        break missingId;
      }

      id = R.id.rangeB;
      LinearLayout rangeB = ViewBindings.findChildViewById(rootView, id);
      if (rangeB == null) {
        break missingId;
      }

      id = R.id.rangeBIcon;
      AppCompatImageView rangeBIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeBIcon == null) {
        break missingId;
      }

      id = R.id.rangeBTitle;
      TextView rangeBTitle = ViewBindings.findChildViewById(rootView, id);
      if (rangeBTitle == null) {
        break missingId;
      }

      id = R.id.rangeC;
      LinearLayout rangeC = ViewBindings.findChildViewById(rootView, id);
      if (rangeC == null) {
        break missingId;
      }

      id = R.id.rangeCIcon;
      AppCompatImageView rangeCIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeCIcon == null) {
        break missingId;
      }

      id = R.id.rangeCTitle;
      TextView rangeCTitle = ViewBindings.findChildViewById(rootView, id);
      if (rangeCTitle == null) {
        break missingId;
      }

      id = R.id.rangeClose;
      AppCompatImageView rangeClose = ViewBindings.findChildViewById(rootView, id);
      if (rangeClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserSettingPrivacyRangeDialogBinding((LinearLayout) rootView, rangeA, rangeAIcon,
          rangeATitle, rangeB, rangeBIcon, rangeBTitle, rangeC, rangeCIcon, rangeCTitle,
          rangeClose);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if rangeA through
    // rangeATitle are found but rangeB is not, id holds R.id.rangeB and the message ends with its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
