/*
 * View binding for the big-image viewer layout. Inflate creates the layout and bind looks up the
 * save button, the HackyViewPager and its caption text, keeping them as typed fields. The root is
 * cast to RelativeLayout, and binding fails with an exception naming the first missing child view.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.other.viewbigimage.HackyViewPager;

public final class ActivityViewBigImageBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final HackyViewPager veryImageViewpager;

  @NonNull
  public final TextView veryImageViewpagerText;

  private ActivityViewBigImageBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added afterwards only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBigImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before checking, so when a view is missing the labelled block is
    // left with id still naming that view.
    missingId: {
      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager;
      HackyViewPager veryImageViewpager = rootView.findViewById(id);
      if (veryImageViewpager == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager_text;
      TextView veryImageViewpagerText = rootView.findViewById(id);
      if (veryImageViewpagerText == null) {
        break missingId;
      }

      return new ActivityViewBigImageBinding((RelativeLayout) rootView, saveBtn, veryImageViewpager,
          veryImageViewpagerText);
    }
    // For example, if the pager is absent, id holds R.id.very_image_viewpager and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
