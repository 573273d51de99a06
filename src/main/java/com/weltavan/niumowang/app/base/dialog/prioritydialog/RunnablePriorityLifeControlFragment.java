/*
 * Headless fragment whose lifetime stands for one pending or shown entry. While it is attached,
 * the entry stays in its RunnablePriorityHelper; its onDestroy removes that entry, which lets the
 * next queued item start. attachToLifeCycle adds one per tag, detachToLifeCycle removes it, and
 * destroying the host destroys it too. It also forwards lifecycle and visibility events to
 * Tracker.
 */
package com.weltavan.niumowang.app.base.dialog.prioritydialog;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;

/**
 * <p>
 * RunnablePriorityLifeControlFragment 控制 RunnablePriorityHelper的runable的绑定和解绑
 * runnablePriorityHelper 和 runable 是一一绑定的 关系
 * </p>
 */
public class RunnablePriorityLifeControlFragment extends Fragment {

    /**
     * These defaults apply when the system recreates the fragment without setPriority: category
     * DEFAULT and key Integer.MAX_VALUE, so onDestroy normally finds no entry and remove() returns
     * early.
     */
    private int mPriority=Integer.MAX_VALUE;

    private int mRunnablePriorityHelperPriority = RunnablePriorityHelper.RUNNABLE_PRIORITY_HELPER_PRIORITY_DEFAULT;

    /**
     * attach时 需要传递 与RunnablePriorityHelperManager 中getRunnablePriorityHelper()匹配的值
     * @param priority
     * @param runnablePriorityHelperPriority
     */
    private void setPriority(int priority, int runnablePriorityHelperPriority) {
        this.mPriority = priority;
        this.mRunnablePriorityHelperPriority = runnablePriorityHelperPriority;
    }

    /**
     *
     * @param manager 父容器的 FragmentManager
     * @param tag 每一个显示类 独有的标识
     * @param runnablePriorityHelperPriority 优先级管理器 分类的 key
     * @param priority 权重
     */
    public static void attachToLifeCycle(FragmentManager manager, String tag, int runnablePriorityHelperPriority, int priority) {
        synchronized (RunnablePriorityLifeControlFragment.class) {
            if (manager == null || TextUtils.isEmpty(tag)) {
                return;
            }
            // There is one control fragment per tag, so a second attach with the same tag keeps
            // the first fragment's category and priority.
            if (manager.findFragmentByTag(tag) == null) {
                RunnablePriorityLifeControlFragment runnablePriorityLifeControlFragment = new RunnablePriorityLifeControlFragment();
                runnablePriorityLifeControlFragment.setPriority(priority, runnablePriorityHelperPriority);
                // It is committed now so that the next findFragmentByTag with this tag sees it;
                // allowing state loss lets it attach after the state is saved.
                manager.beginTransaction().add(runnablePriorityLifeControlFragment, tag).commitNowAllowingStateLoss();
            }
        }
    }

    /**
     * 解绑
     * @param manager 父容器的 FragmentManager
     * @param tag 每一个显示类 独有的标识
     */
    public static void detachToLifeCycle(FragmentManager manager, String tag) {
        synchronized (RunnablePriorityLifeControlFragment.class) {
            if (manager == null) {
                return;
            }
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                // This commit is asynchronous, so the entry is removed only when the fragment's
                // onDestroy runs.
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * destroy()时 从 RunnablePriorityHelper中 移除 runable
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the entry by the stored pair; remove() ignores a missing key, so running this
        // after a runnable already removed itself has no further effect.
        RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(mRunnablePriorityHelperPriority).remove(mPriority);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tracker is called before the superclass in each of these callbacks.
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
