/*
 * Binds the activity_main_visitor layout: a LinearLayout root with a title view, a bottom
 * indicator view and a RecyclerView, each kept in a final public field. Both inflate methods route
 * through bind, which can also wrap a view inflated elsewhere. Every field is found by id among
 * the root's descendants; if any is missing, bind throws instead of returning a partial binding.
 */
package com.weltavan.niumowang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.main.view.MainBottomIndicatorView;

public final class ActivityMainVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final MainBottomIndicatorView visitorBottomView;

  @NonNull
  public final RecyclerView visitorRecycler;

  private ActivityMainVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull MFTitleView titleView, @NonNull MainBottomIndicatorView visitorBottomView,
      @NonNull RecyclerView visitorRecycler) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.visitorBottomView = visitorBottomView;
    this.visitorRecycler = visitorRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation ignores the layout_ attributes on the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to generate layout params; attaching by hand below keeps the returned
    // view the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_main_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVisitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.visitorBottomView;
      MainBottomIndicatorView visitorBottomView = ViewBindings.findChildViewById(rootView, id);
      if (visitorBottomView == null) {
        break missingId;
      }

      id = R.id.visitorRecycler;
      RecyclerView visitorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (visitorRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityMainVisitorBinding((LinearLayout) rootView, titleView, visitorBottomView,
          visitorRecycler);
    }
    // Reports only the first missing view in check order, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
