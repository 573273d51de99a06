/*
 * Holds typed references to the views of other_activity_audience: a title, a subtitle row, a
 * swipe-refresh list and a bottom bar with count and confirm texts. inflate builds the layout and
 * hands its root to bind. bind resolves seven required IDs in order and builds the instance only
 * if every one is present; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.other.R;

public final class OtherActivityAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aaBottomConfirm;

  @NonNull
  public final TextView aaBottomCount;

  @NonNull
  public final LinearLayout aaBottomLayout;

  @NonNull
  public final RecyclerView aaRecycler;

  @NonNull
  public final SwipeRefreshLayout aaRefreshLayout;

  @NonNull
  public final LinearLayout aaSubTitle;

  /**
   * The cast in bind requires the view with this ID to be an MFTitleView or a subclass.
   */
  @NonNull
  public final MFTitleView aaTitle;

  /**
   * Only bind calls this, so every field is non-null once the object exists.
   */
  private OtherActivityAudienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aaBottomConfirm, @NonNull TextView aaBottomCount,
      @NonNull LinearLayout aaBottomLayout, @NonNull RecyclerView aaRecycler,
      @NonNull SwipeRefreshLayout aaRefreshLayout, @NonNull LinearLayout aaSubTitle,
      @NonNull MFTitleView aaTitle) {
    this.rootView = rootView;
    this.aaBottomConfirm = aaBottomConfirm;
    this.aaBottomCount = aaBottomCount;
    this.aaBottomLayout = aaBottomLayout;
    this.aaRecycler = aaRecycler;
    this.aaRefreshLayout = aaRefreshLayout;
    this.aaSubTitle = aaSubTitle;
    this.aaTitle = aaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it size the root's layout params without adding the
    // view; addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.other_activity_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityAudienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it holds the failing ID. For example, if
    // the first four views exist but aaRefreshLayout does not, the message reports
    // aaRefreshLayout.
    missingId: {
      id = R.id.aaBottomConfirm;
      TextView aaBottomConfirm = ((TextView) rootView.findViewById(id));
      if (aaBottomConfirm == null) {
        break missingId;
      }

      id = R.id.aaBottomCount;
      TextView aaBottomCount = ((TextView) rootView.findViewById(id));
      if (aaBottomCount == null) {
        break missingId;
      }

      id = R.id.aaBottomLayout;
      LinearLayout aaBottomLayout = ((LinearLayout) rootView.findViewById(id));
      if (aaBottomLayout == null) {
        break missingId;
      }

      id = R.id.aaRecycler;
      RecyclerView aaRecycler = ((RecyclerView) rootView.findViewById(id));
      if (aaRecycler == null) {
        break missingId;
      }

      id = R.id.aaRefreshLayout;
      SwipeRefreshLayout aaRefreshLayout = ((SwipeRefreshLayout) rootView.findViewById(id));
      if (aaRefreshLayout == null) {
        break missingId;
      }

      id = R.id.aaSubTitle;
      LinearLayout aaSubTitle = ((LinearLayout) rootView.findViewById(id));
      if (aaSubTitle == null) {
        break missingId;
      }

      id = R.id.aaTitle;
      MFTitleView aaTitle = ((MFTitleView) rootView.findViewById(id));
      if (aaTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root itself is cast to LinearLayout.
      return new OtherActivityAudienceBinding((LinearLayout) rootView, aaBottomConfirm,
          aaBottomCount, aaBottomLayout, aaRecycler, aaRefreshLayout, aaSubTitle, aaTitle);
    }
    // The resource name, not the raw int, goes into the message so the missing view is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
