/*
 * Binds the fragment_got_ticket_success layout to an ImageView and a TextView under a LinearLayout
 * root. inflate creates the view tree and always passes it to bind. bind finds both children by ID
 * and either returns the binding or throws a NullPointerException naming the first one it could
 * not find.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

/**
 * Both public view fields are set once by the private constructor and are never null, because bind
 * builds an instance only after both lookups succeed.
 */
public final class FragmentGotTicketSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gotTicketSuccessIv;

  @NonNull
  public final TextView gotTicketSuccessTv;

  private FragmentGotTicketSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gotTicketSuccessIv, @NonNull TextView gotTicketSuccessTv) {
    this.rootView = rootView;
    this.gotTicketSuccessIv = gotTicketSuccessIv;
    this.gotTicketSuccessTv = gotTicketSuccessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGotTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag calls addView on it.
   * The root is attached before bind runs, so a missing view throws after attachment.
   */
  @NonNull
  public static FragmentGotTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_got_ticket_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGotTicketSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // gotTicketSuccessIv is looked up first. If it is absent, id still holds its ID at the break
    // and gotTicketSuccessTv is never searched.
    missingId: {
      id = R.id.gotTicketSuccessIv;
      ImageView gotTicketSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (gotTicketSuccessIv == null) {
        break missingId;
      }

      id = R.id.gotTicketSuccessTv;
      TextView gotTicketSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (gotTicketSuccessTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new FragmentGotTicketSuccessBinding((LinearLayout) rootView, gotTicketSuccessIv,
          gotTicketSuccessTv);
    }
    // Converts the failing int ID into its package:id/entry resource name so the exception message
    // states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
