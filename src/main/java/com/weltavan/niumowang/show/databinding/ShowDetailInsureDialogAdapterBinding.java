/*
 * Binds the show_detail_insure_dialog_adapter layout, whose ConstraintLayout root holds four
 * required TextView children. Both inflate overloads route through bind. bind finds the text views
 * by id in order and, if any is absent, throws with the name of the first missing id.
 * insureItemLayout is not looked up at all: bind fills it with the root itself, so that field and
 * getRoot return the same object.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailInsureDialogAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView insureCancelA;

  @NonNull
  public final TextView insureCancelB;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout insureItemLayout;

  @NonNull
  public final TextView insurePrice;

  @NonNull
  public final TextView insureTitle;

  private ShowDetailInsureDialogAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView insureCancelA, @NonNull TextView insureCancelB,
      @NonNull ConstraintLayout insureItemLayout, @NonNull TextView insurePrice,
      @NonNull TextView insureTitle) {
    this.rootView = rootView;
    this.insureCancelA = insureCancelA;
    this.insureCancelB = insureCancelB;
    this.insureItemLayout = insureItemLayout;
    this.insurePrice = insurePrice;
    this.insureTitle = insureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailInsureDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailInsureDialogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so LayoutParams can be built. Attachment is handled separately, so the
    // returned view is always the layout root and never parent.
    View root = inflater.inflate(R.layout.show_detail_insure_dialog_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailInsureDialogAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.insureCancelA;
      TextView insureCancelA = ViewBindings.findChildViewById(rootView, id);
      if (insureCancelA == null) {
        break missingId;
      }

      id = R.id.insureCancelB;
      TextView insureCancelB = ViewBindings.findChildViewById(rootView, id);
      if (insureCancelB == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so no id is recorded and no null check is
      // needed. If this cast fails it throws ClassCastException, not the missing-view error.
      ConstraintLayout insureItemLayout = (ConstraintLayout) rootView;

      id = R.id.insurePrice;
      TextView insurePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurePrice == null) {
        break missingId;
      }

      id = R.id.insureTitle;
      TextView insureTitle = ViewBindings.findChildViewById(rootView, id);
      if (insureTitle == null) {
        break missingId;
      }

      return new ShowDetailInsureDialogAdapterBinding((ConstraintLayout) rootView, insureCancelA,
          insureCancelB, insureItemLayout, insurePrice, insureTitle);
    }
    // id here is whichever text-view id was set last before the break; insureItemLayout never
    // contributes one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
