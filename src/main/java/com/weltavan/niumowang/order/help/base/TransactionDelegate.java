/*
 * Shows pop-up fragments in the host activity's ticketContainerFl container, keyed by tag names
 * registered in a static map from tag to fragment class. The constructor accepts only an
 * ISupportActivity that is also a FragmentActivity and holds it weakly, so each method first
 * resolves the fragment manager and does nothing once the activity is gone.
 * addFragmentWithAnimation shows an existing fragment found by its tag, or creates one
 * reflectively from the map, and hides the previous top ISupportFragment in the same transaction.
 */
package com.weltavan.niumowang.order.help.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.EvaluationSellerFragment;
import com.weltavan.niumowang.order.checkin.view.ui.GotTicketSuccessFragment;
import com.weltavan.niumowang.order.checkin.view.ui.TicketFragment;
import com.weltavan.niumowang.order.checkin.view.ui.TicketListFragment;
import com.weltavan.niumowang.order.checkin.view.ui.TicketPickUpFragment;
import com.weltavan.niumowang.order.help.view.ui.HelpOtherProblemFragment;
import com.weltavan.niumowang.order.help.view.ui.HelpSuccessFragment;
import com.weltavan.niumowang.order.help.view.ui.HelpTipsFragment;
import com.weltavan.niumowang.order.help.view.ui.OnSiteHelpFragment;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionDelegate {
    private WeakReference<FragmentActivity> mActivityReference;
    // 底部弹出的所有 fragment，按 tag 查找
    private static final Map<String, Class<? extends Fragment>> alertFragmentMap;

    static {
        // Keys must equal the tags passed to addFragmentWithAnimation, and each class needs an
        // accessible no-argument constructor because instances are created with newInstance.
        alertFragmentMap = new HashMap<String, Class<? extends Fragment>>() {{
            put("TicketFragment", TicketFragment.class);
            put("EvaluationSellerFragment", EvaluationSellerFragment.class);
            put("GotTicketSuccessFragment", GotTicketSuccessFragment.class);
            put("TicketListFragment", TicketListFragment.class);
            put("TicketPickUpFragment", TicketPickUpFragment.class);

            // 求助
            put("OnSiteHelpFragment", OnSiteHelpFragment.class);
            put("HelpOtherProblemFragment", HelpOtherProblemFragment.class);
            put("HelpTipsFragment", HelpTipsFragment.class);
            put("HelpSuccessFragment", HelpSuccessFragment.class);
        }};
    }

    public TransactionDelegate(ISupportActivity supportActivity) {
        if (!(supportActivity instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.mActivityReference = new WeakReference<>((FragmentActivity) supportActivity);
    }

    /**
     * 获取栈顶的 ISupportFragment
     *
     * @return topFragment
     */
    private ISupportFragment getTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (null == fm) return null;
        List<Fragment> fragmentList = fm.getFragments();
        // Walks the list from the end, so the last listed ISupportFragment wins; other fragments
        // are skipped, and null is returned when none match.
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof ISupportFragment) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    private FragmentManager getSupportFragmentManager() {
        return null == getActivity() ? null : getActivity().getSupportFragmentManager();
    }

    private FragmentActivity getActivity() {
        return this.mActivityReference.get();
    }

    private void addFragmentWithAnimNone(Fragment fragment, @NonNull String TAG) {
        // Skips a fragment that is already added, because adding the same instance twice makes the
        // fragment manager throw.
        if (fragment == null || getSupportFragmentManager() == null || fragment.isAdded()) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.ticketContainerFl, fragment, TAG).commit();
    }


    /**
     * ### 注意：TAG 必须是 alertFragmentMap 中登记的页面名字
     * 已存在的目标 fragment 直接 show()，否则新建并 add()；
     * 之前的栈顶 fragment 会被 hide()
     */
    public void addFragmentWithAnimation(@NonNull String TAG, @Nullable Bundle arguments) {
        FragmentManager fm = getSupportFragmentManager();
        if (TextUtils.isEmpty(TAG) || fm == null) return;

        Fragment targetFragment = fm.findFragmentByTag(TAG);

        FragmentTransaction ft = fm.beginTransaction();
        // Read before anything is committed, so the fragment being created here cannot be taken as
        // the previous one.
        ISupportFragment preFragment = getTopFragment();
        if (targetFragment == null) {
            Class<? extends Fragment> fragmentClass = alertFragmentMap.get(TAG);
            if (fragmentClass == null) {
                throw new NullPointerException("从底部弹出的 fragment 必须添加到 alertFragmentMap 中");
            }
            // Only additions after the first get a back-stack entry and the open transition; when
            // the manager has no fragments yet, the first one is added without a back-stack entry,
            // so popping the back stack cannot remove it.
            if (fm.getFragments().size() > 0) {
                // 给每次 fragment 添加 回退到上一级 的功能
                ft.addToBackStack(TAG);
                // 只要不是第一次弹出 alert fragment 就要加显示过程的动画
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
            try {
                Fragment fragment = fragmentClass.newInstance();
                fragment.setArguments(arguments);
                ft.add(R.id.ticketContainerFl, fragment, TAG);
            } catch (IllegalAccessException | InstantiationException ignore) {
            }
        } else {
            // An existing fragment is shown again rather than recreated, so it keeps its state,
            // and the new Bundle is not applied to it.
            ft.show(targetFragment);
        }

        // The identity check stops the target from being hidden in the same transaction that shows
        // it, which would happen when the target is already the top fragment.
        if (preFragment != null && preFragment != targetFragment) {
            ft.hide((Fragment) preFragment);
        }
        // Allowing state loss lets the commit go ahead after the activity has saved its state
        // instead of throwing, at the cost that the change may not be restored.
        ft.commitAllowingStateLoss();
    }
}
