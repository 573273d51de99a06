/*
 * Binds the show_activity_search layout to typed fields: a list, a search action label, a cancel
 * image, the text input, a delete-word button and two layouts. The inflate overloads inflate the
 * tree and call bind. bind finds six children by id in order, then takes the root itself as
 * searchRootView, and throws naming the first child it cannot find. bind works on any tree whose
 * root is a LinearLayout, however that tree was inflated.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView associateRecyclerView;

  @NonNull
  public final TextView searchAction;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageButton searchDeleteWordBtn;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Same object as rootView, not a separate child; bind assigns it from the root by cast.
   */
  @NonNull
  public final LinearLayout searchRootView;

  /**
   * Private, reached only through bind once every child lookup has succeeded.
   */
  private ShowActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView associateRecyclerView, @NonNull TextView searchAction,
      @NonNull ImageView searchCancel, @NonNull EditText searchContent,
      @NonNull ImageButton searchDeleteWordBtn, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchRootView) {
    this.rootView = rootView;
    this.associateRecyclerView = associateRecyclerView;
    this.searchAction = searchAction;
    this.searchCancel = searchCancel;
    this.searchContent = searchContent;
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
  public static ShowActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent throws NullPointerException at addView, since
    // parent is used here without a check.
    View root = inflater.inflate(R.layout.show_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.associateRecyclerView;
      // A view found with this id but of another class fails with ClassCastException on assignment
      // rather than with the missing-view message.
      RecyclerView associateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (associateRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchAction;
      TextView searchAction = ViewBindings.findChildViewById(rootView, id);
      if (searchAction == null) {
        break missingId;
      }

      id = R.id.searchCancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.searchContent;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.searchDeleteWordBtn;
      ImageButton searchDeleteWordBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteWordBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The child lookups do not return the root itself, so it is taken by cast. A root of any
      // other type throws ClassCastException here, after all six lookups have passed.
      LinearLayout searchRootView = (LinearLayout) rootView;

      return new ShowActivitySearchBinding((LinearLayout) rootView, associateRecyclerView,
          searchAction, searchCancel, searchContent, searchDeleteWordBtn, searchLayout,
          searchRootView);
    }
    // Names only the first absent child: with searchContent and searchLayout both absent, id still
    // holds R.id.searchContent when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
