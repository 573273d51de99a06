/*
 * Queues the display of a plain fragment in the priority scheduler, using the same guard, dedupe,
 * attach and put steps as the dialog variant. When its runnable runs, it replaces the given
 * container with this fragment, or removes its own entry if it should not show. The two onShow
 * overloads are identical except that the deprecated one always uses R.id.container. By default
 * the entry sits in category 0 (LOADING_AD), which the scheduler scans before DEFAULT.
 */
package com.weltavan.niumowang.app.base.dialog.prioritydialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.base.NMWFragment;

/**
 * <p>
 * 优先级控制的 Fragment <br/>
 * 显示逻辑交给RunnablePriorityHelperManager中的RunnablePriorityHelper按优先级调度
 * </p>
 */
public abstract class PriorityFragment extends NMWFragment implements IPriorityFragmentDialog {


    public void onShow(final FragmentManager manager, final int container, final String tag) {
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
        //1.对RunnablePriorityHelper进行查找，如果存在显示过了，不显示
        RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(getRunnablePriorityHelperPriority());
        // With the default getPriority() of 1, any other item in category 0 already using key 1
        // blocks this one.
        Runnable findRunnable = runnablePriorityHelper.find(getPriority());
        if(findRunnable!= null){
            return;
        }
        //绑定LifeCircle
        RunnablePriorityLifeControlFragment.attachToLifeCycle(manager, tag, getRunnablePriorityHelperPriority(), getPriority());
        //2.处理显示的逻辑
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                // These are checked again at run time because the runnable may run long after
                // onShow, and commit() after the state is saved would throw IllegalStateException.
                if(!checkShouldShow()||manager.isStateSaved()||isAdded()){
                    runnablePriorityHelper.remove(getPriority());
                    //解绑生命周期
                    RunnablePriorityLifeControlFragment.detachToLifeCycle(manager, tag);
                    return;
                }

                //显示Fragment
                //用的是 transaction.replace
                FragmentTransaction transaction = manager.beginTransaction();
                // replace removes any fragments already in the container before adding this one.
                transaction.replace(container,PriorityFragment.this,tag);
                // commit() is asynchronous, so isAdded() stays false until the transaction
                // executes.
                transaction.commit();
            }
        };

        //把需要显示的showRunnable存储起来
        runnablePriorityHelper.put(getPriority(),showRunnable);
    }
    @Override
    @Deprecated
    public void onShow(final FragmentManager manager, final String tag) {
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
        //1.对RunnablePriorityHelper进行查找，如果存在显示过了，不显示
        RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(getRunnablePriorityHelperPriority());
        Runnable findRunnable = runnablePriorityHelper.find(getPriority());
        if(findRunnable!= null){
            return;
        }
        //绑定LifeCircle
        RunnablePriorityLifeControlFragment.attachToLifeCycle(manager, tag, getRunnablePriorityHelperPriority(), getPriority());
        //2.处理显示的逻辑
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                if(!checkShouldShow()||manager.isStateSaved()||isAdded()){
                    runnablePriorityHelper.remove(getPriority());
                    //解绑生命周期
                    RunnablePriorityLifeControlFragment.detachToLifeCycle(manager, tag);
                    return;
                }

                //显示Fragment
                //用的是 transaction.replace
                FragmentTransaction transaction = manager.beginTransaction();
                // The only difference from the overload above is that the container id is fixed.
                transaction.replace(R.id.container,PriorityFragment.this,tag);
                transaction.commit();
            }
        };

        //把需要显示的showRunnable存储起来
        runnablePriorityHelper.put(getPriority(),showRunnable);
    }

    @Override
    public boolean checkShouldShow() {
        return true;
    }

    @Override
    public int getPriority() {
        // This is key 1 inside category 0; the scheduler starts the lowest key of a category
        // first, so key 0 entries go before this one.
        return 1;
    }

    @Override
    public int getRunnablePriorityHelperPriority() {
        // Category key 0 is the lowest in use, so its pending entries are picked before
        // DEFAULT-category ones when the scheduler advances.
        return RunnablePriorityHelper.RUNNABLE_PRIORITY_HELPER_PRIORITY_LOADING_AD;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onDestroy() {
        //解绑生命周期
        RunnablePriorityLifeControlFragment.detachToLifeCycle(getFragmentManager(), getTag());
        // The control fragment is detached before the superclass call; its destruction is what
        // removes the entry and starts the next item.
        super.onDestroy();
    }
}
