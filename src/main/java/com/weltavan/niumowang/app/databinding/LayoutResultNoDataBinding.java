/*
 * View binding for the no-data variant of the result layout: a LinearLayout root with a bottom
 * view, a "look more" text, an image, a message and a tips text. bind looks these up by id in that
 * order and throws a NullPointerException naming the first one missing. resultLayout is the root
 * itself. inflate inflates unattached, optionally adds the view to the parent, and then binds it.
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

public final class LayoutResultNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomV;

  @NonNull
  public final TextView lookMoreTv;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView resultTips;

  private LayoutResultNoDataBinding(@NonNull LinearLayout rootView, @NonNull View bottomV,
      @NonNull TextView lookMoreTv, @NonNull ImageView resultImage,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultMessage,
      @NonNull TextView resultTips) {
    this.rootView = rootView;
    this.bottomV = bottomV;
    this.lookMoreTv = lookMoreTv;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultMessage = resultMessage;
    this.resultTips = resultTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root passed to bind is this layout's LinearLayout;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_result_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultNoDataBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the error after the block names the
    // right view. For example, if bottomV and lookMoreTv are found but result_image is not, the
    // message names result_image.
    missingId: {
      id = R.id.bottomV;
      // bottomV is kept as a plain View, so any view type with this id satisfies the lookup.
      View bottomV = rootView.findViewById(id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.lookMoreTv;
      TextView lookMoreTv = rootView.findViewById(id);
      if (lookMoreTv == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // resultLayout is the root cast to LinearLayout, not a child lookup, so it is never reported
      // as missing.
      LinearLayout resultLayout = (LinearLayout) rootView;

      id = R.id.result_message;
      TextView resultMessage = rootView.findViewById(id);
      if (resultMessage == null) {
        break missingId;
      }

      id = R.id.result_tips;
      TextView resultTips = rootView.findViewById(id);
      if (resultTips == null) {
        break missingId;
      }

      return new LayoutResultNoDataBinding((LinearLayout) rootView, bottomV, lookMoreTv,
          resultImage, resultLayout, resultMessage, resultTips);
    }
    // Only a failed lookup reaches here. Because the lookups run in a fixed order, at most one
    // missing id is reported even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
