/*
 * Binds R.layout.show_fragment_modify_ticket_count_dialog, whose seven required children include a
 * NumberChoiceView from this app's ui package and a RecyclerView. inflate creates the view tree
 * and hands the root to bind. bind resolves each child by id in declaration order, then stores
 * them with the LinearLayout root in final public fields. A missing id stops bind with a
 * NullPointerException naming that id, so no caller receives a holder with an empty field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.ui.view.NumberChoiceView;

public final class ShowFragmentModifyTicketCountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modifyBtn;

  @NonNull
  public final NumberChoiceView modifyChoice;

  @NonNull
  public final AppCompatImageView modifyClose;

  @NonNull
  public final FrameLayout modifyLayout;

  @NonNull
  public final AppCompatImageView modifySwitchImage;

  @NonNull
  public final LinearLayout modifySwitchLayout;

  @NonNull
  public final RecyclerView sessionShowRv;

  /**
   * Private, so the only way in is bind, which calls this only after all seven lookups return
   * non-null views.
   */
  private ShowFragmentModifyTicketCountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modifyBtn, @NonNull NumberChoiceView modifyChoice,
      @NonNull AppCompatImageView modifyClose, @NonNull FrameLayout modifyLayout,
      @NonNull AppCompatImageView modifySwitchImage, @NonNull LinearLayout modifySwitchLayout,
      @NonNull RecyclerView sessionShowRv) {
    this.rootView = rootView;
    this.modifyBtn = modifyBtn;
    this.modifyChoice = modifyChoice;
    this.modifyClose = modifyClose;
    this.modifyLayout = modifyLayout;
    this.modifySwitchImage = modifySwitchImage;
    this.modifySwitchLayout = modifySwitchLayout;
    this.sessionShowRv = sessionShowRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentModifyTicketCountDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters from the layout are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentModifyTicketCountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters here, while the false flag defers attaching to the
    // check below. That check needs a non-null parent when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.show_fragment_modify_ticket_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentModifyTicketCountDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds the first
    // id, in the order below, whose view was not found.
    missingId: {
      id = R.id.modifyBtn;
      TextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.modifyChoice;
      // The generic lookup is cast on assignment, so the view with this id must be a
      // NumberChoiceView or a subclass, or ClassCastException is thrown.
      NumberChoiceView modifyChoice = ViewBindings.findChildViewById(rootView, id);
      if (modifyChoice == null) {
        break missingId;
      }

      id = R.id.modifyClose;
      AppCompatImageView modifyClose = ViewBindings.findChildViewById(rootView, id);
      if (modifyClose == null) {
        break missingId;
      }

      id = R.id.modifyLayout;
      FrameLayout modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.modifySwitchImage;
      AppCompatImageView modifySwitchImage = ViewBindings.findChildViewById(rootView, id);
      if (modifySwitchImage == null) {
        break missingId;
      }

      id = R.id.modifySwitchLayout;
      LinearLayout modifySwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifySwitchLayout == null) {
        break missingId;
      }

      id = R.id.sessionShowRv;
      RecyclerView sessionShowRv = ViewBindings.findChildViewById(rootView, id);
      if (sessionShowRv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child lookup has succeeded.
      return new ShowFragmentModifyTicketCountDialogBinding((LinearLayout) rootView, modifyBtn,
          modifyChoice, modifyClose, modifyLayout, modifySwitchImage, modifySwitchLayout,
          sessionShowRv);
    }
    // The resource name makes the message identify the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
