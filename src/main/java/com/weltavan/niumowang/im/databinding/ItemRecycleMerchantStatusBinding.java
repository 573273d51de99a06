/*
 * Gives typed access to a merchant status row: a ConstraintLayout root holding customer,
 * description and title texts. inflate builds the row and passes it to bind. bind finds the three
 * texts by id in that order and builds the binding only when every one is present. The first
 * missing id ends the search with a NullPointerException that names it.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.im.R;

public final class ItemRecycleMerchantStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCustomer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances exist only after bind has found all three texts.
     */
    private ItemRecycleMerchantStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCustomer, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCustomer = tvCustomer;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecycleMerchantStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so parent layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecycleMerchantStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the view to parent by hand when attachToParent is true;
        // that path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recycle_merchant_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecycleMerchantStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it names the text that was not
            // found.
            id = R.id.tvCustomer;
            TextView tvCustomer = rootView.findViewById(id);
            if (tvCustomer == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; any other root type throws a
            // ClassCastException.
            return new ItemRecycleMerchantStatusBinding((ConstraintLayout) rootView, tvCustomer,
                    tvDesc, tvTitle);
        }
        // The resource name, rather than the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
