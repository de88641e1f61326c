/*
 * Keeps objects distinct by equals in a growable array; remove nulls a slot without shifting, and
 * add refills the first such hole.
 */
package util;

import java.util.Arrays;

/**
 * A set kept in an array; free slots of keys are null.
 */
public final class DisposableArray {
    public final int kind;
    public Object[] keys = new Object[8];

    public DisposableArray(int kind) {
        this.kind = kind;
    }

    /**
     * False when o is already held.
     */
    public boolean add(Object o) {
        // One full pass finds duplicates even past a hole and remembers the first free slot.
        int free = -1;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == null) {
                if (free < 0) {
                    free = i;
                }
            } else if (keys[i].equals(o)) {
                return false;
            }
        }
        if (free < 0) {
            free = keys.length;
            // When the array is full it doubles, 8 slots becoming 16, and the new object goes to
            // index 8, the first new slot.
            keys = Arrays.copyOf(keys, keys.length * 2);
        }
        keys[free] = o;
        return true;
    }

    /**
     * False when o is not held.
     */
    public boolean remove(Object o) {
        for (int i = 0; i < keys.length; i++) {
            if (o.equals(keys[i])) {
                keys[i] = null;
                return true;
            }
        }
        return false;
    }
}
