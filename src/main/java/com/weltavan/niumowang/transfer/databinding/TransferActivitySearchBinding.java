/*
 * Gives typed access to the four required views of the transfer_activity_search layout, whose root
 * is a LinearLayout. inflate creates the tree and passes its root to bind. bind looks up the back
 * icon, the two image buttons and the EditText by id, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids with underscores turned into camel case, as action_back
   * becomes actionBack and seach_content becomes seachContent.
   */
  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final ImageButton actionSearch;

  @NonNull
  public final ImageButton closeKey;

  @NonNull
  public final EditText seachContent;

  private TransferActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull ImageButton actionSearch,
      @NonNull ImageButton closeKey, @NonNull EditText seachContent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSearch = actionSearch;
    this.closeKey = closeKey;
    this.seachContent = seachContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so bind always receives the
    // LinearLayout root and never the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.transfer_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing id. The order is
    // action_back, action_search, closeKey, seach_content, and only the first missing id is
    // reported.
    missingId: {
      id = R.id.action_back;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_search;
      ImageButton actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.closeKey;
      ImageButton closeKey = ViewBindings.findChildViewById(rootView, id);
      if (closeKey == null) {
        break missingId;
      }

      id = R.id.seach_content;
      EditText seachContent = ViewBindings.findChildViewById(rootView, id);
      if (seachContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TransferActivitySearchBinding((LinearLayout) rootView, actionBack, actionSearch,
          closeKey, seachContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
