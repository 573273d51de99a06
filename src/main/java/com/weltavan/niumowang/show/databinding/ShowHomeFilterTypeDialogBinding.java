/*
 * Binds a type-choice dialog body: a LinearLayout root with a title, a close icon, a RecyclerView
 * of types, and cancel and confirm texts. inflate creates the layout and passes the root to bind,
 * which resolves five children by id in the order cancelBt, closeIcon, confirmBt, rvType,
 * titleText. On the first miss bind stops and throws a NullPointerException carrying that view's
 * resource name; otherwise each field is set once through the private constructor.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowHomeFilterTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView titleText;

  private ShowHomeFilterTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBt, @NonNull ImageView closeIcon, @NonNull TextView confirmBt,
      @NonNull RecyclerView rvType, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.closeIcon = closeIcon;
    this.confirmBt = confirmBt;
    this.rvType = rvType;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHomeFilterTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHomeFilterTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.show_home_filter_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHomeFilterTypeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If cancelBt is present but closeIcon is not, the break happens with id equal to
      // R.id.closeIcon, and that name is what the message reports.
      id = R.id.cancelBt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirmBt;
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ShowHomeFilterTypeDialogBinding((LinearLayout) rootView, cancelBt, closeIcon,
          confirmBt, rvType, titleText);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
