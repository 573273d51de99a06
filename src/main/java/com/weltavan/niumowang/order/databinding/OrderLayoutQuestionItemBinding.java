/*
 * Wraps a layout whose root is a single TextView. The root is also exposed as questionTv, so no
 * child lookup is needed.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderLayoutQuestionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView questionTv;

  private OrderLayoutQuestionItemBinding(@NonNull TextView rootView, @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.questionTv = questionTv;
  }

  @NonNull
  public static OrderLayoutQuestionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
    public static OrderLayoutQuestionItemBinding inflate(
    @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The returned view is the TextView root, not viewGroup, because attachment is handled
    // separately below.
    View root = layoutInflater.inflate(R.layout.order_layout_question_item, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutQuestionItemBinding bind(@NonNull View view) {
     // The check turns a null argument into a NullPointerException naming rootView. Any
     // non-TextView view fails the cast below instead.
     if (view == null) {
       throw new NullPointerException("rootView");
     } else {
       TextView textView = (TextView) view;
       // rootView and questionTv refer to the same object, so getRoot() and questionTv are
       // interchangeable.
       return new OrderLayoutQuestionItemBinding((TextView) view, textView);
     }
  }
}
