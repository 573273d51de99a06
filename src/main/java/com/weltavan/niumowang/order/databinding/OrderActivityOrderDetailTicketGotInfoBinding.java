/*
 * Wraps a layout with a LinearLayout root and gives typed references to its children. By name the
 * children form three groups, ETicket, Express and NoExpress, each made of LinearLayout rows and
 * TextViews, plus a delivery TextView and three ImageViews. Instances come from the inflate
 * overloads, which build the tree and pass it to bind, or from calling bind on an existing tree.
 * bind looks up each child by id in a fixed order and either returns a binding with every
 * reference set or throws. The binding only stores references and sets no text or visibility, so
 * the code that holds it does all filling in and all showing or hiding of groups.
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

import com.weltavan.niumowang.order.R;

public final class OrderActivityOrderDetailTicketGotInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * delivery is the first view bind looks up, so a layout without it fails before any group is
   * checked.
   */
  @NonNull
  public final TextView delivery;

  /**
   * These three are the only ImageView members; if the layout gives any of them another widget
   * type, bind throws ClassCastException at its cast instead of the missing-view exception.
   */
  @NonNull
  public final ImageView ivExpressAddressName;

  @NonNull
  public final ImageView ivNoExpressAddressName;

  @NonNull
  public final ImageView ivNoExpressTimeName;

  /**
   * bind treats every row and TextView of every group as required. A group that a screen never
   * shows must still exist in the layout, because removing it makes bind throw.
   */
  @NonNull
  public final LinearLayout llETicket;

  @NonNull
  public final LinearLayout llETicketDesc;

  @NonNull
  public final LinearLayout llETicketUser;

  @NonNull
  public final LinearLayout llETicketUserId;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llExpressAddress;

  @NonNull
  public final LinearLayout llExpressUser;

  @NonNull
  public final LinearLayout llExpressUserId;

  /**
   * The NoExpress group has more rows than the other two: it has Address, Desc and Time rows as
   * well as User and UserId. Its lookups are the last of the LinearLayout lookups.
   */
  @NonNull
  public final LinearLayout llNoExpress;

  @NonNull
  public final LinearLayout llNoExpressAddress;

  @NonNull
  public final LinearLayout llNoExpressDesc;

  @NonNull
  public final LinearLayout llNoExpressTime;

  @NonNull
  public final LinearLayout llNoExpressUser;

  @NonNull
  public final LinearLayout llNoExpressUserId;

  /**
   * Pairs such as tvETicketDesc and tvETicketDescName are separate ids, and each must resolve to
   * its own TextView; if the layout keeps only one of a pair, bind fails on the other.
   */
  @NonNull
  public final TextView tvETicketDesc;

  @NonNull
  public final TextView tvETicketDescName;

  @NonNull
  public final TextView tvETicketId;

  @NonNull
  public final TextView tvETicketTel;

  @NonNull
  public final TextView tvETicketUser;

  @NonNull
  public final TextView tvETicketUserIdName;

  @NonNull
  public final TextView tvExpressAddress;

  @NonNull
  public final TextView tvExpressId;

  @NonNull
  public final TextView tvExpressTel;

  @NonNull
  public final TextView tvExpressUser;

  @NonNull
  public final TextView tvExpressUserIdName;

  /**
   * tvNoExpressAddressCheck has no counterpart in the ETicket or Express groups, but bind requires
   * it like every other member.
   */
  @NonNull
  public final TextView tvNoExpressAddress;

  @NonNull
  public final TextView tvNoExpressAddressCheck;

  @NonNull
  public final TextView tvNoExpressDesc;

  @NonNull
  public final TextView tvNoExpressDescName;

  @NonNull
  public final TextView tvNoExpressId;

  @NonNull
  public final TextView tvNoExpressTel;

  @NonNull
  public final TextView tvNoExpressTime;

  @NonNull
  public final TextView tvNoExpressUser;

  @NonNull
  public final TextView tvNoExpressUserIdName;

  /**
   * Private, so an instance can only come from bind, which passes the views in the order the
   * fields are declared. Many neighbouring parameters share the type TextView or LinearLayout, so
   * swapping two arguments still compiles; the argument order in bind must match this parameter
   * list.
   */
  private OrderActivityOrderDetailTicketGotInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delivery, @NonNull ImageView ivExpressAddressName,
      @NonNull ImageView ivNoExpressAddressName, @NonNull ImageView ivNoExpressTimeName,
      @NonNull LinearLayout llETicket, @NonNull LinearLayout llETicketDesc,
      @NonNull LinearLayout llETicketUser, @NonNull LinearLayout llETicketUserId,
      @NonNull LinearLayout llExpress, @NonNull LinearLayout llExpressAddress,
      @NonNull LinearLayout llExpressUser, @NonNull LinearLayout llExpressUserId,
      @NonNull LinearLayout llNoExpress, @NonNull LinearLayout llNoExpressAddress,
      @NonNull LinearLayout llNoExpressDesc, @NonNull LinearLayout llNoExpressTime,
      @NonNull LinearLayout llNoExpressUser, @NonNull LinearLayout llNoExpressUserId,
      @NonNull TextView tvETicketDesc, @NonNull TextView tvETicketDescName,
      @NonNull TextView tvETicketId, @NonNull TextView tvETicketTel, @NonNull TextView tvETicketUser,
      @NonNull TextView tvETicketUserIdName, @NonNull TextView tvExpressAddress,
      @NonNull TextView tvExpressId, @NonNull TextView tvExpressTel, @NonNull TextView tvExpressUser,
      @NonNull TextView tvExpressUserIdName, @NonNull TextView tvNoExpressAddress,
      @NonNull TextView tvNoExpressAddressCheck, @NonNull TextView tvNoExpressDesc,
      @NonNull TextView tvNoExpressDescName, @NonNull TextView tvNoExpressId,
      @NonNull TextView tvNoExpressTel, @NonNull TextView tvNoExpressTime,
      @NonNull TextView tvNoExpressUser, @NonNull TextView tvNoExpressUserIdName) {
    this.rootView = rootView;
    this.delivery = delivery;
    this.ivExpressAddressName = ivExpressAddressName;
    this.ivNoExpressAddressName = ivNoExpressAddressName;
    this.ivNoExpressTimeName = ivNoExpressTimeName;
    this.llETicket = llETicket;
    this.llETicketDesc = llETicketDesc;
    this.llETicketUser = llETicketUser;
    this.llETicketUserId = llETicketUserId;
    this.llExpress = llExpress;
    this.llExpressAddress = llExpressAddress;
    this.llExpressUser = llExpressUser;
    this.llExpressUserId = llExpressUserId;
    this.llNoExpress = llNoExpress;
    this.llNoExpressAddress = llNoExpressAddress;
    this.llNoExpressDesc = llNoExpressDesc;
    this.llNoExpressTime = llNoExpressTime;
    this.llNoExpressUser = llNoExpressUser;
    this.llNoExpressUserId = llNoExpressUserId;
    this.tvETicketDesc = tvETicketDesc;
    this.tvETicketDescName = tvETicketDescName;
    this.tvETicketId = tvETicketId;
    this.tvETicketTel = tvETicketTel;
    this.tvETicketUser = tvETicketUser;
    this.tvETicketUserIdName = tvETicketUserIdName;
    this.tvExpressAddress = tvExpressAddress;
    this.tvExpressId = tvExpressId;
    this.tvExpressTel = tvExpressTel;
    this.tvExpressUser = tvExpressUser;
    this.tvExpressUserIdName = tvExpressUserIdName;
    this.tvNoExpressAddress = tvNoExpressAddress;
    this.tvNoExpressAddressCheck = tvNoExpressAddressCheck;
    this.tvNoExpressDesc = tvNoExpressDesc;
    this.tvNoExpressDescName = tvNoExpressDescName;
    this.tvNoExpressId = tvNoExpressId;
    this.tvNoExpressTel = tvNoExpressTel;
    this.tvNoExpressTime = tvNoExpressTime;
    this.tvNoExpressUser = tvNoExpressUser;
    this.tvNoExpressUserIdName = tvNoExpressUserIdName;
  }

  /**
   * Returns the LinearLayout that bind received; when the binding came from the no-parent inflate,
   * the caller must add this view to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
   * and the returned tree is not attached to anything.
   */
  @NonNull
  public static OrderActivityOrderDetailTicketGotInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for LayoutParams and never lets it attach; the view is added
   * with addView when attachToParent is true. That case needs a non-null parent, or addView throws
   * NullPointerException; when attachToParent is false, parent may be null.
   */
  @NonNull
  public static OrderActivityOrderDetailTicketGotInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_order_detail_ticket_got_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order and stores each one in id before its lookup, so every break
   * carries the id that failed. Example: if the layout lacks both llExpressUser and
   * tvNoExpressTime, the break happens at llExpressUser and the message names that id;
   * tvNoExpressTime is never looked up. findViewById searches the root and all its descendants, so
   * each id must be unique in this tree or the first match found is bound.
   */
  @NonNull
  public static OrderActivityOrderDetailTicketGotInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.delivery;
      TextView delivery = (TextView) rootView.findViewById(id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.ivExpressAddressName;
      ImageView ivExpressAddressName = (ImageView) rootView.findViewById(id);
      if (ivExpressAddressName == null) {
        break missingId;
      }

      id = R.id.ivNoExpressAddressName;
      ImageView ivNoExpressAddressName = (ImageView) rootView.findViewById(id);
      if (ivNoExpressAddressName == null) {
        break missingId;
      }

      id = R.id.ivNoExpressTimeName;
      ImageView ivNoExpressTimeName = (ImageView) rootView.findViewById(id);
      if (ivNoExpressTimeName == null) {
        break missingId;
      }

      // The ETicket lookups start here, with the group's container before its rows; the Express
      // and then the NoExpress containers follow in the same pattern.
      id = R.id.llETicket;
      LinearLayout llETicket = (LinearLayout) rootView.findViewById(id);
      if (llETicket == null) {
        break missingId;
      }

      id = R.id.llETicketDesc;
      LinearLayout llETicketDesc = (LinearLayout) rootView.findViewById(id);
      if (llETicketDesc == null) {
        break missingId;
      }

      id = R.id.llETicketUser;
      LinearLayout llETicketUser = (LinearLayout) rootView.findViewById(id);
      if (llETicketUser == null) {
        break missingId;
      }

      id = R.id.llETicketUserId;
      LinearLayout llETicketUserId = (LinearLayout) rootView.findViewById(id);
      if (llETicketUserId == null) {
        break missingId;
      }

      id = R.id.llExpress;
      LinearLayout llExpress = (LinearLayout) rootView.findViewById(id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.llExpressAddress;
      LinearLayout llExpressAddress = (LinearLayout) rootView.findViewById(id);
      if (llExpressAddress == null) {
        break missingId;
      }

      id = R.id.llExpressUser;
      LinearLayout llExpressUser = (LinearLayout) rootView.findViewById(id);
      if (llExpressUser == null) {
        break missingId;
      }

      id = R.id.llExpressUserId;
      LinearLayout llExpressUserId = (LinearLayout) rootView.findViewById(id);
      if (llExpressUserId == null) {
        break missingId;
      }

      // A layout that lacks the llNoExpress container fails here even when every ETicket and
      // Express view is present.
      id = R.id.llNoExpress;
      LinearLayout llNoExpress = (LinearLayout) rootView.findViewById(id);
      if (llNoExpress == null) {
        break missingId;
      }

      id = R.id.llNoExpressAddress;
      LinearLayout llNoExpressAddress = (LinearLayout) rootView.findViewById(id);
      if (llNoExpressAddress == null) {
        break missingId;
      }

      id = R.id.llNoExpressDesc;
      LinearLayout llNoExpressDesc = (LinearLayout) rootView.findViewById(id);
      if (llNoExpressDesc == null) {
        break missingId;
      }

      id = R.id.llNoExpressTime;
      LinearLayout llNoExpressTime = (LinearLayout) rootView.findViewById(id);
      if (llNoExpressTime == null) {
        break missingId;
      }

      id = R.id.llNoExpressUser;
      LinearLayout llNoExpressUser = (LinearLayout) rootView.findViewById(id);
      if (llNoExpressUser == null) {
        break missingId;
      }

      id = R.id.llNoExpressUserId;
      LinearLayout llNoExpressUserId = (LinearLayout) rootView.findViewById(id);
      if (llNoExpressUserId == null) {
        break missingId;
      }

      // The tv-prefixed TextView lookups follow the same ETicket, Express, NoExpress order as the
      // LinearLayouts and all come after them, so a missing row is reported before any missing
      // tv-prefixed TextView.
      id = R.id.tvETicketDesc;
      TextView tvETicketDesc = (TextView) rootView.findViewById(id);
      if (tvETicketDesc == null) {
        break missingId;
      }

      id = R.id.tvETicketDescName;
      TextView tvETicketDescName = (TextView) rootView.findViewById(id);
      if (tvETicketDescName == null) {
        break missingId;
      }

      id = R.id.tvETicketId;
      TextView tvETicketId = (TextView) rootView.findViewById(id);
      if (tvETicketId == null) {
        break missingId;
      }

      id = R.id.tvETicketTel;
      TextView tvETicketTel = (TextView) rootView.findViewById(id);
      if (tvETicketTel == null) {
        break missingId;
      }

      id = R.id.tvETicketUser;
      TextView tvETicketUser = (TextView) rootView.findViewById(id);
      if (tvETicketUser == null) {
        break missingId;
      }

      id = R.id.tvETicketUserIdName;
      TextView tvETicketUserIdName = (TextView) rootView.findViewById(id);
      if (tvETicketUserIdName == null) {
        break missingId;
      }

      id = R.id.tvExpressAddress;
      TextView tvExpressAddress = (TextView) rootView.findViewById(id);
      if (tvExpressAddress == null) {
        break missingId;
      }

      id = R.id.tvExpressId;
      TextView tvExpressId = (TextView) rootView.findViewById(id);
      if (tvExpressId == null) {
        break missingId;
      }

      id = R.id.tvExpressTel;
      TextView tvExpressTel = (TextView) rootView.findViewById(id);
      if (tvExpressTel == null) {
        break missingId;
      }

      id = R.id.tvExpressUser;
      TextView tvExpressUser = (TextView) rootView.findViewById(id);
      if (tvExpressUser == null) {
        break missingId;
      }

      id = R.id.tvExpressUserIdName;
      TextView tvExpressUserIdName = (TextView) rootView.findViewById(id);
      if (tvExpressUserIdName == null) {
        break missingId;
      }

      id = R.id.tvNoExpressAddress;
      TextView tvNoExpressAddress = (TextView) rootView.findViewById(id);
      if (tvNoExpressAddress == null) {
        break missingId;
      }

      id = R.id.tvNoExpressAddressCheck;
      TextView tvNoExpressAddressCheck = (TextView) rootView.findViewById(id);
      if (tvNoExpressAddressCheck == null) {
        break missingId;
      }

      id = R.id.tvNoExpressDesc;
      TextView tvNoExpressDesc = (TextView) rootView.findViewById(id);
      if (tvNoExpressDesc == null) {
        break missingId;
      }

      id = R.id.tvNoExpressDescName;
      TextView tvNoExpressDescName = (TextView) rootView.findViewById(id);
      if (tvNoExpressDescName == null) {
        break missingId;
      }

      id = R.id.tvNoExpressId;
      TextView tvNoExpressId = (TextView) rootView.findViewById(id);
      if (tvNoExpressId == null) {
        break missingId;
      }

      id = R.id.tvNoExpressTel;
      TextView tvNoExpressTel = (TextView) rootView.findViewById(id);
      if (tvNoExpressTel == null) {
        break missingId;
      }

      id = R.id.tvNoExpressTime;
      TextView tvNoExpressTime = (TextView) rootView.findViewById(id);
      if (tvNoExpressTime == null) {
        break missingId;
      }

      id = R.id.tvNoExpressUser;
      TextView tvNoExpressUser = (TextView) rootView.findViewById(id);
      if (tvNoExpressUser == null) {
        break missingId;
      }

      id = R.id.tvNoExpressUserIdName;
      TextView tvNoExpressUserIdName = (TextView) rootView.findViewById(id);
      if (tvNoExpressUserIdName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is first cast to LinearLayout here, so
      // a tree with another root type passes all lookups and then throws ClassCastException at
      // this point.
      return new OrderActivityOrderDetailTicketGotInfoBinding((LinearLayout) rootView, delivery,
          ivExpressAddressName, ivNoExpressAddressName, ivNoExpressTimeName, llETicket, llETicketDesc,
          llETicketUser, llETicketUserId, llExpress, llExpressAddress, llExpressUser, llExpressUserId,
          llNoExpress, llNoExpressAddress, llNoExpressDesc, llNoExpressTime, llNoExpressUser,
          llNoExpressUserId, tvETicketDesc, tvETicketDescName, tvETicketId, tvETicketTel, tvETicketUser,
          tvETicketUserIdName, tvExpressAddress, tvExpressId, tvExpressTel, tvExpressUser,
          tvExpressUserIdName, tvNoExpressAddress, tvNoExpressAddressCheck, tvNoExpressDesc,
          tvNoExpressDescName, tvNoExpressId, tvNoExpressTel, tvNoExpressTime, tvNoExpressUser,
          tvNoExpressUserIdName);
    }
    // Reached only through a break; getResourceName converts the int id to its package:type/entry
    // name, so the message ends with a name such as one ending in id/tvExpressId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
