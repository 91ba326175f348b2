package threads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.common.r_2;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs tasks on given {@link Looper}.
 */
public class HandlerExecutor implements Executor {

	private final Handler handler;

	/**
	 * Creates a new {@code HandlerExecutor} for the given {@code looper}.
	 *
	 * @param looper the {@code Looper} to use
	 */
	public HandlerExecutor(Looper looper) {
		// Every command goes through this handler's queue.
		this.handler = new r_2(looper);
	}

	@Override
	public final void execute(Runnable command) {
		// Returns at once; commands run later in posting order. If the looper has quit, post
		// returns false and the command never runs.
		handler.post(command);
	}
}
