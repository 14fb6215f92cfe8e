/*
 * Keeps items in a chain of five-slot arrays: slots 0 to 3 hold items and slot 4 points to the
 * next chunk. append fills the tail chunk, and anyMatch walks the chain from head and stops at the
 * first item the receiver accepts.
 */
package app.collections;

import streams.Receiver;

public final class ChunkedList<T> {
    public final Object[] head = new Object[5];
    public Object[] tail = head;
    public int tailSize;

    /**
     * Overwrites head slot 0 and leaves tailSize alone, so a first append into an empty list
     * writes that same slot.
     */
    public final void setFirst(T t) {
        this.head[0] = t;
    }

    public final void append(T t) {
        int size = this.tailSize;
        if (size == 4) {
            // the last slot of a full chunk links to the next chunk
            Object[] chunk = new Object[5];
            this.tail[4] = chunk;
            this.tail = chunk;
            size = 0;
        }
        this.tail[size] = t;
        this.tailSize = size + 1;
    }

    public final <U> boolean anyMatch(Receiver<? super U> receiver) {
        Object[] chunk = this.head;
        while (chunk != null) {
            for (int i = 0; i < 4; i++) {
                Object item = chunk[i];
                // A null slot ends the scan of this chunk only; slot 4 is still followed, and it
                // is null in the tail chunk.
                if (item == null) {
                    break;
                } else if (Notifications.acceptFull(item, receiver)) {
                    return true;
                }
            }
            chunk = (Object[]) chunk[4];
        }
        return false;
    }
}
