/*
 * Handles a DataStore corruption by rethrowing its CorruptionException unchanged, so it never
 * returns a replacement value; sneakyThrow lets the checked exception leave this method.
 */
package app.datastore.corruption;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

public final class RethrowCorruptionHandler implements CorruptionHandler<Object> {
	@Override
	public Object handleCorruption(CorruptionException exception, Continuation<? super Object> completion
	) {
		// Rethrows the checked exception without declaring it.
		try {
			throw exception;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site and the erased cast does nothing at run
	 * time, so the checked exception escapes without a throws clause; the return type only lets
	 * callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
