package com.weltavan.niumowang.order.orderlock.countdown;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Observer;
import java.util.Set;
import java.util.Observable;

/**
 * One clock for the countdowns of a list: while it has observers it ticks every interval on the
 * main thread and notifies them with the argument of {@link #tickArgument()}. The list's rows are
 * the observers; a row registers once (see {@link #containHolder}).
 */
public class CountDownCenter extends Observable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Observer> holders = new HashSet<>();
    protected final long interval;
    protected RecyclerView recyclerView;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (countObservers() == 0) {
                counting = false;
                return;
            }
            setChanged();
            notifyObservers(tickArgument());
            handler.postDelayed(this, interval);
        }
    };

    public CountDownCenter(long interval) {
        this.interval = interval;
    }

    /** The list whose rows count down; the range of each tick is read from its layout. */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public boolean containHolder(Observer holder) {
        return holders.contains(holder);
    }

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
        holders.add(o);
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        holders.remove(o);
    }

    /** Removes every row and stops the clock. */
    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        holders.clear();
        handler.removeCallbacks(tick);
        counting = false;
    }

    /** Starts ticking if it is not already; a second call while it runs does nothing. */
    public void startCountdown() {
        if (counting) return;
        counting = true;
        handler.postDelayed(tick, interval);
    }

    /** What each tick hands to the observers; null here. */
    protected Object tickArgument() {
        return null;
    }
}
