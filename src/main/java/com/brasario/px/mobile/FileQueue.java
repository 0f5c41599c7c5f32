/*
 * Durable FIFO of byte records in one file. The constructor creates a fresh file through a temp
 * file and rename, then loads the header into fields. The ring helpers translate every read and
 * write through wrapPosition, so records can cross the file's end. forEach reads oldest first,
 * remove advances the head, and clear resets to the initial size. ensureCapacity grows the file by
 * doubling before a record that would not fit. Header writes follow the data writes, so a crash
 * keeps the old header.
 */
package com.brasario.px.mobile;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.NoSuchElementException;

/**
 * A queue of byte arrays kept in a file that grows as needed and is used as a ring.
 * <p>
 * The file starts with a 16-byte header: the file length, the element count, and the positions
 * of the first and last elements (0 when empty). Each element is a 4-byte length followed by its
 * data, and may wrap from the end of the file to just after the header. The header is written
 * after the data it describes, so a crash in between leaves the previous state.
 */
public class FileQueue implements Closeable {
    /**
     * Four big-endian ints: file length, element count, first position, last position.
     */
    public static final int HEADER_LENGTH = 16;
    /**
     * Starting size of the file, and the size clear shrinks back to.
     */
    public static final int INITIAL_LENGTH = 4096;

    public final RandomAccessFile raf;
    /**
     * In-memory copies of the header. Each method writes the header before changing them.
     */
    public int fileLength;
    public int elementCount;
    /**
     * Element.NULL (position 0) when the queue is empty.
     */
    public Element first;
    public Element last;
    /**
     * Scratch space for the header and element lengths; used under the queue's lock.
     */
    public final byte[] buffer = new byte[16];

    public FileQueue(File file) throws IOException {
        if (!file.exists()) {
            // Built under a temp name and renamed, so the real path never holds a half-written
            // file.
            File tempFile = new File(file.getPath() + ".tmp");
            // rwd mode writes content synchronously to storage on each write.
            RandomAccessFile raf = new RandomAccessFile(tempFile, "rwd");
            try {
                raf.setLength(INITIAL_LENGTH);
                raf.seek(0);
                byte[] headerBuffer = new byte[16];
                // Only the length is set. Count and positions stay 0, which reads back as an empty
                // queue.
                writeInt(headerBuffer, 0, INITIAL_LENGTH);
                raf.write(headerBuffer);
            } finally {
                raf.close();
            }
            if (!tempFile.renameTo(file)) {
                throw new IOException("Rename failed!");
            }
        }
        raf = new RandomAccessFile(file, "rwd");
        raf.seek(0);
        raf.readFully(buffer);
        fileLength = readInt(buffer, 0);
        // Rejects a header length beyond the real file, or too small to hold the header.
        if (fileLength > raf.length() || fileLength < HEADER_LENGTH) {
            raf.close();
            throw new IOException("File is corrupt; length stored in header (" + fileLength + ") is invalid.");
        }
        elementCount = readInt(buffer, 4);
        int firstOffset = readInt(buffer, 8);
        int lastOffset = readInt(buffer, 12);
        // Reads each element's length prefix. Position 0 gives Element.NULL.
        first = readElement(firstOffset);
        last = readElement(lastOffset);
    }

