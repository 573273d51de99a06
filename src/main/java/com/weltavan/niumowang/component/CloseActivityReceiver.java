/*
 * Finishes one activity when a broadcast with one of a chosen set of actions arrives.
 * registerActions (or registerActionList) stores the actions and registers this receiver on the
 * activity, and unregister removes it again. onReceive matches the incoming action against the
 * stored array and finishes the activity unless it is already destroyed. Any exception from
 * finishing is logged through the cache directory manager.
 */
package com.weltavan.niumowang.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.weltavan.niumowang.common.manager.CacheDirectoryManager;
import com.weltavan.android.utility.app.ActivityHelper;
import com.weltavan.android.libview.utils.ArrayUtils;

import java.util.List;

public class CloseActivityReceiver extends BroadcastReceiver
{
    /**
     * Used both to register and unregister the receiver and as the activity finished on a match.
     */
    Activity activity;

    /**
     * onReceive matches against this array, not against the registered filter.
     */
    String[] actions;

    public CloseActivityReceiver(Activity activity)
    {
        this.activity = activity;
    }

    public void unregister()
    {
        // Context.unregisterReceiver throws IllegalArgumentException if this receiver is not
        // registered, so call it only after a register method has run.
        activity.unregisterReceiver(this);
    }

    public void registerActionList(List<String> actionList)
    {
        // If this check fails, nothing is registered, and a later unregister call would then fail.
        if (ArrayUtils.isNotEmpty(actionList))
        {
            actions = new String[ArrayUtils.size(actionList)];
            actionList.toArray(actions);
            registerActions(actions);
        }
    }

    public void registerActions(String... actions)
    {
        // Replaces any action set stored by an earlier call.
        this.actions = actions;
        IntentFilter filter = new IntentFilter();
        if (ArrayUtils.isNotEmpty(this.actions))
        {
            for (String action : actions)
            {
                filter.addAction(action);
            }
        }
        // Registration happens even when the filter holds no actions.
        activity.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (ArrayUtils.isNotEmpty(actions))
        {
            for (String action : actions)
            {
                // The loop goes on after a match, so a duplicated action tries finish again; the
                // destroyed check guards each try.
                if (action.equals(intent.getAction()))
                {
                    try
                    {
                        if (!ActivityHelper.activityIsDestroyed(activity))
                        {
                            activity.finish();
                        }
                    }
                    catch (Exception e)
                    {
                        CacheDirectoryManager.getInstance().logException(e);
                    }
                }
            }
        }
    }
}
