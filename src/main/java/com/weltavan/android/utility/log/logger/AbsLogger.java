/*
 * Base for loggers that gate, truncate and print entries. println wraps the call in a LogData and
 * asks every interceptor whether to drop it. If none does, it cuts the message to maxSingleLength,
 * hands it to the subclass's doPrintln, then recycles the entry. The constructor turns the
 * Builder's level into a LevelInterceptor pushed ahead of any extra interceptors. flush and
 * release do nothing here, for subclasses to override.
 */
package com.weltavan.android.utility.log.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.log.bean.LogData;
import com.weltavan.android.utility.log.filter.IFilter;
import com.weltavan.android.utility.log.interceptor.Interceptor;
import com.weltavan.android.utility.log.interceptor.LevelInterceptor;

import java.util.List;
import java.util.Stack;

public abstract class AbsLogger implements ILogger {

    /**
     * AndroidLogFilter matches this exact string to pass 8 rather than 2 to getMsgWithStackTrace.
     */
    public static final String TAG_NETWORK = "log_error_network";
    public static final String TAG_LOG_WARN = "log_warn";
    public static final String TAG_SYSTEM = "log_error_system";

    /**
     * Iterated in push order, with the level check first. Because println consults all of them,
     * order matters only for interceptors with side effects.
     */
    private Stack<Interceptor> interceptors = new Stack<>();
    @Nullable
    private final IFilter filter;
    private int maxSingleLength;

    protected AbsLogger(Builder builder) {
        LevelInterceptor levelInterceptor = new LevelInterceptor();
        levelInterceptor.setLevel(builder.level);
        addInterceptor(levelInterceptor);
        addInterceptor(builder.Interceptors);
        filter = builder.filter;
        maxSingleLength = builder.maxSingleLength;
    }

    private void addInterceptor(List<Interceptor> Interceptors) {
        if (Interceptors != null && !Interceptors.isEmpty()) {
            for (Interceptor Interceptor : Interceptors) {
                interceptors.push(Interceptor);
            }
        }
    }

    private void addInterceptor(Interceptor Interceptor) {
        if (Interceptor != null) {
            interceptors.push(Interceptor);
        }
    }

    @NonNull
    protected IFilter getFilter() {
        // With no filter, a new pass-through filter is built on each call, so callers always get a
        // non-null result.
        return filter != null ? filter : new IFilter() {
            @Override
            public LogData format(LogData logData) {
                return logData;
            }
        };
    }

    @Override
    public void println(Level level, String tag, String msg) {
        LogData logData = LogData.obtain(level, tag, msg);
        // every interceptor is consulted; any one of them can suppress the message
        boolean isIntercept = false;
        for (Interceptor interceptor : interceptors) {
            if (interceptor.intercept(logData)) {
                isIntercept = true;
            }
        }
        if (!isIntercept) {
            printlnInner(logData);
        }
        // Recycled after printing, so doPrintln implementations must not keep the LogData past the
        // call.
        logData.recycle();
    }

    /**
     * Receives an entry that the interceptors let through and that is already cut to
     * maxSingleLength.
     */
    protected abstract void doPrintln(LogData logData);

    private void printlnInner(LogData logData) {
        // With the default 4063, a 5000-character message keeps its first 4063 characters and the
        // rest is dropped, not printed as a second line. maxSingleLength must be zero or more, or
        // substring throws for any message that reaches the else branch.
        if (logData.getMsg().length() <= maxSingleLength) {
            doPrintln(logData);
        } else {
            logData.setMsg(logData.getMsg().substring(0, maxSingleLength));
            doPrintln(logData);
        }
    }

    @Override
    public void flush() {

    }

    @Override
    public void release() {

    }

    public static class Builder {

        /**
         * Used for maxSingleLength unless setMaxSingleLength is called.
         */
        private static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 4063;

        protected IFilter filter;
        protected List<Interceptor> Interceptors;
        protected Level level;
        protected int maxSingleLength;

        public Builder() {
            maxSingleLength = MAX_LENGTH_OF_SINGLE_MESSAGE;
            level = Level.VERBOSE;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder setFilter(IFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setMaxSingleLength(int maxSingleLength) {
            this.maxSingleLength = maxSingleLength;
            return this;
        }

        /**
         * Interceptors added here sit after the level check in the logger's stack, in the order
         * they were added.
         */
        public Builder addInterceptor(Interceptor Interceptor) {
            if (Interceptors == null) {
                Interceptors = new Stack<>();
            }
            Interceptors.add(Interceptor);
            return this;
        }

    }

}
