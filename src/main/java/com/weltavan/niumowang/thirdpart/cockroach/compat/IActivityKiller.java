/*
 * Declares four callbacks, each receiving an Android Message, for the launch, resume, pause and
 * stop stages of an activity.
 */
package com.weltavan.niumowang.thirdpart.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {

    void finishLaunchActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);
}
