/*
 * Binds a LinearLayout-rooted agreement dialog layout: a title, a content text, yes and no
 * buttons, and a recommend row with an icon. Each child becomes a non-null public field. Instances
 * come only from bind, reached directly or through the inflate overloads, and bind either finds
 * all six children or throws naming the first one missing.
 */
package com.weltavan.niumowang.home.databinding;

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

import com.weltavan.niumowang.home.R;

public final class HomeDialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duaBtnNo;

  @NonNull
  public final TextView duaBtnYes;

  @NonNull
  public final TextView duaContent;

  @NonNull
  public final LinearLayout duaRecommend;

  @NonNull
  public final ImageView duaRecommendIcon;

  @NonNull
  public final TextView duaTitle;

  /**
   * Private, so every instance has passed bind's null checks and each field can be read without a
   * null test.
   */
  private HomeDialogUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duaBtnNo, @NonNull TextView duaBtnYes, @NonNull TextView duaContent,
      @NonNull LinearLayout duaRecommend, @NonNull ImageView duaRecommendIcon,
      @NonNull TextView duaTitle) {
    this.rootView = rootView;
    this.duaBtnNo = duaBtnNo;
    this.duaBtnYes = duaBtnYes;
    this.duaContent = duaContent;
    this.duaRecommend = duaRecommend;
    this.duaRecommendIcon = duaRecommendIcon;
    this.duaTitle = duaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's own layout
    // attributes stay unused until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root itself, which bind must cast to
    // LinearLayout; the optional add happens afterwards.
    View root = inflater.inflate(R.layout.home_dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: each failed lookup breaks out with id set. For
    // example, when only duaRecommendIcon is absent, the first four checks pass and the message
    // names duaRecommendIcon.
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

      id = R.id.duaRecommend;
      LinearLayout duaRecommend = ViewBindings.findChildViewById(rootView, id);
      if (duaRecommend == null) {
        break missingId;
      }

      id = R.id.duaRecommendIcon;
      ImageView duaRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (duaRecommendIcon == null) {
        break missingId;
      }

      id = R.id.duaTitle;
      TextView duaTitle = ViewBindings.findChildViewById(rootView, id);
      if (duaTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast requires the layout root to be a
      // LinearLayout.
      return new HomeDialogUserAgreementBinding((LinearLayout) rootView, duaBtnNo, duaBtnYes,
          duaContent, duaRecommend, duaRecommendIcon, duaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
