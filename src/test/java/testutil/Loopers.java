/*
 * Gives tests a bounded poll in which the main looper is idled before each check, so posted work
 * runs first.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work from other threads that lands on the main looper. */
public final class Loopers {

    /** Idles the main looper until the condition holds; fails after about 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 250 rounds with a 20 ms sleep each give the roughly 5 s limit.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 5 s");
    }
}
