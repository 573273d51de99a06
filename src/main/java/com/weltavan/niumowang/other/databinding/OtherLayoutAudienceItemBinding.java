/*
 * Gives typed access to the nine views of one row layout whose root is a LinearLayout. The inflate
 * overloads create the view tree, and bind then resolves every required child by ID. Either all
 * views are found and wrapped in a new instance, or bind throws an exception that names the first
 * ID it could not find. The constructor is private and runs only after all lookups succeed, so no
 * field of an instance is ever null.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.other.R;

public final class OtherLayoutAudienceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiDelete;

  @NonNull
  public final TextView aiIdNo;

  @NonNull
  public final TextView aiIdType;

  @NonNull
  public final TextView aiName;

  @NonNull
  public final TextView aiPhoneHint;

  @NonNull
  public final LinearLayout aiPhoneLayout;

  @NonNull
  public final TextView aiPhoneNo;

  @NonNull
  public final TextView aiPhoneType;

  @NonNull
  public final ImageView audienceSelectIv;

  /**
   * Only bind calls this, with views that have already been checked to be non-null.
   */
  private OtherLayoutAudienceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aiDelete,
      @NonNull TextView aiIdNo, @NonNull TextView aiIdType, @NonNull TextView aiName,
      @NonNull TextView aiPhoneHint, @NonNull LinearLayout aiPhoneLayout,
      @NonNull TextView aiPhoneNo, @NonNull TextView aiPhoneType,
      @NonNull ImageView audienceSelectIv) {
    this.rootView = rootView;
    this.aiDelete = aiDelete;
    this.aiIdNo = aiIdNo;
    this.aiIdType = aiIdType;
    this.aiName = aiName;
    this.aiPhoneHint = aiPhoneHint;
    this.aiPhoneLayout = aiPhoneLayout;
    this.aiPhoneNo = aiPhoneNo;
    this.aiPhoneType = aiPhoneType;
    this.audienceSelectIv = audienceSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLayoutAudienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLayoutAudienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params, and attaching is left off so that
    // the inflated root itself is returned. If attachToParent is true, parent must not be null
    // because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.other_layout_audience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLayoutAudienceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup its ID is written to id, so breaking out leaves the failing ID there for
    // the error message. Lookups run in this fixed order; with two views missing, only the earlier
    // one is reported.
    missingId: {
      id = R.id.aiDelete;
      TextView aiDelete = rootView.findViewById(id);
      if (aiDelete == null) {
        break missingId;
      }

      id = R.id.aiIdNo;
      TextView aiIdNo = rootView.findViewById(id);
      if (aiIdNo == null) {
        break missingId;
      }

      id = R.id.aiIdType;
      TextView aiIdType = rootView.findViewById(id);
      if (aiIdType == null) {
        break missingId;
      }

      id = R.id.aiName;
      TextView aiName = rootView.findViewById(id);
      if (aiName == null) {
        break missingId;
      }

      id = R.id.aiPhoneHint;
      TextView aiPhoneHint = rootView.findViewById(id);
      if (aiPhoneHint == null) {
        break missingId;
      }

      // The result of the lookup is assigned to a LinearLayout, so a view with this ID of some
      // other class fails with a ClassCastException rather than returning null.
      id = R.id.aiPhoneLayout;
      LinearLayout aiPhoneLayout = rootView.findViewById(id);
      if (aiPhoneLayout == null) {
        break missingId;
      }

      id = R.id.aiPhoneNo;
      TextView aiPhoneNo = rootView.findViewById(id);
      if (aiPhoneNo == null) {
        break missingId;
      }

      id = R.id.aiPhoneType;
      TextView aiPhoneType = rootView.findViewById(id);
      if (aiPhoneType == null) {
        break missingId;
      }

      id = R.id.audienceSelectIv;
      ImageView audienceSelectIv = rootView.findViewById(id);
      if (audienceSelectIv == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a LinearLayout.
      return new OtherLayoutAudienceItemBinding((LinearLayout) rootView, aiDelete, aiIdNo, aiIdType,
          aiName, aiPhoneHint, aiPhoneLayout, aiPhoneNo, aiPhoneType, audienceSelectIv);
    }
    // The ID is turned into its full resource name so that the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
