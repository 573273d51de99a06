/*
 * A lazily created, process-wide registry that maps a category key to its RunnablePriorityHelper
 * and creates helpers on first request. The helpers scan this same map to count and advance
 * pending runnables across categories.
 */
package com.weltavan.niumowang.app.base.dialog.prioritydialog;

import android.util.SparseArray;

/**
 * <p>
 * RunnablePriorityHelper的具体管理与实现
 * </p>
 */
public class RunnablePriorityHelperManager {

    private static volatile RunnablePriorityHelperManager mInstance;
    private SparseArray<RunnablePriorityHelper> mRunnablePriorityHelperMap;

    private RunnablePriorityHelperManager(){
        mRunnablePriorityHelperMap = new SparseArray<>();
    }

    /**
     * Double-checked locking on a volatile field creates the single instance once.
     */
    public static RunnablePriorityHelperManager getInstance(){
        if(mInstance == null){
            synchronized (RunnablePriorityHelperManager.class){
                if(mInstance == null){
                    mInstance = new RunnablePriorityHelperManager();
                }
            }
        }
        return mInstance;
    }

    SparseArray<RunnablePriorityHelper> getRunnablePriorityHelperMap(){
        return mRunnablePriorityHelperMap;
    }

    /**
     * 获取对应分类的RunnablePriorityHelper，没有时新建
     */
    public RunnablePriorityHelper getRunnablePriorityHelper(int priority){
        // Helpers are registered only here, so a category joins the cross-category scan the first
        // time it is requested, even by a plain find().
        RunnablePriorityHelper runnablePriorityHelper = mRunnablePriorityHelperMap.get(priority);
        if(runnablePriorityHelper==null){
            runnablePriorityHelper = new RunnablePriorityHelper();
            mRunnablePriorityHelperMap.put(priority, runnablePriorityHelper);
        }
        return runnablePriorityHelper;
    }
}
