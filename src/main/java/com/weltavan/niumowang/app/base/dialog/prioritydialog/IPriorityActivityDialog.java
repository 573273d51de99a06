package com.weltavan.niumowang.app.base.dialog.prioritydialog;

/**
 * <p>
 * 实现该接口的Activity可以添加优先级去控制显示
 * 该类是实现了IPriorityView,获取添加显示优先级的接口方法去实现
 * </p>
 */
public interface IPriorityActivityDialog extends IPriorityView {

    /**
     * 当处理完，需要将这个Activity取掉的时候，调用它
     */
    void onFinishActivity();


}
