/*
 * Holds typed references to the views of the dialog_show_seek_session layout: a LinearLayout root
 * with an ImageView, a TextView and a RecyclerView. Callers either call inflate, which builds the
 * layout and passes its root to bind, or pass an existing root straight to bind. bind looks up
 * each child by id and returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

import com.weltavan.niumowang.show.R;

public final class DialogShowSeekSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView rvShowTime;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private DialogShowSeekSessionBinding(@NonNull LinearLayout root, @NonNull ImageView closeBtn,
      @NonNull TextView confirm, @NonNull RecyclerView rvShowTime) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.confirm = confirm;
    this.rvShowTime = rvShowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShowSeekSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowSeekSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view below only on request, so the value
    // returned here is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.dialog_show_seek_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowSeekSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order close_btn, confirm, rv_show_time, so if both confirm and
    // rv_show_time are absent the error names confirm.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.rv_show_time;
      RecyclerView rvShowTime = rootView.findViewById(id);
      if (rvShowTime == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogShowSeekSessionBinding((LinearLayout) rootView, closeBtn, confirm,
          rvShowTime);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
