/*
 * Binds the other_view_big_image_activity layout, a RelativeLayout root holding a save TextView, a
 * HackyViewPager and a second TextView, to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the three children in order and
 * fails on the first absent one. The binding keeps no other state, and every field is set once in
 * the private constructor.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.viewbigimage.HackyViewPager;

public final class OtherViewBigImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final HackyViewPager veryImageViewpager;

  @NonNull
  public final TextView veryImageViewpagerText;

  private OtherViewBigImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView saveBtn, @NonNull HackyViewPager veryImageViewpager,
      @NonNull TextView veryImageViewpagerText) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.veryImageViewpager = veryImageViewpager;
    this.veryImageViewpagerText = veryImageViewpagerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherViewBigImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherViewBigImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root even though the root is not attached
    // here; attachment is done only by the addView call below.
    View root = inflater.inflate(R.layout.other_view_big_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherViewBigImageActivityBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    missingId: {
      id = R.id.saveBtn;
      TextView saveBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast to HackyViewPager needs the view with this id to be that class. A view of another
      // type under the same id fails with a ClassCastException, not the missing-view message.
      id = R.id.veryImageViewpager;
      HackyViewPager veryImageViewpager =
          (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (veryImageViewpager == null) {
        break missingId;
      }

      id = R.id.veryImageViewpagerText;
      TextView veryImageViewpagerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (veryImageViewpagerText == null) {
        break missingId;
      }

      return new OtherViewBigImageActivityBinding((RelativeLayout) rootView, saveBtn,
          veryImageViewpager, veryImageViewpagerText);
    }
    // getResourceName turns the saved numeric id into the package:type/entry resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
