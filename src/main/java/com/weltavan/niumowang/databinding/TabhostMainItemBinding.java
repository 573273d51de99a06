/*
 * Binds the tabhost_main_item layout, a LinearLayout root holding two TextViews, an ImageView and
 * a plain View, exposed as final public fields. inflate builds the view tree and passes it to
 * bind, and bind can also wrap an existing tree. Lookups run in the order the fields are declared,
 * each by resource id among the root's descendants, and the binding is built only when all four
 * are found.
 */
package com.weltavan.niumowang.databinding;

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

import com.weltavan.niumowang.R;

public final class TabhostMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabCountText;

  @NonNull
  public final ImageView tabImg;

  /**
   * Typed only as View, so a widget of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View tabNotifyView;

  @NonNull
  public final TextView tabTxt;

  private TabhostMainItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCountText,
      @NonNull ImageView tabImg, @NonNull View tabNotifyView, @NonNull TextView tabTxt) {
    this.rootView = rootView;
    this.tabCountText = tabCountText;
    this.tabImg = tabImg;
    this.tabNotifyView = tabNotifyView;
    this.tabTxt = tabTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabhostMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabhostMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; returning the inflated root instead of the parent is
    // what bind needs.
    View root = inflater.inflate(R.layout.tabhost_main_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabhostMainItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tabCountText;
      TextView tabCountText = ViewBindings.findChildViewById(rootView, id);
      if (tabCountText == null) {
        break missingId;
      }

      id = R.id.tab_img;
      ImageView tabImg = ViewBindings.findChildViewById(rootView, id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.tab_notify_view;
      View tabNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (tabNotifyView == null) {
        break missingId;
      }

      id = R.id.tab_txt;
      TextView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      return new TabhostMainItemBinding((LinearLayout) rootView, tabCountText, tabImg,
          tabNotifyView, tabTxt);
    }
    // Reached only through break; id then holds the first id not found, for example tab_img when
    // tabCountText exists but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
