package com.weltavan.niumowang.view;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * A loading page or dialog that shows the loading banner's image.
 */
public interface LoadingView {

    Activity getViewActivity();

    FragmentManager getViewFragmentManager();

    void showImage(String imageUrl);
}
