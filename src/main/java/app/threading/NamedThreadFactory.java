/*
 * Creates threads from the platform default factory and renames each one to the given name
 * followed by a bracketed index, so a factory named io yields io[0], io[1] and so on.
 */
package app.threading;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link java.util.concurrent.ThreadFactory} that names each thread after a given name and a running index.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCount;
    private final ThreadFactory defaultFactory;
    private final String name;

    /**
     * @param name thread factory name
     */
    public NamedThreadFactory(String name) {
        this.threadCount = new AtomicInteger();
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override public final Thread newThread(Runnable runnable) {
        // The task is wrapped in PriorityRunnable, which sets the default priority on the new
        // thread before running it.
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        String name = this.name;
        // getAndIncrement gives each call a distinct index, even when calls run concurrently.
        int count = threadCount.getAndIncrement();
        StringBuilder sb = new StringBuilder(name.length() + 13);
        sb.append(name);
        sb.append("[");
        sb.append(count);
        sb.append("]");
        thread.setName(sb.toString());
        return thread;
    }
}
