/*
 * View binding for the dialog_app_accelerate layout, exposing its close icon and four text views
 * under a ConstraintLayout root. bind checks the five children in order and throws naming the
 * first one that is missing, and both inflate overloads inflate the layout and then go through
 * bind.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class DialogAppAccelerateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView dialogCloseIv;
    @NonNull
    public final TextView dialogContentTv;
    @NonNull
    public final TextView dialogDoneTv;
    @NonNull
    public final TextView dialogMenuTv;
    @NonNull
    public final TextView dialogTitleTv;

    private DialogAppAccelerateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogCloseIv, @NonNull TextView dialogContentTv, @NonNull TextView dialogDoneTv, @NonNull TextView dialogMenuTv, @NonNull TextView dialogTitleTv) {
        this.rootView = rootView;
        this.dialogCloseIv = dialogCloseIv;
        this.dialogContentTv = dialogContentTv;
        this.dialogDoneTv = dialogDoneTv;
        this.dialogMenuTv = dialogMenuTv;
        this.dialogTitleTv = dialogTitleTv;
    }

    @NonNull
    public static DialogAppAccelerateBinding bind(@NonNull View rootView) {
        // Each lookup updates id before calling findViewById, so a failure at any step reports
        // exactly that view. The checks are nested in order: close icon, content, done, menu,
        // title.
        int id = R.id.dialog_close_iv;
        ImageView dialogCloseIv = (ImageView)rootView.findViewById(id);
        if (dialogCloseIv != null) {
            id = R.id.dialog_content_tv;
            TextView dialogContentTv = (TextView)rootView.findViewById(id);
            if (dialogContentTv != null) {
                id = R.id.dialog_done_tv;
                TextView dialogDoneTv = (TextView)rootView.findViewById(id);
                if (dialogDoneTv != null) {
                    id = R.id.dialog_menu_tv;
                    TextView dialogMenuTv = (TextView)rootView.findViewById(id);
                    if (dialogMenuTv != null) {
                        id = R.id.dialog_title_tv;
                        TextView dialogTitleTv = (TextView)rootView.findViewById(id);
                        if (dialogTitleTv != null) {
                            // Reached only when all five children were found; the root must be a
                            // ConstraintLayout for the cast to succeed.
                            return new DialogAppAccelerateBinding((ConstraintLayout)rootView, dialogCloseIv, dialogContentTv, dialogDoneTv, dialogMenuTv, dialogTitleTv);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogAppAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static DialogAppAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when asked; attachToParent
        // true with a null parent cannot work.
        View root = inflater.inflate(R.layout.dialog_app_accelerate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
