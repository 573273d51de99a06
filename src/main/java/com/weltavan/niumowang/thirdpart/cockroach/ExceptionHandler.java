package com.weltavan.niumowang.thirdpart.cockroach;

/**
 * Told by {@link Cockroach} about the exceptions it keeps from ending the app.
 */
public abstract class ExceptionHandler {

    /** An exception no code caught, on any thread; the thread it ended is given. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception on the main thread after the safe loop took over; the app goes on. */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The main thread failed while an activity was being started or shown, so its screen may stay black. */
    protected abstract void onMayBeBlackScreen(Throwable e);

    /** Installing failed; the app runs without the protection. */
    protected abstract void onInstallError();

    /** The main thread has failed once and now runs its messages in the safe loop. */
    protected abstract void onEnterSafeMode();
}
