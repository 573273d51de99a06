/*
 * Looks up the result screen's image and message views once and exposes them as typed fields, with
 * the root LinearLayout also serving as the result layout. The inflate methods create the view
 * tree and hand it to bind, which throws if a required child is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView resultMessage;

    private ShowResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultImage,
                              @NonNull LinearLayout resultLayout, @NonNull TextView resultMessage) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.resultLayout = resultLayout;
        this.resultMessage = resultMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates unattached and then adds the view by hand; passing true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.show_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowResultBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // which the error message below then names.
        missingId: {
            id = R.id.result_image;
            ImageView resultImage = (ImageView) rootView.findViewById(id);
            if (resultImage == null) {
                break missingId;
            }

            // No lookup is needed because the root itself is the result layout, so a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout resultLayout = (LinearLayout) rootView;

            id = R.id.result_message;
            TextView resultMessage = (TextView) rootView.findViewById(id);
            if (resultMessage == null) {
                break missingId;
            }

            return new ShowResultBinding((LinearLayout) rootView, resultImage, resultLayout, resultMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
