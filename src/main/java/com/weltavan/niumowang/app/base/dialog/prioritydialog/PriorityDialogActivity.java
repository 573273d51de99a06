/*
 * Schedules activity launches through the same per-category priority queue the dialogs use. The
 * static toActivity methods skip a launch whose priority key is already pending; otherwise they
 * put a runnable that holds the context weakly. That runnable runs at once if nothing else is
 * pending, or later, after earlier entries are removed. The launch carries the category and
 * priority as extras, so the started activity can read them in onCreate and attach a lifecycle
 * control fragment. When that activity is destroyed, the fragment's destruction removes the entry
 * and releases the next queued item. Subclasses supply the control fragment's tag.
 */
package com.weltavan.niumowang.app.base.dialog.prioritydialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chenenyu.router.IRouter;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 优先级的控制Activity
 * </p>
 */
public abstract class PriorityDialogActivity extends AppCompatActivity implements IPriorityActivityDialog {

    /**
     * These are the extra keys the launchers write and onCreate reads back, so both sides must use
     * the same keys.
     */
    public static final String BUNDLE_PRIORITY = "priority";
    public static final String BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY = "runnablePriorityHelperPriority";

    /**
     * Category and priority of the entry that launched this activity, read from the intent extras.
     */
    private int mRunnablePriorityHelperPriority;
    private int mPriority;

    public static class ShowRunnable implements Runnable {

        /**
         * Held weakly so that a queued launch does not keep the caller alive while it waits behind
         * other entries.
         */
        private WeakReference<Context> reference;
        private int priority;
        private int runnablePriorityHelperPriority;
        private Intent intent;

        private ShowRunnable(Context activity, Intent intent, int runnablePriorityHelperPriority, int priority) {
            this.reference = new WeakReference<>(activity);
            this.intent = intent;
            this.runnablePriorityHelperPriority = runnablePriorityHelperPriority;
            this.priority = priority;
        }

        @Override
        public void run() {
            // If the caller is gone or finishing, the entry is removed instead of launched,
            // because no launched activity would exist to remove it and later entries would keep
            // waiting.
            Context activity = reference.get();
            if (activity == null) {
                removeRunnable();
                return;
            }
            if (activity instanceof Activity) {
                if (!((Activity) activity).isFinishing()) {
                    toActivity(activity);
                } else {
                    removeRunnable();
                }
            } else {
                toActivity(activity);
            }
        }

        /**
         * 不执行时需要移除
         */
        private void removeRunnable() {
            RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(runnablePriorityHelperPriority);
            runnablePriorityHelper.remove(priority);
        }

        /**
         * After a successful start the entry is left in place; the launched activity frees it when
         * it is destroyed.
         */
        void toActivity(Context activity) {
            intent.putExtra(BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY, runnablePriorityHelperPriority);
            intent.putExtra(BUNDLE_PRIORITY, priority);
            // On Android, starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(activity instanceof Activity)) {
                // addFlags keeps any flags the caller already set on the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        }
    }

    public static void toActivity(Context context, Intent intent, int runnablePriorityHelperPriority, int priority) {
        if (context == null || intent == null) {
            return;
        }
        RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(runnablePriorityHelperPriority);
        // When the same key is already pending in this category, this launch is dropped rather
        // than replacing the pending one.
        Runnable findRunnable = runnablePriorityHelper.find(priority);
        if (findRunnable != null) {
            return;
        }
        runnablePriorityHelper.put(priority, new ShowRunnable(context, intent, runnablePriorityHelperPriority, priority));
    }

    /**
     * This variant puts the priority extras on the launch so the opened activity can find its own
     * entry in onCreate. The context is held weakly; if it is gone the entry is removed.
     */
    public static void toActivity(Context context, IRouter irouter, int runnablePriorityHelperPriority, int priority) {
        if (context == null || irouter == null) {
            return;
        }
        RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(runnablePriorityHelperPriority);
        Runnable findRunnable = runnablePriorityHelper.find(priority);
        if (findRunnable != null) {
            return;
        }
        // The extras are attached when the launch is queued, so the opened activity gets the same
        // category and priority as its queue entry.
        Bundle extras = new Bundle();
        extras.putInt(BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY, runnablePriorityHelperPriority);
        extras.putInt(BUNDLE_PRIORITY, priority);
        irouter.with(extras);
        final WeakReference<Context> reference = new WeakReference<>(context);
        runnablePriorityHelper.put(priority, new Runnable() {
            @Override
            public void run() {
                Context current = reference.get();
                if (current == null) {
                    runnablePriorityHelper.remove(priority);
                    return;
                }
                // Unlike ShowRunnable, this runnable does not check whether an Activity context is
                // finishing.
                irouter.go(current);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without these extras the lookup falls back to the DEFAULT category and priority 0.
        mRunnablePriorityHelperPriority = getIntent().getIntExtra(BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY, RunnablePriorityHelper.RUNNABLE_PRIORITY_HELPER_PRIORITY_DEFAULT);
        mPriority = getIntent().getIntExtra(BUNDLE_PRIORITY, 0);

        RunnablePriorityHelper runnablePriorityHelper = RunnablePriorityHelperManager.getInstance().getRunnablePriorityHelper(mRunnablePriorityHelperPriority);
        Runnable findRunnable = runnablePriorityHelper.find(mPriority);
        // The control fragment is attached only when the entry still exists; an activity started
        // outside the queue has nothing to free.
        if (findRunnable == null) {
            return;
        }
        //绑定生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(getSupportFragmentManager(), getFragmentTag(), mRunnablePriorityHelperPriority, mPriority);
    }


    @Override
    public void onFinishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching happens after the superclass call; the control fragment's onDestroy is what
        // removes the entry and runs the next item.
        super.onDestroy();
        //解绑生命周期
        RunnablePriorityLifeControlFragment.detachToLifeCycle(getSupportFragmentManager(), getFragmentTag());
    }

    @Override
    public boolean checkShouldShow() {
        return true;
    }

    /**
     * Tag for this activity's control fragment. It must be non-empty, because attachToLifeCycle
     * ignores an empty tag and this activity would then never free its entry.
     */
    public abstract String getFragmentTag();
}
