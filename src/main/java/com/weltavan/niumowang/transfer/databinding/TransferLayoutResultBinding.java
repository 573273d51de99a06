/*
 * Binds the transfer result layout, a RelativeLayout root that holds an image and a message text.
 * bind finds result_image and result_message by ID. If either is absent, it throws a
 * NullPointerException that names the first one missing. resultLayout is not looked up; it is the
 * root view itself, so getRoot() and resultLayout refer to the same object.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.transfer.R;

public final class TransferLayoutResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  private TransferLayoutResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView resultImage, @NonNull RelativeLayout resultLayout,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferLayoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferLayoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, is handed to bind;
    // attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.transfer_layout_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferLayoutResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // No ID check precedes this line, because the root view is the resultLayout and cannot be
      // missing. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout resultLayout = (RelativeLayout) rootView;

      id = R.id.result_message;
      TextView resultMessage = rootView.findViewById(id);
      if (resultMessage == null) {
        break missingId;
      }

      return new TransferLayoutResultBinding((RelativeLayout) rootView, resultImage, resultLayout,
          resultMessage);
    }
    // The id variable still holds whichever of the two lookups broke out, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
