/*
 * View binding for a result layout whose LinearLayout root holds a refresh text, an image and a
 * message. bind looks each child up by id in turn, and the first child it cannot find is reported
 * by resource name in a NullPointerException. resultLayout is the root itself. inflate inflates
 * unattached, optionally adds the view to the parent, then binds it.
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

public final class LayoutResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  private LayoutResultBinding(@NonNull LinearLayout rootView, @NonNull TextView refreshTv,
      @NonNull ImageView resultImage, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.refreshTv = refreshTv;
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
  public static LayoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout's own root; a null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.layout_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing view. For example, if
    // refreshTv is found but result_image is not, the message names result_image.
    int id;
    missingId: {
      id = R.id.refreshTv;
      TextView refreshTv = rootView.findViewById(id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // resultLayout is not looked up; it is the same LinearLayout as the root, so it cannot be
      // missing.
      LinearLayout resultLayout = (LinearLayout) rootView;

      id = R.id.result_message;
      TextView resultMessage = rootView.findViewById(id);
      if (resultMessage == null) {
        break missingId;
      }

      return new LayoutResultBinding((LinearLayout) rootView, refreshTv, resultImage,
          resultLayout, resultMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
