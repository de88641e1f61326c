package util;

import io.reactivex.internal.util.ExceptionHelper;

/**
 * Exception wrapping; RxJava's ExceptionHelper does the work.
 */
public final class ExceptionUtil {
    /**
     * Throws an Error as it is; returns a RuntimeException as it is and wraps any other throwable
     * in one, for the caller to throw.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