    /**
     * Big-endian: the most significant byte goes first.
     */
    public static void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }

    public static int readInt(byte[] buffer, int offset) {
        // Example: bytes 00 00 10 00 give 4096. Masking with 0xff stops sign extension of negative
        // bytes.
        return ((buffer[offset] & 0xff) << 24)
                + ((buffer[offset + 1] & 0xff) << 16)
                + ((buffer[offset + 2] & 0xff) << 8)
                + (buffer[offset + 3] & 0xff);
    }

    public void writeHeader(int fileLength, int elementCount, int firstPosition, int lastPosition) throws IOException {
        writeInt(buffer, 0, fileLength);
        writeInt(buffer, 4, elementCount);
        writeInt(buffer, 8, firstPosition);
        writeInt(buffer, 12, lastPosition);
        raf.seek(0);
        raf.write(buffer);
    }

    public Element readElement(int position) throws IOException {
        // 0 can't be a real element position, since data starts after the 16-byte header.
        if (position == 0) {
            return Element.NULL;
        }
        // Reads the 4-byte length prefix through the ring, so a prefix split at the file's end is
        // still read whole.
        ringRead(position, buffer, 0, Element.HEADER_LENGTH);
        return new Element(position, readInt(buffer, 0));
    }

    /**
     * Maps a position past the end of the file to where it continues after the header.
     */
    public int wrapPosition(int position) {
        // Example: with fileLength 4096, position 4100 maps to 16 + 4100 - 4096 = 20. A position
        // is assumed to be at most one file length past the end.
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    public void ringWrite(int position, byte[] buffer, int offset, int count) throws IOException {
        position = wrapPosition(position);
        // Example: fileLength 4096, position 4090, count 10. Six bytes go at 4090 and four go at
        // 16.
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.write(buffer, offset, count);
        } else {
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.write(buffer, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.write(buffer, offset + beforeEof, count - beforeEof);
        }
    }

    public void ringRead(int position, byte[] buffer, int offset, int count) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.readFully(buffer, offset, count);
        } else {
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.readFully(buffer, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.readFully(buffer, offset + beforeEof, count - beforeEof);
        }
    }

    public boolean isEmpty() {
        return elementCount == 0;
    }

    /**
     * Counts the bytes the queue occupies, including the file header.
     */
    public int usedBytes() {
        if (elementCount == 0) {
            return HEADER_LENGTH;
        }
        // Unwrapped: from the first element to the end of the last, plus the header.
        if (last.position >= first.position) {
            return (last.position - first.position) + Element.HEADER_LENGTH + last.length + HEADER_LENGTH;
        }
        // Wrapped: example with fileLength 4096, first 4000, last at 100 with length 50. This
        // gives 100 + 4 + 50 + 4096 - 4000 = 250, which counts the header inside the 100.
        return last.position + Element.HEADER_LENGTH + last.length + fileLength - first.position;
    }

    /**
     * Grows the file, doubling it, until an element of dataLength bytes fits. Data that had wrapped
     * around is moved behind the old end, so the elements stay in ring order.
     */
    public void ensureCapacity(int dataLength) throws IOException {
        // An element takes its 4-byte length prefix plus its data.
        int elementLength = Element.HEADER_LENGTH + dataLength;
        // Free bytes are whatever the file holds beyond usedBytes.
        int remainingBytes = fileLength - usedBytes();
        if (remainingBytes >= elementLength) {
            return;
        }
        int previousLength = fileLength;
        int newLength;
        // Each doubling adds the previous length in free space. Example: 96 free in 4096 and an
        // element of 200 gives one round, 4192 free in 8192.
        do {
            remainingBytes += previousLength;
            newLength = previousLength << 1;
            previousLength = newLength;
        } while (remainingBytes < elementLength);
        raf.setLength(newLength);
        // Forces the new length to storage before any data is moved into the added space.
        raf.getChannel().force(true);

        // End of the last element's data, wrapped, computed with the old fileLength because the
        // field is updated only at the end.
        int endOfLastElement = wrapPosition(last.position + Element.HEADER_LENGTH + last.length);
        // When the tail has wrapped to or before the head, the bytes between the header and the
        // tail's end are copied behind the old end, so the ring runs on without a break.
        if (endOfLastElement <= first.position) {
            FileChannel channel = raf.getChannel();
            channel.position(fileLength);
            // Example: the tail ends at 170, so 170 - 16 = 154 bytes are copied from 16 to the old
            // end.
            int count = endOfLastElement - HEADER_LENGTH;
            // transferTo can copy fewer bytes than asked. A short copy stops here, before the
            // header would point at incomplete data.
            if (channel.transferTo(HEADER_LENGTH, count, channel) != count) {
                throw new AssertionError("Copied insufficient number of bytes!");
            }
        }
        if (last.position < first.position) {
            // The last element moved with the copied block. Example: old length 4096 and last at
            // 100 give 4096 + 100 - 16 = 4180.
            int newLastPosition = fileLength + last.position - HEADER_LENGTH;
            writeHeader(newLength, elementCount, first.position, newLastPosition);
            last = new Element(newLastPosition, last.length);
        } else {
            writeHeader(newLength, elementCount, first.position, last.position);
        }
        // Set last, so the header already describes the new layout before the field changes.
        fileLength = newLength;
    }

    /**
     * Hands each element, oldest first, to the callback until it returns false.
     */
    public synchronized void forEach(ByteQueue.ElementCallback callback) throws IOException {
        // Starts at the head and walks by each element's prefix length.
        int position = first.position;
        for (int i = 0; i < elementCount; i++) {
            Element current = readElement(position);
            // The stream reads only this element's bytes. Returning false stops the walk early
            // without error.
            if (!callback.accept(new ElementInputStream(current), current.length)) {
                return;
            }
            // Skips the prefix and the data. Wrapping keeps the next position inside the file.
            position = wrapPosition(current.position + Element.HEADER_LENGTH + current.length);
        }
    }

    /**
     * Removes the n oldest elements.
     */
    public synchronized void remove(int n) throws IOException {
        if (n < 0) {
            throw new IllegalArgumentException("Cannot remove negative (" + n + ") number of elements.");
        }
        if (n == 0) {
            return;
        }
        // Removing everything resets through clear, which also shrinks the file.
        if (n == elementCount) {
            clear();
            return;
        }
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        if (n > elementCount) {
            throw new IllegalArgumentException("Cannot remove more elements (" + n + ") than present in queue (" + elementCount + ").");
        }
        int newFirstPosition = first.position;
        int newFirstLength = first.length;
        // Walks n elements forward from the head, reading each next length prefix through the
        // ring.
        for (int i = 0; i < n; i++) {
            newFirstPosition = wrapPosition(newFirstPosition + Element.HEADER_LENGTH + newFirstLength);
            ringRead(newFirstPosition, buffer, 0, Element.HEADER_LENGTH);
            newFirstLength = readInt(buffer, 0);
        }
        // The header is written before the fields change, so the file never points past data that
        // is still queued.
        writeHeader(fileLength, elementCount - n, newFirstPosition, last.position);
        elementCount -= n;
        first = new Element(newFirstPosition, newFirstLength);
    }

    public synchronized void clear() throws IOException {
        // Writes the empty header with the initial length before truncating, so a file shrunk
        // afterwards matches its header.
        writeHeader(INITIAL_LENGTH, 0, 0, 0);
        elementCount = 0;
        first = Element.NULL;
        last = Element.NULL;
        // Only a grown file is truncated and forced to storage.
        if (fileLength > INITIAL_LENGTH) {
            raf.setLength(INITIAL_LENGTH);
            raf.getChannel().force(true);
        }
        fileLength = INITIAL_LENGTH;
    }

    @Override
    public synchronized void close() throws IOException {
        raf.close();
    }

    public static class Element {
        public static final int HEADER_LENGTH = 4;
        /**
         * Marks an empty queue. Its position, 0, is never a real element position.
         */
        public static final Element NULL = new Element(0, 0);

        public final int position;
        public final int length;

        public Element(int position, int length) {
            this.position = position;
            this.length = length;
        }
    }

    /**
     * Reads one element's data, following it around the end of the file.
     */
    public final class ElementInputStream extends InputStream {
        public int position;
        public int remaining;

        public ElementInputStream(Element element) {
            // Data starts right after the 4-byte prefix, wrapped if the prefix ends at the file's
            // end.
            position = wrapPosition(element.position + Element.HEADER_LENGTH);
            remaining = element.length;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (remaining == 0) {
                return -1;
            }
            // Never reads past this element, even if the caller's buffer is larger.
            length = Math.min(length, remaining);
            ringRead(position, buffer, offset, length);
            // Wraps after each read, so the next read continues after the header.
            position = wrapPosition(position + length);
            remaining -= length;
            return length;
        }

        @Override
        public int read() throws IOException {
            if (remaining == 0) {
                return -1;
            }
            // The position was wrapped after the last read, so a single byte can be read at it
            // directly.
            raf.seek(position);
            int b = raf.read();
            position = wrapPosition(position + 1);
            remaining--;
            return b;
        }
    }
}
