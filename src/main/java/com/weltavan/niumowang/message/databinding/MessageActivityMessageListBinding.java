/*
 * Inflates a list screen layout and holds its root LinearLayout together with a RecyclerView and a
 * SwipeRefreshLayout in final fields. The inflate overloads read the layout and pass the root to
 * bind. bind reuses the root for one field, looks up the other two by id, and throws with the
 * missing id's resource name if either lookup fails.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.message.R;

public final class MessageActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * finding a child.
   */
  @NonNull
  public final LinearLayout messageActivityMessageList;

  @NonNull
  public final RecyclerView messageListRv;

  @NonNull
  public final SwipeRefreshLayout messageSwipeLayout;

  private MessageActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageActivityMessageList, @NonNull RecyclerView messageListRv,
      @NonNull SwipeRefreshLayout messageSwipeLayout) {
    this.rootView = rootView;
    this.messageActivityMessageList = messageActivityMessageList;
    this.messageListRv = messageListRv;
    this.messageSwipeLayout = messageSwipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no container supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even though false defers attaching to the check
    // below.
    View root = inflater.inflate(R.layout.message_activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityMessageListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as this view, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout messageActivityMessageList = (LinearLayout) rootView;

      id = R.id.message_list_rv;
      RecyclerView messageListRv = (RecyclerView) rootView.findViewById(id);
      if (messageListRv == null) {
        break missingId;
      }

      // When both children are missing, the exception names message_list_rv, because that lookup
      // runs first and breaks out before this one.
      id = R.id.message_swipe_layout;
      SwipeRefreshLayout messageSwipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (messageSwipeLayout == null) {
        break missingId;
      }

      return new MessageActivityMessageListBinding((LinearLayout) rootView,
          messageActivityMessageList, messageListRv, messageSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
