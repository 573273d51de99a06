/*
 * Binds show_item_show_session_selector_seat. bind finds three TextViews by id and reuses the root
 * itself as sssLayout, then the private constructor stores all four in final public fields. The
 * inflate overloads only build the view tree and hand it to bind, so every instance has all four
 * views present.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowItemShowSessionSelectorSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView issmLeftTag;

  @NonNull
  public final TextView sssContentText;

  @NonNull
  public final RelativeLayout sssLayout;

  @NonNull
  public final TextView sssPriceNum;

  private ShowItemShowSessionSelectorSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView issmLeftTag, @NonNull TextView sssContentText,
      @NonNull RelativeLayout sssLayout, @NonNull TextView sssPriceNum) {
    this.rootView = rootView;
    this.issmLeftTag = issmLeftTag;
    this.sssContentText = sssContentText;
    this.sssLayout = sssLayout;
    this.sssPriceNum = sssPriceNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowItemShowSessionSelectorSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowItemShowSessionSelectorSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.show_item_show_session_selector_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowItemShowSessionSelectorSeatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.issmLeftTag;
      TextView issmLeftTag = rootView.findViewById(id);
      if (issmLeftTag == null) {
        break missingId;
      }

      id = R.id.sssContentText;
      TextView sssContentText = rootView.findViewById(id);
      if (sssContentText == null) {
        break missingId;
      }

      // sssLayout is not looked up: it is the root view, so sssLayout and getRoot() return the
      // same object. A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout sssLayout = (RelativeLayout) rootView;

      id = R.id.sssPriceNum;
      TextView sssPriceNum = rootView.findViewById(id);
      if (sssPriceNum == null) {
        break missingId;
      }

      return new ShowItemShowSessionSelectorSeatBinding((RelativeLayout) rootView, issmLeftTag,
          sssContentText, sssLayout, sssPriceNum);
    }
    // Reached only through a break. getResourceName turns the numeric id that failed into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
