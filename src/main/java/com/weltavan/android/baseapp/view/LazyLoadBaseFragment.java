package com.weltavan.android.baseapp.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltavan.android.baseapp.presenter.BasePresenter;

import java.util.List;

/**
 * Fragment that reports when it really becomes visible to the user and when it stops being so,
 * whether through a ViewPager (user visible hint), show/hide or its host pausing. A child is only
 * visible while its parent is. onFragmentFirstVisible runs once per instance, before the first
 * onFragmentResume.
 */
public abstract class LazyLoadBaseFragment<P extends BasePresenter> extends BaseFragment<P> {

    private boolean isViewCreated = false;
    private boolean currentVisibleState = false;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser && !currentVisibleState) {
            dispatchVisibleState(true);
        } else if (!isVisibleToUser && currentVisibleState) {
            dispatchVisibleState(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibleState(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchVisibleState(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        currentVisibleState = false;
    }

    /**
     * Whether the fragment is visible to the user now.
     */
    public boolean isSupportVisible() {
        return currentVisibleState;
    }

    private void dispatchVisibleState(boolean visible) {
        if (currentVisibleState == visible) {
            return;
        }
        if (visible && isParentInvisible()) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    private boolean isParentInvisible() {
        Fragment parent = getParentFragment();
        return parent instanceof LazyLoadBaseFragment && !((LazyLoadBaseFragment<?>) parent).isSupportVisible();
    }

    private void dispatchChildVisibleState(boolean visible) {
        if (!isAdded()) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment child : fragments) {
            if (child instanceof LazyLoadBaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((LazyLoadBaseFragment<?>) child).dispatchVisibleState(visible);
            }
        }
    }

    /**
     * First time the fragment becomes visible.
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * Each time the fragment becomes visible.
     */
    public void onFragmentResume() {
    }

    /**
     * Each time the fragment stops being visible.
     */
    public void onFragmentPause() {
    }
}
