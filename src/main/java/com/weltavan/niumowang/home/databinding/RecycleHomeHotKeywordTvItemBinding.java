/*
 * View binding for a layout whose root is itself the only bound view, a TextView. Because of that,
 * bind does no id lookups and hotTv is the same object as the root.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.home.R;

public final class RecycleHomeHotKeywordTvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hotTv;

  private RecycleHomeHotKeywordTvItemBinding(@NonNull TextView rootView, @NonNull TextView hotTv) {
    this.rootView = rootView;
    this.hotTv = hotTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeHotKeywordTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then adds the view by
   * hand; attachToParent true with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static RecycleHomeHotKeywordTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_home_hot_keyword_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeHotKeywordTvItemBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException naming the argument, even though the parameter
    // is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView hotTv = (TextView) rootView;

    return new RecycleHomeHotKeywordTvItemBinding((TextView) rootView, hotTv);
  }
}
