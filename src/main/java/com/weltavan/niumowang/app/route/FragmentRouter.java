/*
 * Swaps the fragment shown in a container by replacing it in one transaction. The new fragment
 * comes from a router or is passed in directly, and the fragment manager comes from an activity,
 * the previous fragment or the caller. The short overloads differ on the back stack: the activity
 * one does not add to it, while the fragment and manager ones add with a null name.
 */
package com.weltavan.niumowang.app.route;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.IRouter;

/**
 * 跳转到新fragment
 */
public class FragmentRouter {

    public static void goFragment(IRouter router, FragmentActivity activity, @IdRes int contentId) {
        goFragment(router, activity, contentId, false, null);
    }

    public static void goFragment(IRouter router, FragmentActivity activity, @IdRes int contentId, boolean isAddToBackStack, String tg) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes every fragment already added to contentId before adding the new one.
        transaction.replace(contentId, router.getFragment(activity));
        if (isAddToBackStack) {
            transaction.addToBackStack(tg);
        }
        // commit runs asynchronously and throws if called after the host activity has saved its
        // state.
        transaction.commit();
    }

    public static void goFragment(IRouter router, Fragment preFragment, @IdRes int contentId) {
        goFragment(router, preFragment, contentId, true, null);
    }

    public static void goFragment(IRouter router, Fragment preFragment, @IdRes int contentId, boolean isAddToBackStack, String tg) {
        // preFragment must be attached, since its fragment manager is read here.
        FragmentTransaction transaction = preFragment.getFragmentManager().beginTransaction();
        transaction.replace(contentId, router.getFragment(preFragment));
        if (isAddToBackStack) {
            transaction.addToBackStack(tg);
        }
        transaction.commit();
    }

    public static void goFragment(FragmentManager fm, Fragment fragment, @IdRes int contentId) {
        goFragment(fm, fragment, contentId, true, null);
    }

    public static void goFragment(FragmentManager fm, Fragment fragment, @IdRes int contentId, boolean isAddToBackStack, String tg) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(contentId, fragment);
        if (isAddToBackStack) {
            transaction.addToBackStack(tg);
        }
        transaction.commit();
    }
}
