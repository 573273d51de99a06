/*
 * Binds the transfer_dialog_custom layout, exposing its LinearLayout root and six children: four
 * TextViews, a FrameLayout and a plain View. Inflation always passes through bind, whether it
 * starts from one of the inflate overloads or from an existing view. bind searches for each child
 * by id in the order the fields are declared. It reports the first absent id through a
 * NullPointerException carrying that id's resource name, and otherwise constructs the binding.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferDialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customCancelBtn;

  @NonNull
  public final TextView customConfirmBtn;

  @NonNull
  public final TextView customContentTv;

  @NonNull
  public final FrameLayout customDialogLayout;

  @NonNull
  public final TextView customTitleTv;

  /**
   * Typed only as View, so no widget-specific calls are available on it without a cast. The name
   * is kept exactly as the id cutom_btn_verticalLine gives it.
   */
  @NonNull
  public final View cutomBtnVerticalLine;

  private TransferDialogCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customCancelBtn, @NonNull TextView customConfirmBtn,
      @NonNull TextView customContentTv, @NonNull FrameLayout customDialogLayout,
      @NonNull TextView customTitleTv, @NonNull View cutomBtnVerticalLine) {
    this.rootView = rootView;
    this.customCancelBtn = customCancelBtn;
    this.customConfirmBtn = customConfirmBtn;
    this.customContentTv = customContentTv;
    this.customDialogLayout = customDialogLayout;
    this.customTitleTv = customTitleTv;
    this.cutomBtnVerticalLine = cutomBtnVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind always works on the inflated root itself.
    // Attaching is done only by the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDialogCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits either through the return or through a break. After a break, id names the
    // child that was just searched for and not found. For example, if the cancel, confirm and
    // content views exist but custom_dialog_layout does not, the message names
    // custom_dialog_layout and the title and line lookups are skipped.
    missingId: {
      id = R.id.custom_cancel_btn;
      TextView customCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (customCancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_confirm_btn;
      TextView customConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (customConfirmBtn == null) {
        break missingId;
      }

      id = R.id.custom_content_tv;
      TextView customContentTv = ViewBindings.findChildViewById(rootView, id);
      if (customContentTv == null) {
        break missingId;
      }

      id = R.id.custom_dialog_layout;
      // Found as a FrameLayout. A view of another class under this id fails with a
      // ClassCastException at this assignment instead of reaching the missing-id path.
      FrameLayout customDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialogLayout == null) {
        break missingId;
      }

      id = R.id.custom_title_tv;
      TextView customTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (customTitleTv == null) {
        break missingId;
      }

      id = R.id.cutom_btn_verticalLine;
      View cutomBtnVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (cutomBtnVerticalLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type fails here even when all six
      // children were found.
      return new TransferDialogCustomBinding((LinearLayout) rootView, customCancelBtn,
          customConfirmBtn, customContentTv, customDialogLayout, customTitleTv,
          cutomBtnVerticalLine);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so the error names
    // the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
