/*
 * Wraps the show_number_choice_view layout, a FrameLayout root holding one RecyclerView, so
 * callers get choiceRv already typed. inflate builds the layout and delegates to bind. bind finds
 * choiceRv below the root and stores both views, or throws a NullPointerException carrying the
 * id's resource name when choiceRv is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowNumberChoiceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView choiceRv;

  private ShowNumberChoiceViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView choiceRv) {
    this.rootView = rootView;
    this.choiceRv = choiceRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowNumberChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params, so size attributes on the root element wait
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowNumberChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout itself. attachToParent set
    // to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.show_number_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowNumberChoiceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choiceRv;
      RecyclerView choiceRv = ViewBindings.findChildViewById(rootView, id);
      if (choiceRv == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of any type other than FrameLayout throws
      // ClassCastException here.
      return new ShowNumberChoiceViewBinding((FrameLayout) rootView, choiceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
