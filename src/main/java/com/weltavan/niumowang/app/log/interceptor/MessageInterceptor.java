/*
 * Rewrites a log message in place as level|message|class.method|file|line, taking the caller from
 * the current thread's stack trace. The scan starts at a fixed depth and skips frames of
 * LoggerClient or MTLog, so the caller reported is the first frame outside those two classes.
 * intercept always returns false.
 */
package com.weltavan.niumowang.app.log.interceptor;

import com.weltavan.niumowang.app.log.LoggerClient;
import com.weltavan.niumowang.app.log.MTLog;
import com.weltavan.niumowang.app.log.bean.LogData;

public class MessageInterceptor implements Interceptor {
    private final String separator;

    /**
     * Stack frames below this index are never taken as the caller.
     */
    private final static int MIN_STACK_OFFSET = 6;

    public MessageInterceptor() {
        separator = "|";
    }

    @Override
    public boolean intercept(LogData data) {
        data.msg = this.getMethodNames(data);
        return false;
    }

    private String getMethodNames(LogData logData) {
        StringBuilder builder = new StringBuilder();
        builder.append(logData.logLevel);
        builder.append(separator);
        builder.append(logData.msg);

        //handle stack message
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement elements = stackTraceElements[getStackOffset(stackTraceElements)];
        if (elements != null) {
            builder.append(separator);
            builder.append(elements.getClassName());
            builder.append(".");
            builder.append(elements.getMethodName());
            builder.append(separator);
            builder.append(elements.getFileName());
            builder.append(separator);
            builder.append(elements.getLineNumber());
        }
        return builder.toString();
    }

    private int getStackOffset(StackTraceElement[] stackTraceElements) {
        for (int i = MIN_STACK_OFFSET; i < stackTraceElements.length; i++) {
            StackTraceElement element = stackTraceElements[i];
            String name = element.getClassName();
            if (!name.equals(LoggerClient.class.getName()) && !name.equals(MTLog.class.getName())) {
                return i;
            }
        }
        // Reached when the stack is no deeper than the offset, or every frame from it on belongs
        // to LoggerClient or MTLog; frame 1 is then reported.
        return 1;
    }
}
