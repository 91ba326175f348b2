/*
 * Describes one frame: the frame that called it and its stack trace element.
 */
package coroutines.internal;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
