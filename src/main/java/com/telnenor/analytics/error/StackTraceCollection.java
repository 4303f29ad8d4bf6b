package com.telnenor.analytics.error;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceCollection {
    /** The full stack trace, causes included; empty for a null throwable. */
    public static String collectStackTrace(Throwable throwable) {
        if (throwable == null) return "";
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
