/*
 * Holds typed references to three child views of the activity_publish_comment layout: a
 * ScrollView, a TextView and an MFTitleView. inflate builds the layout unattached, adds it to
 * parent only on request, and passes the root to bind. bind finds each view by id and throws a
 * NullPointerException naming the first one missing. The root must be a LinearLayout.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.show.R;

@SuppressWarnings("unused")
public final class ActivityPublishCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView titlePublish;

  @NonNull
  public final MFTitleView titleView;

  private ActivityPublishCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView scrollview, @NonNull TextView titlePublish,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.titlePublish = titlePublish;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_comment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Checked in the order scrollview, titlePublish, titleView, so when several are missing the
      // message names the earliest.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }
      id = R.id.titlePublish;
      TextView titlePublish = ViewBindings.findChildViewById(rootView, id);
      if (titlePublish == null) {
        break missingId;
      }
      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Casting fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPublishCommentBinding((LinearLayout) rootView, scrollview, titlePublish,
          titleView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
