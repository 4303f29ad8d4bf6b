/*
 * Builds a description of a thread with one key=value line each for its id, name, priority and,
 * when present, its group name. A null thread gives a fixed message instead.
 */
package com.telnenor.analytics.error;

/**
 * This android exception class is responsible for describing the thread of the crashed application.
 */
public class RunningThreadCollection {
    public static String collect(Thread thread) {
        StringBuilder result = new StringBuilder();
        if (thread != null) {
            result.append("id=").append(thread.getId()).append("\n");
            result.append("name=").append(thread.getName()).append("\n");
            result.append("priority=").append(thread.getPriority()).append("\n");
            // getThreadGroup returns null once the thread has died, so the group line is then
            // skipped.
            if (thread.getThreadGroup() != null) {
                result.append("groupName=").append(thread.getThreadGroup().getName()).append("\n");
            }
        } else {
            result.append("No broken thread, this might be a silent exception.");
        }
        return result.toString();
    }
}
