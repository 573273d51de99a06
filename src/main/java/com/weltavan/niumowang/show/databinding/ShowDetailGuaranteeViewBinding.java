/*
 * Binds the show_detail_guarantee_view layout, a LinearLayout root with seven children: two
 * ConstraintLayouts, two ImageViews and three TextViews, named girdle and girdleOversea. The two
 * inflate overloads both end in bind, which resolves every child by ID in declaration order and
 * constructs the binding only when all seven exist. Because a missing view throws instead of
 * leaving a field null, code holding an instance can read any field without a null check.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailGuaranteeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView girdleImageView;

  @NonNull
  public final ConstraintLayout girdleLayout;

  @NonNull
  public final TextView girdleOverseaAd;

  @NonNull
  public final TextView girdleOverseaDesc;

  @NonNull
  public final ImageView girdleOverseaImg;

  @NonNull
  public final ConstraintLayout girdleOverseaLayout;

  @NonNull
  public final TextView girdleOverseaTitle;

  private ShowDetailGuaranteeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView girdleImageView, @NonNull ConstraintLayout girdleLayout,
      @NonNull TextView girdleOverseaAd, @NonNull TextView girdleOverseaDesc,
      @NonNull ImageView girdleOverseaImg, @NonNull ConstraintLayout girdleOverseaLayout,
      @NonNull TextView girdleOverseaTitle) {
    this.rootView = rootView;
    this.girdleImageView = girdleImageView;
    this.girdleLayout = girdleLayout;
    this.girdleOverseaAd = girdleOverseaAd;
    this.girdleOverseaDesc = girdleOverseaDesc;
    this.girdleOverseaImg = girdleOverseaImg;
    this.girdleOverseaLayout = girdleOverseaLayout;
    this.girdleOverseaTitle = girdleOverseaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailGuaranteeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching. The caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailGuaranteeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params matching the parent's
    // type, even when the view is not attached.
    View root = inflater.inflate(R.layout.show_detail_guarantee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailGuaranteeViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each step first stores the ID in id and then looks it up, so after any break id names the
      // view that failed.
      id = R.id.girdleImageView;
      ImageView girdleImageView = ViewBindings.findChildViewById(rootView, id);
      if (girdleImageView == null) {
        break missingId;
      }

      id = R.id.girdleLayout;
      ConstraintLayout girdleLayout = ViewBindings.findChildViewById(rootView, id);
      if (girdleLayout == null) {
        break missingId;
      }

      id = R.id.girdleOverseaAd;
      TextView girdleOverseaAd = ViewBindings.findChildViewById(rootView, id);
      if (girdleOverseaAd == null) {
        break missingId;
      }

      id = R.id.girdleOverseaDesc;
      TextView girdleOverseaDesc = ViewBindings.findChildViewById(rootView, id);
      if (girdleOverseaDesc == null) {
        break missingId;
      }

      id = R.id.girdleOverseaImg;
      ImageView girdleOverseaImg = ViewBindings.findChildViewById(rootView, id);
      if (girdleOverseaImg == null) {
        break missingId;
      }

      id = R.id.girdleOverseaLayout;
      ConstraintLayout girdleOverseaLayout = ViewBindings.findChildViewById(rootView, id);
      if (girdleOverseaLayout == null) {
        break missingId;
      }

      id = R.id.girdleOverseaTitle;
      TextView girdleOverseaTitle = ViewBindings.findChildViewById(rootView, id);
      if (girdleOverseaTitle == null) {
        break missingId;
      }

      // The seven arguments must match the constructor's parameter order. Several share a type, so
      // swapping two TextViews or two ConstraintLayouts would still compile.
      return new ShowDetailGuaranteeViewBinding((LinearLayout) rootView, girdleImageView,
          girdleLayout, girdleOverseaAd, girdleOverseaDesc, girdleOverseaImg, girdleOverseaLayout,
          girdleOverseaTitle);
    }
    // For example, if every view up to girdleOverseaImg is found but girdleOverseaLayout is not,
    // id equals R.id.girdleOverseaLayout here and girdleOverseaTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
