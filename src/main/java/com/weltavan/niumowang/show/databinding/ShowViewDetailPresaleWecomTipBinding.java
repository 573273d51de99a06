/*
 * Binds the show_view_detail_presale_wecom_tip layout to typed fields for its ConstraintLayout
 * root and five children: three TextViews, an ImageView and an ImageButton. Inflation goes through
 * inflate, which always ends in bind, and bind can also wrap a tree inflated elsewhere. All fields
 * are final and set once by the private constructor, so a binding exists only when every child was
 * found.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewDetailPresaleWecomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private ShowViewDetailPresaleWecomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ImageView backgroundImage,
      @NonNull ImageButton closeButton, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewDetailPresaleWecomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewDetailPresaleWecomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so the value passed to bind is the
    // inflated root and not parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_view_detail_presale_wecom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewDetailPresaleWecomTipBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when leaving the block.
    int id;
    // Children are checked in the order addButton, backgroundImage, closeButton, descriptionText,
    // titleText, and the first absent one ends the search. If closeButton and titleText were both
    // absent, only closeButton would be named in the exception.
    missingId: {
      id = R.id.addButton;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ShowViewDetailPresaleWecomTipBinding((ConstraintLayout) rootView, addButton,
          backgroundImage, closeButton, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
