/*
 * Binds the show_discuss_item layout, whose root is a CardView, to typed fields so callers can
 * reach its five inner views without repeated lookups. Both inflate overloads end in bind, which
 * checks each required child in a fixed order. It then either builds the holder or throws, naming
 * the first ID it could not find. The instance only holds the references captured at bind time.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class ShowDiscussItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final CardView seckillCardview;

  @NonNull
  public final TextView showDiscussContentTv;

  @NonNull
  public final TextView showDiscussTitleTv;

  @NonNull
  public final ImageView showDiscussUserFlagIv;

  @NonNull
  public final SimpleDraweeView showDiscussUserIconView;

  @NonNull
  public final TextView showDiscussUserNameTv;

  private ShowDiscussItemBinding(@NonNull CardView rootView, @NonNull CardView seckillCardview,
      @NonNull TextView showDiscussContentTv, @NonNull TextView showDiscussTitleTv,
      @NonNull ImageView showDiscussUserFlagIv, @NonNull SimpleDraweeView showDiscussUserIconView,
      @NonNull TextView showDiscussUserNameTv) {
    this.rootView = rootView;
    this.seckillCardview = seckillCardview;
    this.showDiscussContentTv = showDiscussContentTv;
    this.showDiscussTitleTv = showDiscussTitleTv;
    this.showDiscussUserFlagIv = showDiscussUserFlagIv;
    this.showDiscussUserIconView = showDiscussUserIconView;
    this.showDiscussUserNameTv = showDiscussUserNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDiscussItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDiscussItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.show_discuss_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDiscussItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-ID exception.
    CardView seckillCardview = (CardView) rootView;

    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first child
    // not found. For example, if the content view exists but the title does not, the message names
    // show_discuss_title_tv and later IDs are never checked.
    missingId: {
      id = R.id.show_discuss_content_tv;
      TextView showDiscussContentTv = rootView.findViewById(id);
      if (showDiscussContentTv == null) {
        break missingId;
      }

      id = R.id.show_discuss_title_tv;
      TextView showDiscussTitleTv = rootView.findViewById(id);
      if (showDiscussTitleTv == null) {
        break missingId;
      }

      id = R.id.show_discuss_user_flag_iv;
      ImageView showDiscussUserFlagIv = rootView.findViewById(id);
      if (showDiscussUserFlagIv == null) {
        break missingId;
      }

      id = R.id.show_discuss_user_icon_view;
      SimpleDraweeView showDiscussUserIconView = rootView.findViewById(id);
      if (showDiscussUserIconView == null) {
        break missingId;
      }

      id = R.id.show_discuss_user_name_tv;
      TextView showDiscussUserNameTv = rootView.findViewById(id);
      if (showDiscussUserNameTv == null) {
        break missingId;
      }

      return new ShowDiscussItemBinding((CardView) rootView, seckillCardview, showDiscussContentTv,
          showDiscussTitleTv, showDiscussUserFlagIv, showDiscussUserIconView,
          showDiscussUserNameTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
