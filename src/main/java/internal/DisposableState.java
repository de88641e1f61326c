package internal;

import app.disposable.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The disposed marker of a reference holding a Disposable.
 */
public enum DisposableState implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /**
     * Swaps in the marker and disposes what the reference held; false when it was already
     * disposed.
     */
    public static boolean disposeReference(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }
}
