package com.weltavan.niumowang.app.base.dialog.prioritydialog;

import androidx.fragment.app.FragmentManager;

/**
 * <p>
 * 实现该接口的DialogFragment也可以添加优先级去控制显示
 * </p>
 */
public interface IPriorityFragmentDialog extends IPriorityView {

    /**
     * 把显示逻辑包装成showRunnable，交给优先级管理去执行
     * @param manager
     * @param tag
     */
    void onShow(FragmentManager manager, String tag);

    /**
     * 获取需要显示的优先级,用于跟checkShouldShow()相结合在showRunnable中执行
     * 如果没有需要显示的就直接抛弃这个显示Runnable
     */
    int getPriority();

    /**
     * 这个数据帮助管理类管理的类型，分不同的类型
     */
    int getRunnablePriorityHelperPriority();


}
