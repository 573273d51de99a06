/*
 * Typed view holder for eticket_account_info. Its RelativeLayout root holds an account row and a
 * password row, each with a container, description text, value text and copy text. inflate creates
 * the tree and defers to bind. bind resolves all eight children by id in a fixed order and throws
 * a NullPointerException naming the first one that is missing.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class EticketAccountInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvAccountCopy;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvPasswordCopy;

  @NonNull
  public final TextView tvPasswordDesc;

  @NonNull
  public final TextView tvPasswordId;

  /**
   * Called only from bind after every lookup has succeeded, so none of the stored views is null.
   */
  private EticketAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llPassword,
      @NonNull TextView tvAccountCopy, @NonNull TextView tvAccountDesc,
      @NonNull TextView tvAccountId, @NonNull TextView tvPasswordCopy,
      @NonNull TextView tvPasswordDesc, @NonNull TextView tvPasswordId) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llPassword = llPassword;
    this.tvAccountCopy = tvAccountCopy;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountId = tvAccountId;
    this.tvPasswordCopy = tvPasswordCopy;
    this.tvPasswordDesc = tvPasswordDesc;
    this.tvPasswordId = tvPasswordId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EticketAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EticketAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.eticket_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EticketAccountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break leaves id at the view that was not
    // found, for example R.id.tv_password_copy if the account views exist but the password copy
    // text does not.
    missingId: {
      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_account_copy;
      TextView tvAccountCopy = rootView.findViewById(id);
      if (tvAccountCopy == null) {
        break missingId;
      }

      id = R.id.tv_account_desc;
      TextView tvAccountDesc = rootView.findViewById(id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = rootView.findViewById(id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_password_copy;
      TextView tvPasswordCopy = rootView.findViewById(id);
      if (tvPasswordCopy == null) {
        break missingId;
      }

      id = R.id.tv_password_desc;
      TextView tvPasswordDesc = rootView.findViewById(id);
      if (tvPasswordDesc == null) {
        break missingId;
      }

      id = R.id.tv_password_id;
      TextView tvPasswordId = rootView.findViewById(id);
      if (tvPasswordId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all eight
      // lookups have passed.
      return new EticketAccountInfoBinding((RelativeLayout) rootView, llAccount, llPassword,
          tvAccountCopy, tvAccountDesc, tvAccountId, tvPasswordCopy, tvPasswordDesc, tvPasswordId);
    }
    // The resource name turns the numeric id into its "package:id/name" string so the error says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
