/*
 * Given the last input and result, returns the next input to retry with, or null to stop.
 */
package app.retry;

public interface RetryPolicy {
    Object shouldRetry(Object input, Object result);
}
