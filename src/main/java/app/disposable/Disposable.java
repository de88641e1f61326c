package app.disposable;

/**
 * A resource or task that can be released once.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
