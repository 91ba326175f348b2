/*
 * Creates threads named after a fixed prefix plus a running index, such as "worker[0]" then
 * "worker[1]". Each runnable is wrapped so that the thread resets itself to default priority
 * before running it.
 */
package threads;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Produces threads with a given name, suffixed by ascending numbers.
 */
public class CountingThreadFactory implements ThreadFactory {
	private final String name;
	private final AtomicInteger count = new AtomicInteger();
	private final ThreadFactory defaultFactory;

	public CountingThreadFactory(String str) {
		this.defaultFactory = Executors.defaultThreadFactory();
		Preconditions.checkNotNull(str, "Name must not be null");
		this.name = str;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		runnable = new PriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT);
		Thread newThread = defaultFactory.newThread(runnable);
		// getAndIncrement keeps the indices unique even when several threads call newThread at
		// once.
		int andIncrement = this.count.getAndIncrement();
		newThread.setName(this.name + "[" + andIncrement + "]");
		return newThread;
	}
}
