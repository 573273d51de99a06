/*
 * Queues a dialog's display in a shared priority scheduler instead of showing it at once. show()
 * drops the request when the manager is unusable, the dialog is already added, or its priority key
 * is already pending in its category. Otherwise it attaches a lifecycle control fragment and puts
 * a show runnable, which runs now if nothing else is pending and otherwise later, once earlier
 * entries are removed. The runnable either shows the dialog through showNow() or removes its own
 * entry so the next one can run. Dismissing detaches the control fragment, and its destruction
 * frees the entry.
 */
package com.weltavan.niumowang.app.base.dialog.prioritydialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;

/**
 * <p>
 * 优先级控制的DialogFragment的抽象类
 * </p>
 */
public abstract class AbstractPriorityDialogFragment extends BaseDialogFragment implements IPriorityFragmentDialog {

    /**
     * 不直接显示，而是把显示的Runnable交给RunnablePriorityHelper按优先级调度
     */
    @Override
    public void show(final FragmentManager manager, final String tag) {
        if(manager==null){
            return;
        }
        if(isAdded()){
            return;
        }
        if(manager.isDestroyed()){
            return;
        }
        if(manager.isStateSaved()){
            return;
        }
        // Deduplication is per category and priority key, so a second dialog with the same key is
        // ignored while the first is still pending or shown.
        RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(getRunnablePriorityHelperPriority());
        Runnable findRunnable =  runnablePriorityHelper.find(getPriority());
        if(findRunnable!=null){
            return;
        }
        //1.绑定框架的生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(manager, tag, getRunnablePriorityHelperPriority(), getPriority());
        //2.处理需要显示的Runnable
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                // These conditions are checked again at run time because the runnable may run much
                // later, after the state was saved or the dialog was added another way; removing
                // the entry here is what lets the next queued item run.
                if(!checkShouldShow()||manager.isStateSaved()||isAdded()){
                    runnablePriorityHelper.remove(getPriority());
                    //解绑生命周期
                    RunnablePriorityLifeControlFragment.detachToLifeCycle(manager, tag);
                    return;
                }
                showNow(manager, tag);
            }
        };
        //3.添加Runnable
        runnablePriorityHelper.put(getPriority(), showRunnable);
    }

    /**
     * 创建的时候绑定下
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(getRunnablePriorityHelperPriority());
        Runnable findRunnable = runnablePriorityHelper.find(getPriority());
        // A second control fragment is attached in the child manager only while this dialog still
        // holds its entry; it is destroyed with the dialog, so destroying the dialog also frees
        // the entry.
        if(findRunnable==null){
            return;
        }
        //绑定生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(getChildFragmentManager(), getTag()+"lifeControlFragment", getRunnablePriorityHelperPriority(), getPriority());
    }

    @Override
    public int getRunnablePriorityHelperPriority() {
        return RunnablePriorityHelper.RUNNABLE_PRIORITY_HELPER_PRIORITY_DEFAULT;
    }

    @Override
    public boolean checkShouldShow() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShow(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        //与框架的生命周期解绑
        RunnablePriorityLifeControlFragment.detachToLifeCycle(getFragmentManager(), getTag());
    }

    @Override
    public void dismiss() {
        // Allowing state loss avoids the exception a normal dismiss throws after the state is
        // saved.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // Calls the superclass directly and so bypasses the queueing show(); the show runnable
        // relies on this to avoid queueing itself again.
        super.show(manager, tag);
    }

}
