/*
 * Binds the views of a layout rooted at a ScrollView: an ExpandableFlexboxLayout, an
 * AdjuestViewGroup, two LinearLayouts, three TextViews and an ImageView. inflate inflates the
 * layout resource, attaches the result to a parent only when asked, and passes the root to bind.
 * bind may also be called on a tree inflated elsewhere. Each child is found by ID in a fixed
 * order, and the binding is built only when all eight are present; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.ExpandableFlexboxLayout;

public final class SearchFragmentSearchRecordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExpandableFlexboxLayout historyAdjuestVG;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView historySearchTv;

  @NonNull
  public final LinearLayout historyTitleLayout;

  @NonNull
  public final AdjuestViewGroup hotKeywordAVG;

  @NonNull
  public final TextView hotRecordTv;

  @NonNull
  public final ImageView removeHistoryBtn;

  @NonNull
  public final TextView tvSearchHotActivity;

  private SearchFragmentSearchRecordBinding(@NonNull ScrollView rootView,
      @NonNull ExpandableFlexboxLayout historyAdjuestVG, @NonNull LinearLayout historyLayout,
      @NonNull TextView historySearchTv, @NonNull LinearLayout historyTitleLayout,
      @NonNull AdjuestViewGroup hotKeywordAVG, @NonNull TextView hotRecordTv,
      @NonNull ImageView removeHistoryBtn, @NonNull TextView tvSearchHotActivity) {
    this.rootView = rootView;
    this.historyAdjuestVG = historyAdjuestVG;
    this.historyLayout = historyLayout;
    this.historySearchTv = historySearchTv;
    this.historyTitleLayout = historyTitleLayout;
    this.hotKeywordAVG = hotKeywordAVG;
    this.hotRecordTv = hotRecordTv;
    this.removeHistoryBtn = removeHistoryBtn;
    this.tvSearchHotActivity = tvSearchHotActivity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so the same bind path runs whether or not a parent is
    // used. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_fragment_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // Lookup order decides which ID is reported when several views are absent. If both hotRecordTv
    // and removeHistoryBtn are missing, id stops at R.id.hotRecordTv, because the break happens
    // there.
    missingId: {
      id = R.id.historyAdjuestVG;
      // findViewById is generic over its return type, so an ID that matches a view of another
      // class fails with ClassCastException rather than the missing-ID message.
      ExpandableFlexboxLayout historyAdjuestVG = rootView.findViewById(id);
      if (historyAdjuestVG == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historySearchTv;
      TextView historySearchTv = rootView.findViewById(id);
      if (historySearchTv == null) {
        break missingId;
      }

      id = R.id.historyTitleLayout;
      LinearLayout historyTitleLayout = rootView.findViewById(id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.hotKeywordAVG;
      AdjuestViewGroup hotKeywordAVG = rootView.findViewById(id);
      if (hotKeywordAVG == null) {
        break missingId;
      }

      id = R.id.hotRecordTv;
      TextView hotRecordTv = rootView.findViewById(id);
      if (hotRecordTv == null) {
        break missingId;
      }

      id = R.id.removeHistoryBtn;
      ImageView removeHistoryBtn = rootView.findViewById(id);
      if (removeHistoryBtn == null) {
        break missingId;
      }

      id = R.id.tv_search_hot_activity;
      TextView tvSearchHotActivity = rootView.findViewById(id);
      if (tvSearchHotActivity == null) {
        break missingId;
      }

      // Because the root is cast last, a wrong root type shows up only after every child has been
      // found.
      return new SearchFragmentSearchRecordBinding((ScrollView) rootView, historyAdjuestVG,
          historyLayout, historySearchTv, historyTitleLayout, hotKeywordAVG, hotRecordTv,
          removeHistoryBtn, tvSearchHotActivity);
    }
    // The resource name replaces the raw integer, so the message identifies the view by its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
