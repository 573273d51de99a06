/*
 * Binds the show_detail_dialog_faq layout, a LinearLayout root holding four TextViews, to typed
 * fields. Callers inflate through either inflate overload or pass an existing root to bind. Every
 * path ends in bind, which looks up each view by ID and constructs the binding only when all four
 * are found. Each public field is therefore non-null once an instance exists.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailDialogFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqConfirm;

  @NonNull
  public final TextView faqContent;

  @NonNull
  public final TextView faqName;

  @NonNull
  public final TextView faqTitle;

  private ShowDetailDialogFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView faqConfirm,
      @NonNull TextView faqContent, @NonNull TextView faqName, @NonNull TextView faqTitle) {
    this.rootView = rootView;
    this.faqConfirm = faqConfirm;
    this.faqContent = faqContent;
    this.faqName = faqName;
    this.faqTitle = faqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailDialogFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root's layout_ attributes, since there are no parent
    // params to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailDialogFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_detail_dialog_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailDialogFaqBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if faqConfirm and
    // faqContent are found but faqName is not, id still holds R.id.faqName at the break. The
    // message then names faqName, and faqTitle is never searched.
    missingId: {
      id = R.id.faqConfirm;
      TextView faqConfirm = ViewBindings.findChildViewById(rootView, id);
      if (faqConfirm == null) {
        break missingId;
      }

      id = R.id.faqContent;
      TextView faqContent = ViewBindings.findChildViewById(rootView, id);
      if (faqContent == null) {
        break missingId;
      }

      id = R.id.faqName;
      TextView faqName = ViewBindings.findChildViewById(rootView, id);
      if (faqName == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      return new ShowDetailDialogFaqBinding((LinearLayout) rootView, faqConfirm, faqContent,
          faqName, faqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
