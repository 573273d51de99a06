/*
 * Holds typed references to the views of other_activity_add_audience, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout, optionally add it to a parent, and
 * pass the root to bind. bind looks up six required IDs in fixed order and builds the instance
 * only when all are found.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.other.R;

public final class OtherActivityAddAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aaIdNoEt;

  @NonNull
  public final LinearLayout aaIdTypeLayout;

  @NonNull
  public final TextView aaIdTypeTv;

  @NonNull
  public final EditText aaNameEt;

  @NonNull
  public final EditText aaPhone;

  @NonNull
  public final TextView aaSaveTv;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private OtherActivityAddAudienceBinding(@NonNull LinearLayout rootView, @NonNull EditText aaIdNoEt,
      @NonNull LinearLayout aaIdTypeLayout, @NonNull TextView aaIdTypeTv,
      @NonNull EditText aaNameEt, @NonNull EditText aaPhone, @NonNull TextView aaSaveTv) {
    this.rootView = rootView;
    this.aaIdNoEt = aaIdNoEt;
    this.aaIdTypeLayout = aaIdTypeLayout;
    this.aaIdTypeTv = aaIdTypeTv;
    this.aaNameEt = aaNameEt;
    this.aaPhone = aaPhone;
    this.aaSaveTv = aaSaveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityAddAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityAddAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.other_activity_add_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityAddAudienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored in id before its null check, so a break leaves id naming the first absent
    // view. For example, if aaIdNoEt is found but aaIdTypeLayout is not, the message names
    // aaIdTypeLayout.
    missingId: {
      id = R.id.aaIdNoEt;
      EditText aaIdNoEt = ((EditText) rootView.findViewById(id));
      if (aaIdNoEt == null) {
        break missingId;
      }

      id = R.id.aaIdTypeLayout;
      LinearLayout aaIdTypeLayout = ((LinearLayout) rootView.findViewById(id));
      if (aaIdTypeLayout == null) {
        break missingId;
      }

      id = R.id.aaIdTypeTv;
      TextView aaIdTypeTv = ((TextView) rootView.findViewById(id));
      if (aaIdTypeTv == null) {
        break missingId;
      }

      id = R.id.aaNameEt;
      EditText aaNameEt = ((EditText) rootView.findViewById(id));
      if (aaNameEt == null) {
        break missingId;
      }

      id = R.id.aaPhone;
      EditText aaPhone = ((EditText) rootView.findViewById(id));
      if (aaPhone == null) {
        break missingId;
      }

      id = R.id.aaSaveTv;
      TextView aaSaveTv = ((TextView) rootView.findViewById(id));
      if (aaSaveTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OtherActivityAddAudienceBinding((LinearLayout) rootView, aaIdNoEt, aaIdTypeLayout,
          aaIdTypeTv, aaNameEt, aaPhone, aaSaveTv);
    }
    // Reached only through a break; the missing ID's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
