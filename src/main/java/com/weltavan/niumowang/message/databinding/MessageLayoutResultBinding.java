/*
 * Binds the message_layout_result layout to typed references. inflate builds the view tree, and
 * bind then looks up the image and text children by ID and wraps them, with the LinearLayout root,
 * in an immutable holder. Both inflate overloads end in bind, so a layout that lacks a required
 * child fails at creation with an exception naming the missing ID.
 */
package com.weltavan.niumowang.message.databinding;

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

import com.weltavan.niumowang.message.R;

public final class MessageLayoutResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultMessage;

  private MessageLayoutResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultImage,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching happens separately below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.message_layout_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutResultBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null jumps past the return. For example, if
    // result_image is found and result_message is absent, id is left as R.id.result_message and
    // the message names that resource.
    missingId: {
      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_message;
      TextView resultMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultMessage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, the type getRoot returns; any other root type
      // throws ClassCastException here.
      return new MessageLayoutResultBinding((LinearLayout) rootView, resultImage, resultMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
