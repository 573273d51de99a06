/*
 * Turns a throwable and the chain of its causes into a single stack-trace string; a null throwable
 * gives an empty string.
 */
package com.weltavan.android.trackdata.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
    public static String getStackTrace(Throwable ex) {
        if (ex == null) {
            return "";
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);

        // Walks the cause chain, appending each cause's full trace after the top-level trace in
        // the same writer.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();
        return new StringBuilder()
                .append(writer.toString())
                .toString();
    }
}
