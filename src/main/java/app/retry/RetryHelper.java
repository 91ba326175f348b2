package app.retry;

import androidx.core.app.e_2;

import com.facebook.x_2;

public final class RetryHelper {
    private RetryHelper() {
    }

    // Runs func at least once, then again with the input the policy returns, until it returns null or the retries run out.
    public static <TInput, TResult, TException extends Throwable> TResult retry(
        int retry,
        TInput input,
        RetryFunction func,
        RetryPolicy retryPolicy
    ) {
        // A retry below 1 still calls func exactly once and never consults the policy.
        if (retry < 1) {
            return (TResult) ((e_2) func).apply(input);
        }
        TResult output;
        // Calls are capped at retry: with retry 3, func runs at most three times. The policy is
        // asked after every call, including the last.
        do {
            output = (TResult) ((e_2) func).apply(input);
        } while ((
            input = (TInput) ((x_2) retryPolicy).shouldRetry(input, output)
        ) != null && --retry >= 1);

        return output;
    }
}
