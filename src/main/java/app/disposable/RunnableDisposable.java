/*
 * Wraps an AtomicReference as a Disposable in two modes set by the constructor. Kind 0 holds a
 * Runnable and clears it on dispose. Kind 1 holds a Disposable that replace can swap and that
 * DisposableHelper marks with its DISPOSED sentinel.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

// Kind 0 runs its Runnable once on dispose; kind 1 holds a replaceable Disposable.
public final class RunnableDisposable extends AtomicReference implements Disposable {

    public final int kind;

    public RunnableDisposable(Runnable value) {
        super(value);
        kind = 0;
    }

    public RunnableDisposable() {
        super();
        kind = 1;
    }

    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    public final void replace(Disposable disposable) {
        // Retries the compare-and-set until it wins. Once the slot holds DISPOSED, the incoming
        // disposable is disposed instead of stored; otherwise the replaced one is disposed after
        // the swap.
        for (;;) {
            Disposable current = (Disposable) get();
            if (current == DisposableHelper.DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
            if (compareAndSet(current, disposable)) {
                if (current != null) {
                    current.dispose();
                }
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                // getAndSet(null) lets only one of several concurrent dispose calls see the
                // Runnable, so it runs at most once; the plain get first skips the write when the
                // slot is already cleared.
                if (get() != null) {
                    Object value = getAndSet(null);
                    if (value != null) {
                        ((Runnable) value).run();
                    }
                }
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }
}
