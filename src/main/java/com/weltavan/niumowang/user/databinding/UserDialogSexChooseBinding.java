/*
 * Binds the sex-choose dialog layout, which holds three TextViews: cancel, man and woman. inflate
 * creates the layout, optionally adds it to a parent, and passes the root to bind. bind looks the
 * views up by id in that order and throws a NullPointerException naming the first missing one. On
 * success it returns the views together with the LinearLayout root.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.user.R;

public final class UserDialogSexChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userDialogSexCancelTv;

  @NonNull
  public final TextView userDialogSexManTv;

  @NonNull
  public final TextView userDialogSexWomanTv;

  private UserDialogSexChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userDialogSexCancelTv, @NonNull TextView userDialogSexManTv,
      @NonNull TextView userDialogSexWomanTv) {
    this.rootView = rootView;
    this.userDialogSexCancelTv = userDialogSexCancelTv;
    this.userDialogSexManTv = userDialogSexManTv;
    this.userDialogSexWomanTv = userDialogSexWomanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogSexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then adds it to
    // parent when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_dialog_sex_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogSexChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that lookup's id; for example, a missing
    // man view stops the checks before the woman lookup.
    missingId: {
      id = R.id.user_dialog_sex_cancel_tv;
      TextView userDialogSexCancelTv = rootView.findViewById(id);
      if (userDialogSexCancelTv == null) {
        break missingId;
      }

      id = R.id.user_dialog_sex_man_tv;
      TextView userDialogSexManTv = rootView.findViewById(id);
      if (userDialogSexManTv == null) {
        break missingId;
      }

      id = R.id.user_dialog_sex_woman_tv;
      TextView userDialogSexWomanTv = rootView.findViewById(id);
      if (userDialogSexWomanTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UserDialogSexChooseBinding((LinearLayout) rootView, userDialogSexCancelTv,
          userDialogSexManTv, userDialogSexWomanTv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
