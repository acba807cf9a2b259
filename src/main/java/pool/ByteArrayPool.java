package pool;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A pool of byte buffers: get hands out a pooled buffer of at least the size asked (or a new one),
 * put gives one back.
 */
public final class ByteArrayPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized byte[] get(Class arrayClass, int size) {
        // First fit: the returned buffer may be longer than size, so callers must go by size, not
        // length.
        for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
            byte[] buffer = it.next();
            if (buffer.length >= size) {
                it.remove();
                return buffer;
            }
        }
        // No pooled buffer is big enough. A new one is made, which put can pool later.
        return new byte[size];
    }

    public synchronized void put(byte[] buffer) {
        free.push(buffer);
    }
}
