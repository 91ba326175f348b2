package threads;

import android.os.Process;

/**
 * A {@link Runnable} wrapper that resets the executing thread to the default priority before running.
 */
public final class PriorityRunnable implements Runnable {
    private final Runnable delegate;

    /**
     * Only the runnable is kept.
     */
    public PriorityRunnable(Runnable runnable, int i) {
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        // Must happen on the executing thread before the delegate. Any priority the thread had is
        // replaced.
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT); // THREAD_PRIORITY_DEFAULT = 0
        this.delegate.run();
    }
}
