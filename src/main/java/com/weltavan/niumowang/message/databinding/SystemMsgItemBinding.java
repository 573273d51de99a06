/*
 * Inflates one system message row and keeps references to its title, time and content text views
 * under a LinearLayout root. The inflate overloads read the row layout and pass its root to bind.
 * bind looks up the content, time and title views in that order and creates the binding only when
 * all three are found. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.message.R;

public final class SystemMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The order of these three fields follows the constructor parameters, not the visual order of
   * the row.
   */
  @NonNull
  public final TextView systemMsgContentTv;

  @NonNull
  public final TextView systemMsgTimeTv;

  @NonNull
  public final TextView systemMsgTitleTv;

  private SystemMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView systemMsgContentTv, @NonNull TextView systemMsgTimeTv,
      @NonNull TextView systemMsgTitleTv) {
    this.rootView = rootView;
    this.systemMsgContentTv = systemMsgContentTv;
    this.systemMsgTimeTv = systemMsgTimeTv;
    this.systemMsgTitleTv = systemMsgTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row has no layout parameters from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters while leaving attachment to the step
    // below.
    View root = inflater.inflate(R.layout.system_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMsgItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.system_msg_content_tv;
      TextView systemMsgContentTv = (TextView) rootView.findViewById(id);
      if (systemMsgContentTv == null) {
        break missingId;
      }

      id = R.id.system_msg_time_tv;
      TextView systemMsgTimeTv = (TextView) rootView.findViewById(id);
      if (systemMsgTimeTv == null) {
        break missingId;
      }

      // Checked last, so a layout without a title view reports system_msg_title_tv only when
      // content and time were both present.
      id = R.id.system_msg_title_tv;
      TextView systemMsgTitleTv = (TextView) rootView.findViewById(id);
      if (systemMsgTitleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException rather
      // than the missing-view error.
      return new SystemMsgItemBinding((LinearLayout) rootView, systemMsgContentTv, systemMsgTimeTv,
          systemMsgTitleTv);
    }
    // Example: a row missing both the time and title views reports system_msg_time_tv, because
    // that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
