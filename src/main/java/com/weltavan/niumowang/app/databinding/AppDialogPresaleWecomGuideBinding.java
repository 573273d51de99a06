/*
 * View binding for the pre-sale guide dialog layout. inflate builds the view tree, bind finds
 * seven required child views by ID, and the private constructor stores them with the root in final
 * fields. bind checks the IDs one at a time inside a labeled block. The first missing view breaks
 * out, and its ID is turned into a resource name for a NullPointerException message. Callers
 * therefore get either a binding with every field set or an exception.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class AppDialogPresaleWecomGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView appPresaleWecomBenefitList;

  @NonNull
  public final ImageView appPresaleWecomClose;

  @NonNull
  public final TextView appPresaleWecomConfirm;

  @NonNull
  public final FrameLayout appPresaleWecomContainer;

  @NonNull
  public final TextView appPresaleWecomHighlightTitle;

  @NonNull
  public final TextView appPresaleWecomSectionTitle;

  @NonNull
  public final TextView appPresaleWecomTopTitle;

  private AppDialogPresaleWecomGuideBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView appPresaleWecomBenefitList, @NonNull ImageView appPresaleWecomClose,
      @NonNull TextView appPresaleWecomConfirm, @NonNull FrameLayout appPresaleWecomContainer,
      @NonNull TextView appPresaleWecomHighlightTitle, @NonNull TextView appPresaleWecomSectionTitle,
      @NonNull TextView appPresaleWecomTopTitle) {
    this.rootView = rootView;
    this.appPresaleWecomBenefitList = appPresaleWecomBenefitList;
    this.appPresaleWecomClose = appPresaleWecomClose;
    this.appPresaleWecomConfirm = appPresaleWecomConfirm;
    this.appPresaleWecomContainer = appPresaleWecomContainer;
    this.appPresaleWecomHighlightTitle = appPresaleWecomHighlightTitle;
    this.appPresaleWecomSectionTitle = appPresaleWecomSectionTitle;
    this.appPresaleWecomTopTitle = appPresaleWecomTopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogPresaleWecomGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root stays detached; with no container, the
    // inflater cannot build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogPresaleWecomGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root by hand. The root gets the
    // parent's layout params, and this method still returns the binding for the root, not the
    // parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_dialog_presale_wecom_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogPresaleWecomGuideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that failed the lookup.
    int id;
    // Each lookup assigns id before searching, so exiting the block early always leaves id naming
    // the first missing view in this order.
    missingId: {
      id = R.id.appPresaleWecomBenefitList;
      RecyclerView appPresaleWecomBenefitList = ViewBindings.findChildViewById(rootView, id);
      if (appPresaleWecomBenefitList == null) {
        break missingId;
      }

      id = R.id.appPresaleWecomClose;
      ImageView appPresaleWecomClose = ViewBindings.findChildViewById(rootView, id);
      if (appPresaleWecomClose == null) {
        break missingId;
      }

      id = R.id.appPresaleWecomConfirm;
      TextView appPresaleWecomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (appPresaleWecomConfirm == null) {
        break missingId;
      }

      id = R.id.appPresaleWecomContainer;
      FrameLayout appPresaleWecomContainer = ViewBindings.findChildViewById(rootView, id);
      if (appPresaleWecomContainer == null) {
        break missingId;
      }

      id = R.id.appPresaleWecomHighlightTitle;
      TextView appPresaleWecomHighlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPresaleWecomHighlightTitle == null) {
        break missingId;
      }

      id = R.id.appPresaleWecomSectionTitle;
      TextView appPresaleWecomSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPresaleWecomSectionTitle == null) {
        break missingId;
      }

      id = R.id.appPresaleWecomTopTitle;
      TextView appPresaleWecomTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPresaleWecomTopTitle == null) {
        break missingId;
      }

      // Casts the given view to FrameLayout; a root of any other type makes bind throw
      // ClassCastException.
      return new AppDialogPresaleWecomGuideBinding((FrameLayout) rootView,
          appPresaleWecomBenefitList, appPresaleWecomClose, appPresaleWecomConfirm,
          appPresaleWecomContainer, appPresaleWecomHighlightTitle, appPresaleWecomSectionTitle,
          appPresaleWecomTopTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
