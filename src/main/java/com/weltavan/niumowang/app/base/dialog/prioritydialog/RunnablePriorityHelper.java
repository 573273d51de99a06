/*
 * Holds the pending show runnables of one category, keyed by priority, and works with every
 * category registered in RunnablePriorityHelperManager so that pending runnables start one after
 * another. put() runs a runnable at once only when it is the sole pending entry across all
 * categories; otherwise the runnable waits. remove() drops an entry and advances the queue by
 * starting the lowest key of the lowest non-empty category, if that category has nothing current.
 * Runnables run synchronously on the calling thread, and each entry stays pending until remove()
 * is called for it, usually from a control fragment's onDestroy.
 */
package com.weltavan.niumowang.app.base.dialog.prioritydialog;

import android.util.SparseArray;

/**
 * <p>
 * 优先级管理
 * Runnable优先级显示的优先级管理。
 * 所有分类中只有一个Runnable时立即执行；其余的等当前的被移除后，再按顺序执行下一个
 * Fragment/Dialog在移除的时候，需要调用remove()
 * </p>
 */
public class RunnablePriorityHelper {
    //管理器分类
    public final static int RUNNABLE_PRIORITY_HELPER_PRIORITY_LOADING_AD = 0;
    public final static int RUNNABLE_PRIORITY_HELPER_PRIORITY_DEFAULT = 1;

    //启动广告的优先级
    public final static int RUNNABLE_PRIORITY_LOADING_AD = 1;
    //新用户的优先级
    public final static int RUNNABLE_PRIORITY_NEW_USER = 1;
    //APP通知的优先级
    public final static int RUNNABLE_PRIORITY_APP_NOTIFICATION = 2;
    //软件更新的优先级
    public final static int RUNNABLE_PRIORITY_VERSION_UPDAGE = 0;
    //首页公告
    public final static int RUNNABLE_PRIORITY_HOME_NOTICE_BANNER = 3;
    //首页浮层广告
    public final static int RUNNABLE_PRIORITY_HOME_DIALOG_AD = 4;
    //首页推荐场次
    public final static int RUNNABLE_PRIORITY_HOME_SITE = 5;
    //来歌
    public final static int RUNNABLE_PRIORITY_HOME_COMING_SONG = 6;

    //当前显示的Runnable的优先级,-1表示没有在显示的
    private int mCurRunnablePriority = -1;

    /**
     * Maps priority key to runnable; SparseArray keeps keys sorted ascending, so keyAt(0) is the
     * lowest priority number.
     */
    private SparseArray<Runnable> mRunnableMap;


    RunnablePriorityHelper(){
        mRunnableMap = new SparseArray<>();
    }

    public Runnable find(int pridority){
        return mRunnableMap.get(pridority);
    }

    public void put(int priority, Runnable runnable){
        if(runnable==null){
            return;
        }
        // An existing entry with the same key is replaced, which is why callers check find()
        // first.
        mRunnableMap.put(priority,runnable);

        SparseArray<RunnablePriorityHelper> RunnablePriorityHelperMap = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelperMap();
        RunnablePriorityHelperMap.indexOfValue(this);

        // The new entry counts itself, so count==1 means nothing else is pending anywhere; for
        // example, with one dialog already queued in another category, the new one only waits.
        if(isOnlyOneRunnable()){
            mCurRunnablePriority = priority;
            runnable.run();
            return;
        }
    }

    public void remove(int priority){
        int index = mRunnableMap.indexOfKey(priority);
        if(index<0){
            return;
        }
        // Clearing the marker on this category lets executePriorityRunnable pick a new entry; the
        // show runnables call remove() from inside run(), so this can recurse.
        mRunnableMap.remove(priority);
        mCurRunnablePriority = -1;
        executePriorityRunnable();
    }

    //是否只有一个Runnable,只有一个时才执行
    private boolean isOnlyOneRunnable(){
        SparseArray<RunnablePriorityHelper> RunnablePriorityHelperMap = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelperMap();
        int count = 0;
        // Counts entries across all categories, not only this one.
        for(int j=0;j <RunnablePriorityHelperMap.size();j++ ){
            RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperMap.valueAt(j);
            SparseArray<Runnable> runnableMap = runnablePriorityHelper.mRunnableMap;
            for (int i = 0; i < runnableMap.size(); i++) {
                count++;
            }
        }
        if(count==1){
            return true;
        }
        return false;
    }


    //找到需要有执行操作的Runnable
    private void executePriorityRunnable(){
        SparseArray<RunnablePriorityHelper> RunnablePriorityHelperMap = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelperMap();
        // Example: category 0 is empty and remove(2) has left category 1 with keys {5, 6};
        // category 0 is skipped, and key 5 becomes current and runs. Only the first non-empty
        // category is considered, so if its marker is set, nothing runs.
        for(int j=0;j <RunnablePriorityHelperMap.size();j++ ){
            RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperMap.valueAt(j);
            SparseArray<Runnable> runnableMap = runnablePriorityHelper.mRunnableMap;
            if(runnableMap.size()==0){
                continue;
            }
            if(runnablePriorityHelper.mCurRunnablePriority == -1){
                int priority = runnableMap.keyAt(0);
                Runnable runnable = runnableMap.get(priority);
                runnablePriorityHelper.mCurRunnablePriority = priority;
                runnable.run();
            }
            return;
        }
    }
}
