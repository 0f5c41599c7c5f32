/*
 * Checks that ByteQueue.FileBackedQueue over a FileQueue returns elements in insertion order
 * through head removals, tail wrap-around and file growth, and again after the file is closed and
 * reopened. element() builds 1000-byte strings, and contents() reads every element back as a
 * string in visiting order.
 */
package com.brasario.px.mobile;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileQueueTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keepsOrderWhenElementsWrapAndTheFileGrows() throws IOException {
        File file = new File(folder.getRoot(), "queue");
        ByteQueue queue = new ByteQueue.FileBackedQueue(new FileQueue(file));
        List<String> expected = new ArrayList<>();
        int next = 0;
        // 1000-byte elements in a 4096-byte file: removing from the head and adding at the tail
        // wraps the tail behind the header, and the next adds grow the file while it is wrapped.
        for (int round = 0; round < 6; round++) {
            for (int i = 0; i < 3; i++) {
                String element = element(next++);
                queue.add(element.getBytes(StandardCharsets.UTF_8));
                expected.add(element);
            }
            // Each round adds three elements and removes two from the head, so one more stays per
            // round. Trace: after round 0 the queue holds [2], after round 1 it holds [4, 5], and
            // after round 5 it holds the six elements 12 to 17.
            queue.remove(2);
            expected.subList(0, 2).clear();
        }
        assertEquals(expected, contents(queue));
        queue.close();
        // A new queue over the same file must yield the same list, so the order holds after
        // reopening as well as in memory.
        assertEquals(expected, contents(new ByteQueue.FileBackedQueue(new FileQueue(file))));
    }

    private static String element(int n) {
        StringBuilder sb = new StringBuilder().append(n).append(':');
        // The "n:" prefix plus ASCII letters pads each element to exactly 1000 characters, which
        // is also 1000 bytes in UTF-8.
        while (sb.length() < 1000) {
            sb.append((char) ('a' + n % 26));
        }
        return sb.toString();
    }

    private static List<String> contents(ByteQueue queue) throws IOException {
        final List<String> elements = new ArrayList<>();
        queue.forEach((in, length) -> {
            byte[] data = new byte[length];
            new DataInputStream(in).readFully(data);
            elements.add(new String(data, StandardCharsets.UTF_8));
            return true;
        });
        return elements;
    }
}
