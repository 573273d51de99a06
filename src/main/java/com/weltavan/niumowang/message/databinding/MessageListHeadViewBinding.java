/*
 * Binds a header layout whose one named child is an included result layout, which is wrapped in
 * its own MessageLayoutResultBinding. The inflate overloads read the header layout and pass its
 * root to bind. bind finds the included view by id, hands it to MessageLayoutResultBinding.bind,
 * and stores the returned binding with the root.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.message.R;

public final class MessageListHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a single view, so its children are reached through this field's
   * own members.
   */
  @NonNull
  public final MessageLayoutResultBinding resultLayout;

  private MessageListHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull MessageLayoutResultBinding resultLayout) {
    this.rootView = rootView;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.message_list_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListHeadViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.result_layout;
      // Looked up as a plain View because only its presence is checked here; typing its contents
      // is left to the nested bind call.
      View resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      MessageLayoutResultBinding binding_resultLayout = MessageLayoutResultBinding.bind(resultLayout);

      return new MessageListHeadViewBinding((LinearLayout) rootView, binding_resultLayout);
    }
    // Reached only when result_layout is absent, the sole lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
