/*
 * Binds R.layout.show_fragment_search_record, whose root is a NestedScrollView with eleven
 * required children: two AppCompatImageViews, two ConstraintLayouts, three RecyclerViews and four
 * TextViews. inflate creates the tree and passes the root to bind. bind looks each child up by id
 * in declaration order and builds the holder only when all eleven are found, otherwise it throws a
 * NullPointerException naming the first missing id. Callers then use the final public fields and
 * getRoot directly, with no further lookups.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowFragmentSearchRecordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView searchHistoryDelete;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView searchHistoryRecycler;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final RecyclerView searchHotRecycler;

  @NonNull
  public final TextView searchHotText;

  @NonNull
  public final TextView searchHotTitle;

  @NonNull
  public final AppCompatImageView searchRecentDelete;

  @NonNull
  public final ConstraintLayout searchRecentLayout;

  @NonNull
  public final RecyclerView searchRecentRecycler;

  @NonNull
  public final TextView searchRecentTitle;

  /**
   * Private, so instances come only from bind after all eleven views have been found.
   */
  private ShowFragmentSearchRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView searchHistoryDelete,
      @NonNull ConstraintLayout searchHistoryLayout,
      @NonNull RecyclerView searchHistoryRecycler, @NonNull TextView searchHistoryTitle,
      @NonNull RecyclerView searchHotRecycler, @NonNull TextView searchHotText,
      @NonNull TextView searchHotTitle, @NonNull AppCompatImageView searchRecentDelete,
      @NonNull ConstraintLayout searchRecentLayout, @NonNull RecyclerView searchRecentRecycler,
      @NonNull TextView searchRecentTitle) {
    this.rootView = rootView;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.searchHistoryTitle = searchHistoryTitle;
    this.searchHotRecycler = searchHotRecycler;
    this.searchHotText = searchHotText;
    this.searchHotTitle = searchHotTitle;
    this.searchRecentDelete = searchRecentDelete;
    this.searchRecentLayout = searchRecentLayout;
    this.searchRecentRecycler = searchRecentRecycler;
    this.searchRecentTitle = searchRecentTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are taken from one, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; attaching happens below if
    // requested. In that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.show_fragment_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentSearchRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the failed lookup. For example, if
    // the first ten children are found and searchRecentTitle is not, id ends as
    // R.id.searchRecentTitle and that name appears in the exception.
    missingId: {
      id = R.id.searchHistoryDelete;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not an AppCompatImageView throws ClassCastException.
      AppCompatImageView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.searchHistoryLayout;
      ConstraintLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.searchHistoryRecycler;
      RecyclerView searchHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.searchHistoryTitle;
      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.searchHotRecycler;
      RecyclerView searchHotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchHotRecycler == null) {
        break missingId;
      }

      id = R.id.searchHotText;
      TextView searchHotText = ViewBindings.findChildViewById(rootView, id);
      if (searchHotText == null) {
        break missingId;
      }

      id = R.id.searchHotTitle;
      TextView searchHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHotTitle == null) {
        break missingId;
      }

      id = R.id.searchRecentDelete;
      AppCompatImageView searchRecentDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentDelete == null) {
        break missingId;
      }

      id = R.id.searchRecentLayout;
      ConstraintLayout searchRecentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentLayout == null) {
        break missingId;
      }

      id = R.id.searchRecentRecycler;
      RecyclerView searchRecentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentRecycler == null) {
        break missingId;
      }

      id = R.id.searchRecentTitle;
      TextView searchRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all eleven children are found; any other root
      // type throws ClassCastException.
      return new ShowFragmentSearchRecordBinding((NestedScrollView) rootView, searchHistoryDelete,
          searchHistoryLayout, searchHistoryRecycler, searchHistoryTitle, searchHotRecycler,
          searchHotText, searchHotTitle, searchRecentDelete, searchRecentLayout, searchRecentRecycler,
          searchRecentTitle);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
