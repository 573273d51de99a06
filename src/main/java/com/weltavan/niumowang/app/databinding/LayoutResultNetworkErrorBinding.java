/*
 * View binding for the network-error variant of the result layout: a LinearLayout root holding an
 * image and a message, with no refresh text. bind checks the image and then the message by id and
 * throws a NullPointerException naming the first one missing. resultLayout is the root itself.
 * inflate inflates unattached, adds the view to the parent if asked, then binds it.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class LayoutResultNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  private LayoutResultNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resultImage, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout's own root; the parent is only
    // used here for layout params.
    View root = inflater.inflate(R.layout.layout_result_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultNetworkErrorBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that failed. If the
    // image is present but the message is not, the error names result_message.
    int id;
    missingId: {
      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // resultLayout is taken from the root by cast rather than by id, so it never triggers the
      // missing-view error.
      LinearLayout resultLayout = (LinearLayout) rootView;

      id = R.id.result_message;
      TextView resultMessage = rootView.findViewById(id);
      if (resultMessage == null) {
        break missingId;
      }

      return new LayoutResultNetworkErrorBinding((LinearLayout) rootView, resultImage,
          resultLayout, resultMessage);
    }
    // Runs only after a break out of the labelled block; a successful bind returns before this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
