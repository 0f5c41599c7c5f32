/*
 * A queue of byte-array elements with two backings: an in-memory linked list and a wrapper around
 * a FileQueue. Callers add elements at the tail, visit them from head to tail through forEach, and
 * remove a count of elements from the head. The forEach callback can stop the walk early by
 * returning false. The file-backed add writes straight into the FileQueue's ring and header while
 * holding the queue's monitor, which is the same lock that size reads under.
 */
package com.brasario.px.mobile;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

public abstract class ByteQueue implements Closeable {
    public abstract int size();

    public abstract void remove(int length) throws IOException;

    public abstract void forEach(ElementCallback callback) throws IOException;

    public abstract void add(byte[] element) throws IOException;

    public interface ElementCallback {
        /**
         * Receives each element as a stream plus its byte count; returning false stops the
         * iteration.
         */
        boolean accept(InputStream in, int length) throws IOException;
    }

    public static class MemoryQueue extends ByteQueue {
        public final LinkedList<byte[]> elements = new LinkedList<>();

        @Override
        public int size() {
            return elements.size();
        }

        @Override
        public void close() throws IOException {

        }

        @Override
        public void remove(int length) throws IOException {
            // Removes from the head one at a time, so a length larger than size has already
            // removed every element before LinkedList.remove throws NoSuchElementException.
            for (int i = 0; i < length; i++) {
                elements.remove();
            }
        }

        @Override
        public void forEach(ElementCallback callback) throws IOException {
            for (int i = 0; i < elements.size(); i++) {
                byte[] el = elements.get(i);
                // Each element gets a fresh ByteArrayInputStream over the stored array, so the
                // callback reads the bytes that remain queued.
                if (!callback.accept(new ByteArrayInputStream(el), el.length))
                    break;
            }
        }

        @Override
        public void add(byte[] element) throws IOException {
            elements.add(element);
        }
    }

    public static class FileBackedQueue extends ByteQueue {
        public final FileQueue queue;

        public FileBackedQueue(FileQueue queue) {
            this.queue = queue;
        }

        @Override
        public int size() {
            synchronized (queue) {
                // Reads the count under the queue's monitor, matching the lock that add holds
                // while incrementing it.
                return queue.elementCount;
            }
        }

        @Override
        public void close() throws IOException {
            queue.close();
        }

        @Override
        public void remove(int length) throws IOException {
            try {
                // An ArrayIndexOutOfBoundsException from FileQueue.remove is rethrown wrapped in
                // IOException, so callers handle a single checked type.
                queue.remove(length);
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new IOException(e);
            }
        }

        @Override
        public void forEach(ElementCallback callback) throws IOException {
            queue.forEach(callback);
        }

        @Override
        public void add(byte[] element) throws IOException {
            int length = element.length;
            synchronized (queue) {
                if (length < 0 || length > element.length) {
                    throw new IndexOutOfBoundsException();
                }
                // Grows the file first so the ring writes below have room for the 4-byte prefix
                // plus the data.
                queue.ensureCapacity(length);
                boolean wasEmpty = queue.isEmpty();
                int position;
                if (wasEmpty) {
                    // the first element is written right after the file header
                    position = 16;
                } else {
                    FileQueue.Element last = queue.last;
                    // The next slot starts just past the last element's prefix and data, wrapped
                    // around the ring; for example, a last element at 16 with length 10 gives 16 +
                    // 4 + 10 = 30 before wrapping.
                    position = queue.wrapPosition(last.position + 4 + last.length);
                }
                FileQueue.Element newLast = new FileQueue.Element(position, length);
                // each element is stored as a 4-byte length prefix followed by its data
                FileQueue.writeInt(queue.buffer, 0, length);
                queue.ringWrite(position, queue.buffer, 0, 4);
                // The data goes at position + 4, immediately after the length prefix.
                queue.ringWrite(position + 4, element, 0, length);
                int firstPosition = wasEmpty ? position : queue.first.position;
                // The header is written before the in-memory fields change, with the incremented
                // count; firstPosition is the new element's own position when the queue was empty.
                queue.writeHeader(queue.fileLength, queue.elementCount + 1, firstPosition, position);
                // Only after the header reflects the new element are last, the count and, for an
                // empty queue, first updated in memory.
                queue.last = newLast;
                queue.elementCount++;
                if (wasEmpty) {
                    queue.first = newLast;
                }
            }
        }
    }
}
