/*
 * Binds the show_search_record_hot_item layout: a FrameLayout root holding a LinearLayout row, an
 * MFImageView icon and a TextView label. The inflate overloads create the tree and defer to bind,
 * which resolves all three children in a fixed order and either returns a binding with every field
 * non-null or throws. Callers fill the icon and text through the public fields, and getRoot gives
 * the view to add to a container.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;

public final class ShowSearchRecordHotItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout recordHotItem;

  @NonNull
  public final MFImageView recordHotItemIcon;

  @NonNull
  public final TextView recordHotItemText;

  private ShowSearchRecordHotItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout recordHotItem, @NonNull MFImageView recordHotItemIcon,
      @NonNull TextView recordHotItemText) {
    this.rootView = rootView;
    this.recordHotItem = recordHotItem;
    this.recordHotItemIcon = recordHotItemIcon;
    this.recordHotItemText = recordHotItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchRecordHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchRecordHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.show_search_record_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchRecordHotItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of the labeled block, so only the first
    // missing view is reported. For example, if recordHotItem resolves but recordHotItemIcon does
    // not, id becomes R.id.recordHotItemIcon and recordHotItemText is never looked up.
    missingId: {
      LinearLayout recordHotItem = ViewBindings.findChildViewById(rootView, R.id.recordHotItem);
      if (recordHotItem == null) {
        id = R.id.recordHotItem;
        break missingId;
      }

      MFImageView recordHotItemIcon = ViewBindings.findChildViewById(rootView, R.id.recordHotItemIcon);
      if (recordHotItemIcon == null) {
        id = R.id.recordHotItemIcon;
        break missingId;
      }

      TextView recordHotItemText = ViewBindings.findChildViewById(rootView, R.id.recordHotItemText);
      if (recordHotItemText == null) {
        id = R.id.recordHotItemText;
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // FrameLayout.
      return new ShowSearchRecordHotItemBinding((FrameLayout) rootView, recordHotItem,
          recordHotItemIcon, recordHotItemText);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
