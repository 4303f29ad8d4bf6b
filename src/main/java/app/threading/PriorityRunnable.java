package app.threading;

import android.os.Process;

/**
 * Runs the wrapped task at the default thread priority.
 */
final class PriorityRunnable implements Runnable {

    private final Runnable delegate;

    public PriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // Acts on the calling thread, so it has to run here, before the wrapped task.
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        delegate.run();
    }
}
