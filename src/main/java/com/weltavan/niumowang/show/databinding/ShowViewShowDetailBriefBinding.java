/*
 * Gives typed access to the views of the show_view_show_detail_brief layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up six child views by id and hands
 * them all to the private constructor, or throws naming the first one it could not find. Each view
 * reference is final and set once, so a binding never points at a different view after creation.
 * Callers read the views through the public fields and the root through getRoot.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.NestedScrollWebView;

public final class ShowViewShowDetailBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sdbContentLayout;

  @NonNull
  public final ImageView sdbMoreImg;

  @NonNull
  public final LinearLayout sdbMoreLayout;

  @NonNull
  public final TextView sdbMoreText;

  @NonNull
  public final TextView sdbTitle;

  @NonNull
  public final NestedScrollWebView sdbWebView;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so each field
   * holds a real view for the object's whole life.
   */
  private ShowViewShowDetailBriefBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sdbContentLayout, @NonNull ImageView sdbMoreImg,
      @NonNull LinearLayout sdbMoreLayout, @NonNull TextView sdbMoreText,
      @NonNull TextView sdbTitle, @NonNull NestedScrollWebView sdbWebView) {
    this.rootView = rootView;
    this.sdbContentLayout = sdbContentLayout;
    this.sdbMoreImg = sdbMoreImg;
    this.sdbMoreLayout = sdbMoreLayout;
    this.sdbMoreText = sdbMoreText;
    this.sdbTitle = sdbTitle;
    this.sdbWebView = sdbWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params
   * derived from a parent.
   */
  @NonNull
  public static ShowViewShowDetailBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned View is the layout's own root rather than the
   * parent, while parent still shapes its layout params; attachToParent true needs a non-null
   * parent because addView is then called on it.
   */
  @NonNull
  public static ShowViewShowDetailBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_view_show_detail_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first absent one: if both sdbMoreImg and
   * sdbTitle are absent, only sdbMoreImg is reported because it is checked earlier.
   */
  @NonNull
  public static ShowViewShowDetailBriefBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.sdbContentLayout;
      RelativeLayout sdbContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdbContentLayout == null) {
        break missingId;
      }

      id = R.id.sdbMoreImg;
      ImageView sdbMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (sdbMoreImg == null) {
        break missingId;
      }

      id = R.id.sdbMoreLayout;
      LinearLayout sdbMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdbMoreLayout == null) {
        break missingId;
      }

      id = R.id.sdbMoreText;
      TextView sdbMoreText = ViewBindings.findChildViewById(rootView, id);
      if (sdbMoreText == null) {
        break missingId;
      }

      id = R.id.sdbTitle;
      TextView sdbTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdbTitle == null) {
        break missingId;
      }

      id = R.id.sdbWebView;
      NestedScrollWebView sdbWebView = ViewBindings.findChildViewById(rootView, id);
      if (sdbWebView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast also requires the layout's root
      // element to be a LinearLayout, or a ClassCastException is thrown here.
      return new ShowViewShowDetailBriefBinding((LinearLayout) rootView, sdbContentLayout,
          sdbMoreImg, sdbMoreLayout, sdbMoreText, sdbTitle, sdbWebView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
