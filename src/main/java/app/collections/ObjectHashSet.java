/*
 * Holds distinct objects in an open-addressing table with linear probing, compared by equals and
 * placed by a mixed hash masked to the table size. add probes from the home slot and inserts into
 * the first empty one. It doubles the table once size reaches three quarters of capacity.
 * backShiftRemove frees a slot and pulls later entries of the same probe run back, so a probe
 * never stops early at a gap. mask, threshold and table are replaced together on each resize.
 */
package app.collections;

import dialogs.DialogUtils;

public final class ObjectHashSet<T> {
    public int mask;
    public int size;
    public int threshold;
    public T[] table;

    /**
     * Capacity comes from DialogUtils.nextPowerOfTwo, and the mask arithmetic relies on it being a
     * power of two. Threshold is truncated, so capacity 8 gives 6.
     */
    public ObjectHashSet(int initialCapacity) {
        int capacity = DialogUtils.nextPowerOfTwo(initialCapacity);
        this.mask = capacity - 1;
        this.threshold = (int) (((float) capacity) * 0.75f);
        this.table = (T[]) new Object[capacity];
    }

    // spreads the bits with the golden-ratio multiplier
    public static int hash(int h) {
        int h2 = h * -1640531527;
        // Folding the high half into the low half makes the masked low bits depend on all 32 bits.
        return h2 ^ (h2 >>> 16);
    }

    /**
     * pos must be the slot of the entry being removed; size drops before the scan starts.
     */
    public final void backShiftRemove(int pos, Object[] table, int tableMask) {
        this.size--;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= tableMask;
                Object item = table[next];
                if (item == null) {
                    table[pos] = null;
                    return;
                }
                int slot = hash(item.hashCode()) & tableMask;
                // move the entry back when the freed slot lies on its probe path
                if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
                    table[pos] = item;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }

    public final boolean add(T t) {
        T[] table = this.table;
        int mask = this.mask;
        // A null t throws NullPointerException here.
        int pos = hash(t.hashCode()) & mask;
        T current = table[pos];
        if (current != null) {
            if (current.equals(t)) {
                return false;
            }
            // Because size stays below capacity, this probe always reaches an empty slot.
            while (true) {
                pos = (pos + 1) & mask;
                current = table[pos];
                if (current == null) {
                    break;
                }
                if (current.equals(t)) {
                    return false;
                }
            }
        }
        table[pos] = t;
        int newSize = this.size + 1;
        this.size = newSize;
        // Capacity 8 has threshold 6, so the sixth distinct add grows the table to 16 with
        // threshold 12.
        if (newSize >= this.threshold) {
            T[] oldTable = this.table;
            int oldIndex = oldTable.length;
            int newCapacity = oldIndex << 1;
            int newMask = newCapacity - 1;
            Object[] newTable = new Object[newCapacity];
            int remaining = newSize;
            // Old slots are scanned from the end, skipping gaps, until newSize entries have been
            // moved; this relies on size matching the number of filled slots.
            while (remaining-- != 0) {
                do {
                    oldIndex--;
                } while (oldTable[oldIndex] == null);
                int newPos = hash(oldTable[oldIndex].hashCode()) & newMask;
                while (newTable[newPos] != null) {
                    newPos = (newPos + 1) & newMask;
                }
                newTable[newPos] = oldTable[oldIndex];
            }
            this.mask = newMask;
            this.threshold = (int) (((float) newCapacity) * 0.75f);
            this.table = (T[]) newTable;
            return true;
        }
        return true;
    }
}
