package threads;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Produces threads with a given name.
 */
public class NamedThreadFactory implements ThreadFactory {
	/**
	 * Every thread from this factory gets exactly this name, so names do not tell threads apart.
	 */
	private final String name;
	private final ThreadFactory defaultFactory;

	/**
	 * Creates a new thread factory for threads with the given name.
	 *
	 * @param name the name to apply
	 */
	public NamedThreadFactory(String name) {
		// Supplies the thread group and daemon state of the default executors factory.
		this.defaultFactory = Executors.defaultThreadFactory();
		// A null name fails here with NullPointerException, not later in setName.
		Preconditions.checkNotNull(name, "Name must not be null");
		this.name = name;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		// Wrapped so the priority reset happens inside run(). Process.setThreadPriority acts on
		// the calling thread, so it must run on the new thread.
		runnable = new PriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT);
		Thread thread = defaultFactory.newThread(runnable);
		thread.setName(name);
		return thread;
	}
}
