/*
 * Checks CompositeDisposable for both kinds, 0 and 1, and RunnableDisposable, counting disposals
 * through the shared runs counter: a RunnableDisposable from counting adds 1 each time its action
 * runs.
 */
package app.disposable;

import static org.junit.Assert.*;

import io.reactivex.exceptions.CompositeException;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class DisposablesTest {
    final AtomicInteger runs = new AtomicInteger();

    RunnableDisposable counting() {
        return new RunnableDisposable(runs::incrementAndGet);
    }

    static RunnableDisposable failing(RuntimeException e) {
        return new RunnableDisposable(() -> { throw e; });
    }

    @Test
    public void compositeOfBothKinds() {
        for (int kind = 0; kind < 2; kind++) {
            runs.set(0);
            CompositeDisposable c = new CompositeDisposable(kind);
            // Expected runs after the first block: a, b and late dispose once each, giving 3;
            // outside is never disposed.
            RunnableDisposable a = counting(), b = counting(), outside = counting(), late = counting();
            assertTrue(c.add(a) && c.add(b));
            assertTrue(c.remove(a) && a.isDisposed());
            assertFalse(c.remove(outside) || outside.isDisposed());
            c.dispose();
            assertTrue(c.isDisposed() && b.isDisposed());
            // Adding to a disposed composite returns false and disposes the newcomer at once.
            assertFalse(c.add(late));
            assertTrue(late.isDisposed());
            assertEquals(3, runs.get());

            RuntimeException e1 = new RuntimeException(), e2 = new RuntimeException();
            CompositeDisposable one = new CompositeDisposable(kind);
            one.add(failing(e1));
            one.add(b = counting());
            // A single failure is rethrown as the same exception after the remaining members are
            // still disposed; two failures come wrapped in one CompositeException holding both.
            try { one.dispose(); fail(); } catch (RuntimeException e) { assertSame(e1, e); }
            assertTrue(b.isDisposed());
            CompositeDisposable two = new CompositeDisposable(kind);
            two.add(failing(e1));
            two.add(failing(e2));
            try { two.dispose(); fail(); } catch (CompositeException e) { assertEquals(2, e.size()); }
        }
    }

    @Test
    public void runnableDisposable() {
        RunnableDisposable once = counting();
        once.dispose();
        once.dispose();
        assertEquals(1, runs.get());
        assertTrue(once.isDisposed());

        RunnableDisposable holder = new RunnableDisposable();
        RunnableDisposable a = counting(), b = counting(), c = counting();
        holder.replace(a);
        holder.replace(b);
        assertTrue(a.isDisposed() && !b.isDisposed());
        holder.dispose();
        assertTrue(holder.isDisposed() && b.isDisposed());
        // A holder that is already disposed disposes anything handed to replace at once.
        holder.replace(c);
        assertTrue(c.isDisposed());
    }
}
