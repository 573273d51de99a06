/*
 * Binds a LinearLayout-rooted agreement-update dialog with a title, a content text, and yes and no
 * buttons, each as a non-null field. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks the four children in order and throws on the first that is absent. Its field
 * names match the agreement dialog binding but without the recommend row.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeDialogUserAgreementUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duaBtnNo;

  @NonNull
  public final TextView duaBtnYes;

  @NonNull
  public final TextView duaContent;

  @NonNull
  public final TextView duaTitle;

  private HomeDialogUserAgreementUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duaBtnNo, @NonNull TextView duaBtnYes, @NonNull TextView duaContent,
      @NonNull TextView duaTitle) {
    this.rootView = rootView;
    this.duaBtnNo = duaBtnNo;
    this.duaBtnYes = duaBtnYes;
    this.duaContent = duaContent;
    this.duaTitle = duaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params of its own until it is added to a
   * container.
   */
  @NonNull
  public static HomeDialogUserAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogUserAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the dialog root; attaching here
    // would hand bind the parent instead.
    View root = inflater.inflate(R.layout.home_dialog_user_agreement_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogUserAgreementUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which ID failed.
    int id;
    missingId: {
      id = R.id.duaBtnNo;
      TextView duaBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (duaBtnNo == null) {
        break missingId;
      }

      id = R.id.duaBtnYes;
      TextView duaBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (duaBtnYes == null) {
        break missingId;
      }

      id = R.id.duaContent;
      TextView duaContent = ViewBindings.findChildViewById(rootView, id);
      if (duaContent == null) {
        break missingId;
      }

      id = R.id.duaTitle;
      TextView duaTitle = ViewBindings.findChildViewById(rootView, id);
      if (duaTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new HomeDialogUserAgreementUpdateBinding((LinearLayout) rootView, duaBtnNo, duaBtnYes,
          duaContent, duaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
