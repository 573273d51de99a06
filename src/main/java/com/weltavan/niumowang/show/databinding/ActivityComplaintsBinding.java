/*
 * Holds typed references to the seven child views of the activity_complaints layout, among them an
 * EditText, a FlexboxLayout and a RecyclerView. inflate builds the layout and hands its root to
 * bind, which looks up each view by id in a fixed order and returns a binding only when every one
 * is found. A missing view ends the lookup with a NullPointerException naming that view's
 * resource, and the root itself must be a LinearLayout.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.show.R;

@SuppressWarnings("unused")
public final class ActivityComplaintsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView confirmCommentTv;

    @NonNull
    public final EditText feedbackEt;

    @NonNull
    public final FlexboxLayout problemTypeFl;

    @NonNull
    public final RecyclerView selectPhotoRv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView txtCountTv;

    private ActivityComplaintsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull TextView confirmCommentTv, @NonNull EditText feedbackEt,
            @NonNull FlexboxLayout problemTypeFl, @NonNull RecyclerView selectPhotoRv,
            @NonNull TextView titleTv, @NonNull TextView txtCountTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.confirmCommentTv = confirmCommentTv;
        this.feedbackEt = feedbackEt;
        this.problemTypeFl = problemTypeFl;
        this.selectPhotoRv = selectPhotoRv;
        this.titleTv = titleTv;
        this.txtCountTv = txtCountTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; passing parent still lets the root get layout params suited
        // to that parent, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_complaints, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        // Each lookup searches rootView's descendants; e.g. if feedbackEt is absent, backIv and
        // confirmCommentTv are found, id is left at R.id.feedbackEt, and the exception message
        // ends with id/feedbackEt.
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            id = R.id.confirmCommentTv;
            TextView confirmCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmCommentTv == null) {
                break missingId;
            }
            id = R.id.feedbackEt;
            EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
            if (feedbackEt == null) {
                break missingId;
            }
            id = R.id.problemTypeFl;
            FlexboxLayout problemTypeFl = ViewBindings.findChildViewById(rootView, id);
            if (problemTypeFl == null) {
                break missingId;
            }
            id = R.id.selectPhotoRv;
            RecyclerView selectPhotoRv = ViewBindings.findChildViewById(rootView, id);
            if (selectPhotoRv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.txtCountTv;
            TextView txtCountTv = ViewBindings.findChildViewById(rootView, id);
            if (txtCountTv == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with a ClassCastException, after all
            // seven lookups succeed.
            return new ActivityComplaintsBinding((LinearLayout) rootView, backIv, confirmCommentTv,
                    feedbackEt, problemTypeFl, selectPhotoRv, titleTv, txtCountTv);
        }
        // Turns the numeric id into its full resource name so the message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
