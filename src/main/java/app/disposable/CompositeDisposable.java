/*
 * Holds a group of disposables and disposes them all together. Kind 0 stores them in a
 * DisposableArray and any other kind in a LinkedList, chosen once at construction. add, delete,
 * remove and dispose share one pattern: a lock-free read of the volatile disposed flag as a fast
 * path, then a recheck inside synchronized(this), because another thread may dispose between the
 * two reads. Once dispose has run, the container stays disposed: later add calls dispose their
 * argument at once, and delete returns false. Members are disposed outside the lock, and failures
 * are collected and rethrown after every member has been tried.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import util.DisposableArray;

// Kind 0 keeps its disposables in a DisposableArray, any other kind in a linked list.
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Lazily created store: a DisposableArray for kind 0 or a List<Disposable> otherwise. It is
     * null until the first add and set back to null by dispose, so every reader must handle null.
     * Guarded by this object's monitor.
     */
    public Object resources;
    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread; it only ever
     * goes from false to true.
     */
    public volatile boolean disposed;

    public final int kind;

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    /**
     * Takes td out of the container without disposing it, and returns true only if td was present
     * and the container was not yet disposed. A null td throws at once on either branch. On the
     * list branch, List.remove drops only the first occurrence, so a disposable added twice stays
     * in once.
     */
    @Override
    public final boolean delete(Disposable td) {
        switch (kind) {
            case 0:
                Objects.requireNonNull(td, "Disposable item is null");
                if (!disposed) {
                    synchronized (this) {
                        if (disposed) {
                            return false;
                        }

                        DisposableArray array = (DisposableArray) resources;
                        if (array != null && array.remove(td)) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                Objects.requireNonNull(td, "Disposable item is null");
                if (!disposed) {
                    synchronized (this) {
                        if (disposed) {
                            return false;
                        }

                        List<Disposable> set = (List<Disposable>) resources;
                        if (set != null && set.remove(td)) {
                            return true;
                        }
                    }
                }
                return false;
        }
    }

    /**
     * Stores d and returns true. If the container is already disposed, it disposes d right away
     * and returns false, so d is not left running. The list branch accepts duplicates.
     */
    public final boolean add(Disposable d) {
        switch (kind) {
            case 0:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            DisposableArray array = (DisposableArray) resources;
                            if (array == null) {
                                array = new DisposableArray(0);

                                resources = array;
                            }
                            array.add(d);
                            return true;
                        }
                    }
                }
                // Reached only when disposed was seen true, either before the lock or inside it.
                d.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> set = (List<Disposable>) resources;
                            if (set == null) {
                                set = new LinkedList<>();

                                resources = set;
                            }
                            set.add(d);
                            return true;
                        }
                    }
                }

                d.dispose();
                return false;
        }
    }

    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return disposed;
            default:
                return disposed;
        }
    }

    /**
     * Unlike delete, this also disposes d, but only when delete actually removed it, so an item
     * not held is left running.
     */
    public final boolean remove(Disposable d) {
        switch (kind) {
            case 0:
                if (delete(d)) {
                    d.dispose();
                    return true;
                }
                return false;
            default:
                if (delete(d)) {
                    d.dispose();
                    return true;
                }
                return false;
        }
    }

    /**
     * Runs at most once. The flag is set and resources detached under the lock, then the members
     * are disposed without this monitor held.
     */
    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (disposed) {
                    return;
                }
                Object[] o;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    disposed = true;
                    DisposableArray array = (DisposableArray) resources;
                    resources = null;
                    if (array == null) {
                        return;
                    }
                    switch (array.kind) {
                        case 0:
                            o = array.keys;
                            break;
                        default:
                            o = array.keys;
                            break;
                    }
                }

                List<Throwable> errors = null;

                // The instanceof check skips null and non-Disposable entries in the keys array.
                for (Object obj : o) {
                    if (obj instanceof Disposable) {
                        try {
                            ((Disposable) obj).dispose();
                        } catch (Throwable ex) {
                            // Fatal errors are rethrown right away; others are kept so the
                            // remaining members still get disposed.
                            Exceptions.throwIfFatal(ex);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(ex);
                        }
                    }
                }

                // A single failure is rethrown on its own through wrapOrThrow; two or more are
                // bundled into a CompositeException.
                if (errors != null) {
                    if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow(errors.get(0));
                    }
                    throw new CompositeException(errors);
                }
                return;
            default:
                if (disposed) {
                    return;
                }

                List<Disposable> set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    disposed = true;
                    set = (List<Disposable>) resources;
                    resources = null;
                }

                if (set != null) {
                    List<Throwable> failures = null;
                    for (Disposable item : set) {
                        try {
                            item.dispose();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            if (failures == null) {
                                failures = new ArrayList<>();
                            }
                            failures.add(ex);
                        }
                    }
                    if (failures != null) {
                        if (failures.size() == 1) {
                            throw ExceptionHelper.wrapOrThrow(failures.get(0));
                        }
                        throw new CompositeException(failures);
                    }
                }
                return;
        }
    }
}
