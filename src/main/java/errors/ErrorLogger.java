package errors;

import io.reactivex.exceptions.Exceptions;

/**
 * Error checks; RxJava's Exceptions does the work.
 */
public final class ErrorLogger {
    /**
     * Rethrows errors no code should handle (VirtualMachineError, ThreadDeath, LinkageError).
     */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
