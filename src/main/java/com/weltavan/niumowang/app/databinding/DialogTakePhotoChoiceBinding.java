/*
 * Binds the take-photo choice dialog layout, a LinearLayout root with three TextViews: cancel,
 * openAlbum and openCamera. inflate loads the layout and passes the root to bind. bind finds the
 * three views in that order and builds the holder, or throws naming the first one missing. Callers
 * then work through the public fields and getRoot().
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

/**
 * All three children are public final fields; the root is reached only through getRoot.
 */
public final class DialogTakePhotoChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView openAlbum;

  @NonNull
  public final TextView openCamera;

  private DialogTakePhotoChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView openAlbum, @NonNull TextView openCamera) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.openAlbum = openAlbum;
    this.openCamera = openCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. Attaching is a separate step, so the layout root is returned.
    View root = inflater.inflate(R.layout.dialog_take_photo_choice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoChoiceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // cancel is checked first, so if cancel and openCamera are both missing, the message names
      // cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.openAlbum;
      TextView openAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.openCamera;
      TextView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The cast runs only after all
      // three lookups succeed.
      return new DialogTakePhotoChoiceBinding((LinearLayout) rootView, cancel, openAlbum,
          openCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
