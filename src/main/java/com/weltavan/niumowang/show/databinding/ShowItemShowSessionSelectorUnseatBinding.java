/*
 * Gives typed access to the views of the show_item_show_session_selector_unseat layout. Either
 * inflate overload builds the view tree and passes it to bind, which finds the two text views by
 * id under the root. It returns a binding whose fields stay fixed, or throws a
 * NullPointerException if a view is missing.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowItemShowSessionSelectorUnseatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ssuContentText;

  /**
   * Refers to the same FrameLayout as rootView, since bind fills it by casting the root rather
   * than by an id search.
   */
  @NonNull
  public final FrameLayout ssuLayout;

  @NonNull
  public final TextView ssuLeftTag;

  private ShowItemShowSessionSelectorUnseatBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ssuContentText, @NonNull FrameLayout ssuLayout,
      @NonNull TextView ssuLeftTag) {
    this.rootView = rootView;
    this.ssuContentText = ssuContentText;
    this.ssuLayout = ssuLayout;
    this.ssuLeftTag = ssuLeftTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowItemShowSessionSelectorUnseatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowItemShowSessionSelectorUnseatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; attaching,
    // when asked, happens in the next step.
    View root = inflater.inflate(R.layout.show_item_show_session_selector_unseat, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowItemShowSessionSelectorUnseatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // message below names that view.
    missingId: {
      id = R.id.ssuContentText;
      TextView ssuContentText = ViewBindings.findChildViewById(rootView, id);
      if (ssuContentText == null) {
        break missingId;
      }

      FrameLayout ssuLayout = (FrameLayout) rootView;

      id = R.id.ssuLeftTag;
      TextView ssuLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (ssuLeftTag == null) {
        break missingId;
      }

      return new ShowItemShowSessionSelectorUnseatBinding((FrameLayout) rootView, ssuContentText,
          ssuLayout, ssuLeftTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
