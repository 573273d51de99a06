/*
 * View binding for the soft-input dialog layout, holding its LinearLayout root and the required
 * feedbackEt field. Both inflate methods end in bind, which looks up the edit text and throws when
 * it is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class FragmentWindowSoftInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEt;

  private FragmentWindowSoftInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackEt) {
    this.rootView = rootView;
    this.feedbackEt = feedbackEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWindowSoftInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWindowSoftInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_window_soft_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWindowSoftInputDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.feedbackEt;
      EditText feedbackEt = rootView.findViewById(id);
      if (feedbackEt == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so binding any other root type fails with a
      // ClassCastException.
      return new FragmentWindowSoftInputDialogBinding((LinearLayout) rootView, feedbackEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
