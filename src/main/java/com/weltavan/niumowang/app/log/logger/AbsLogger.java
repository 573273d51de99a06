/*
 * Base logger that turns each println call into a record, runs it past a stack of interceptors,
 * cuts long messages to a maximum length and hands the result to a subclass's doPrintln. The
 * constructor seeds the stack with a level interceptor built from the builder's level, then pushes
 * the builder's own interceptors in the order they were added. Subclasses reach the configured
 * formatter through getFilter, which falls back to a pass-through filter when none was set.
 * release and flush do nothing here.
 */
package com.weltavan.niumowang.app.log.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.log.bean.Level;
import com.weltavan.niumowang.app.log.bean.LogData;
import com.weltavan.niumowang.app.log.filter.IFilter;
import com.weltavan.niumowang.app.log.interceptor.Interceptor;
import com.weltavan.niumowang.app.log.interceptor.LevelInterceptor;

import java.util.List;
import java.util.Stack;

public abstract class AbsLogger implements ILogger {
    public static final String TAG_LOG_WARN = "log_warn";
    public static final String TAG_SYSTEM = "log_error_system";
    public static final String TAG_NETWORK = "log_error_network";

    private int maxSingleLength;
    /**
     * Iterated from bottom to top, so the level interceptor always runs before the builder's
     * interceptors.
     */
    private Stack<Interceptor> interceptors = new Stack<>();
    @Nullable
    private final IFilter filter;

    protected AbsLogger(Builder builder) {
        LevelInterceptor levelInterceptor = new LevelInterceptor();
        levelInterceptor.setLevel(builder.level);
        addInterceptor(levelInterceptor);
        addInterceptor(builder.Interceptors);
        this.filter = builder.filter;
        this.maxSingleLength = builder.maxSingleLength;
    }

    @Override
    public void release() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void println(Level level, String tag, String msg) {
        LogData logData = LogData.obtain(level, tag, msg);
        boolean isIntercept = false;
        // Every interceptor is called even after one has vetoed, because intercept is evaluated
        // before the ||. A record is printed only if none of them return true.
        for (Interceptor interceptor : interceptors) {
            isIntercept = (interceptor.intercept(logData) || isIntercept);
        }
        if (!isIntercept) {
            printlnInner(logData);
        }
        // Recycled on both paths, after doPrintln has returned.
        logData.recycle();
    }

    private void printlnInner(LogData data) {
        int length = data.getMsg().length();
        if (length <= maxSingleLength) {//小于最大长度，直接打印
            doPrintln(data);
            return;
        }
        // Longer messages are cut to their first maxSingleLength characters and the rest is not
        // printed. With the default 4063, a 5000-character message prints only characters 0 to
        // 4062.
        data.setMsg(data.getMsg().substring(0, 0 + maxSingleLength));//截取一部分打印出来
        doPrintln(data);
    }

    protected abstract void doPrintln(LogData data);

    //only for subclass can use
    @NonNull
    protected IFilter getFilter() {
        // A new pass-through filter is made on each call when none was configured.
        return filter != null ? filter : new IFilter() {
            @Override
            public LogData format(LogData logData) {
                return logData;
            }
        };
    }

    private void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.push(interceptor);
        }
    }

    private void addInterceptor(List<Interceptor> interceptors) {
        if (interceptors != null && !interceptors.isEmpty()) {
            for (Interceptor interceptor : interceptors) {
                this.interceptors.push(interceptor);
            }
        }
    }


    public static class Builder {
        private static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 4063;
        protected Level level = Level.VERBOSE;
        protected List<Interceptor> Interceptors;
        protected IFilter filter;
        protected int maxSingleLength = MAX_LENGTH_OF_SINGLE_MESSAGE;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder setFilter(IFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (Interceptors == null) {
                Interceptors = new Stack<>();
            }
            Interceptors.add(interceptor);
            return this;
        }

        public Builder setMaxSingleLength(int maxSingleLength) {
            this.maxSingleLength = maxSingleLength;
            return this;
        }
    }
}
