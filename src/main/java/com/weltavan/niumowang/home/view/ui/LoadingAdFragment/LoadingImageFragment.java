/*
 * Shows the image form of the splash ad. It shows the image view and bottom logo and hides the
 * video view and top logo. It loads the url from the arguments with Glide at high priority and
 * sets the drawable when it is ready. A timer set at view creation closes the page after 3400 ms,
 * whether or not the image ever loaded.
 */
package com.weltavan.niumowang.home.view.ui.LoadingAdFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.home.R;

public class LoadingImageFragment extends AbstractLoadingAdFragment {

    /**
     * Despite the field name, this holds an AppCompatImageView.
     */
    private AppCompatImageView simpleDraweeView;
    private String resUrl;
    private Runnable runnable;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        simpleDraweeView = view.findViewById(R.id.adImg);
        simpleDraweeView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.adVideoVv).setVisibility(View.GONE);
        view.findViewById(R.id.logoIv).setVisibility(View.GONE);
        view.findViewById(R.id.adBottomLogoIv).setVisibility(View.VISIBLE);
        // initImg uses simpleDraweeView, so it must run after the view is looked up above.
        initImg();
        // The delay is counted from view creation, not from when the image appears. The runnable
        // is kept in a field.
        view.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.closeLoadingFragmentPage();
                }
            }
        }, AD_DELAY_MILLIS + COMPENSATION_TIME);
    }

    private void initImg() {
        final Bundle arguments = getArguments();
        // If there is no url, nothing is loaded and the image stays empty, but the close timer
        // still runs.
        if (arguments != null && arguments.getString(RES_URL_KEY) != null) {
            resUrl = arguments.getString(RES_URL_KEY);
            simpleDraweeView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            simpleDraweeView.setVisibility(View.VISIBLE);
            LLogUtils.INSTANCE.v("MainFloatHelper resUrl = " + resUrl);
            // The Glide request is tied to the inherited context field, cast to Context.
            Glide.with((Context) context)
                    .asDrawable()
                    .load(resUrl)
                    .priority(Priority.HIGH)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            LLogUtils.INSTANCE.v("MainFloatHelper setImageDrawable start");
                            simpleDraweeView.setImageDrawable(resource);
                            LLogUtils.INSTANCE.v("MainFloatHelper setImageDrawable end");
                        }
                    });
        }
    }

}
