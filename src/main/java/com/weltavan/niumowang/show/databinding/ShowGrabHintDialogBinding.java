/*
 * Typed binding for a layout with a ConstraintLayout root holding a background image and two text
 * views; inflate builds the tree and bind resolves grabHintBg, grabHintIgnore and grabHintKnow in
 * that order, throwing with the first missing id's resource name.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowGrabHintDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView grabHintBg;

  @NonNull
  public final TextView grabHintIgnore;

  @NonNull
  public final TextView grabHintKnow;

  private ShowGrabHintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView grabHintBg, @NonNull TextView grabHintIgnore,
      @NonNull TextView grabHintKnow) {
    this.rootView = rootView;
    this.grabHintBg = grabHintBg;
    this.grabHintIgnore = grabHintIgnore;
    this.grabHintKnow = grabHintKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowGrabHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied, so the root gets no
    // layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowGrabHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the layout root, not the parent, reaches bind; attaching happens by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.show_grab_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowGrabHintDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Because id is updated before each lookup, the error path after this block names the view
    // being sought when the first null came back.
    missingId: {
      id = R.id.grabHintBg;
      ImageView grabHintBg = ViewBindings.findChildViewById(rootView, id);
      if (grabHintBg == null) {
        break missingId;
      }

      id = R.id.grabHintIgnore;
      TextView grabHintIgnore = ViewBindings.findChildViewById(rootView, id);
      if (grabHintIgnore == null) {
        break missingId;
      }

      id = R.id.grabHintKnow;
      TextView grabHintKnow = ViewBindings.findChildViewById(rootView, id);
      if (grabHintKnow == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; any other class throws
      // ClassCastException.
      return new ShowGrabHintDialogBinding((ConstraintLayout) rootView, grabHintBg, grabHintIgnore,
          grabHintKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
