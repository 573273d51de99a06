/*
 * Gathers the views of a layout rooted at a LinearLayout: a TextView, two ImageButtons, an
 * EditText, a RecyclerView and two nested LinearLayouts, plus the root again as searchRootView.
 * inflate inflates the layout resource and hands the root to bind, which can also be used directly
 * on a tree that is already inflated. bind resolves seven children by ID and fails with the first
 * missing ID. Only after that does it cast the root.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class SearchActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBack;

  @NonNull
  public final ImageButton actionSearch;

  @NonNull
  public final RecyclerView associateRecyclerView;

  @NonNull
  public final LinearLayout mainTopLayout;

  @NonNull
  public final EditText seachContent;

  @NonNull
  public final ImageButton searchDeleteWordBtn;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchRootView;

  /**
   * bind passes the same object as both rootView and searchRootView.
   */
  private SearchActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBack,
      @NonNull ImageButton actionSearch, @NonNull RecyclerView associateRecyclerView,
      @NonNull LinearLayout mainTopLayout, @NonNull EditText seachContent,
      @NonNull ImageButton searchDeleteWordBtn, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchRootView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSearch = actionSearch;
    this.associateRecyclerView = associateRecyclerView;
    this.mainTopLayout = mainTopLayout;
    this.seachContent = seachContent;
    this.searchDeleteWordBtn = searchDeleteWordBtn;
    this.searchLayout = searchLayout;
    this.searchRootView = searchRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it produce layout params without adding the
    // view. addView below does the attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // There are seven lookups, and each one searches the whole tree under rootView. The first that
    // returns null breaks out with id set to that lookup's ID.
    missingId: {
      id = R.id.action_back;
      TextView actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_search;
      ImageButton actionSearch = rootView.findViewById(id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.associate_recyclerView;
      RecyclerView associateRecyclerView = rootView.findViewById(id);
      if (associateRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_top_layout;
      LinearLayout mainTopLayout = rootView.findViewById(id);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.seach_content;
      EditText seachContent = rootView.findViewById(id);
      if (seachContent == null) {
        break missingId;
      }

      id = R.id.search_delete_word_btn;
      ImageButton searchDeleteWordBtn = rootView.findViewById(id);
      if (searchDeleteWordBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // This field needs no lookup because the root itself is used. A root that is not a
      // LinearLayout throws ClassCastException here, after all seven children have been found.
      LinearLayout searchRootView = (LinearLayout) rootView;

      return new SearchActivitySearchBinding((LinearLayout) rootView, actionBack, actionSearch,
          associateRecyclerView, mainTopLayout, seachContent, searchDeleteWordBtn, searchLayout,
          searchRootView);
    }
    // For example, if searchLayout is the only absent view, the six earlier lookups succeed, id is
    // R.id.searchLayout, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
