package internal;

import app.disposable.Disposable;

/**
 * Holds disposables.
 */
public interface DisposableHolder {
    /**
     * Detaches d without disposing it; true when it was held.
     */
    boolean tryRemove(Disposable d);
}
