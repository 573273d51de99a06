/*
 * Holds typed references to the guide page layout: its FrameLayout root, the close text, the page
 * indicator and the ViewPager. inflate creates the layout and hands it to bind, which finds the
 * three children by ID. bind throws a NullPointerException naming the first one not found, so a
 * returned binding has every field non-null.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.android.libview.NMWPagedirector;
import com.weltavan.niumowang.home.R;

public final class GuideActivityGuidePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityGuidePage;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final NMWPagedirector guidePagedirector;

  @NonNull
  public final ViewPager viewpager;

  private GuideActivityGuidePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityGuidePage, @NonNull TextView closeTv,
      @NonNull NMWPagedirector guidePagedirector, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityGuidePage = activityGuidePage;
    this.closeTv = closeTv;
    this.guidePagedirector = guidePagedirector;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is attached by addView when
    // requested, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.guide_activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityGuidePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is exposed as activityGuidePage, so it needs no lookup or null check.
      FrameLayout activityGuidePage = (FrameLayout) rootView;

      // id is updated before every lookup; after a break it still holds the ID of the view that
      // was not found, which the exception turns into a resource name.
      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.guide_pagedirector;
      NMWPagedirector guidePagedirector = ViewBindings.findChildViewById(rootView, id);
      if (guidePagedirector == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and activityGuidePage refer to the same FrameLayout instance.
      return new GuideActivityGuidePageBinding((FrameLayout) rootView, activityGuidePage, closeTv,
          guidePagedirector, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
