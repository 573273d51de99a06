package com.weltavan.niumowang.app.base.dialog.prioritydialog;

/**
 * <p>
 * 实现该接口，可以添加优先级去控制显示
 * </p>
 */
public interface IPriorityView {

    /**
     * 判断该ShowRunnable是否可以执行
     *
     * @return 判断是否可以 (true:可以执行)
     */
    boolean checkShouldShow();

}
