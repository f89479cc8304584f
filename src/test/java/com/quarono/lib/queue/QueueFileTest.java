package com.quarono.lib.queue;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QueueFileTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static List<String> read(QueueFile q, int max) throws Exception {
        List<String> seen = new ArrayList<>();
        q.forEach((in, len) -> {
            byte[] b = new byte[len];
            in.read(b);
            seen.add(new String(b, UTF_8));
            return seen.size() < max;
        });
        return seen;
    }

    @Test public void entriesStayInOrderAcrossReopen() throws Exception {
        File f = tmp.newFile();
        QueueFile q = new QueueFile(f);
        for (String s : new String[] {"a", "bb", "ccc"}) q.add(s.getBytes(UTF_8));
        q.remove(1);
        q.close();
        QueueFile again = new QueueFile(f);
        assertEquals(List.of("bb"), read(again, 1));
        assertEquals(List.of("bb", "ccc"), read(again, 10));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> again.remove(3));
        again.remove(2);
        assertEquals(0, again.size());
        assertEquals(12, f.length());
    }

    @Test public void removingMostOfALargeQueueCompactsTheFile() throws Exception {
        File f = tmp.newFile();
        QueueFile q = new QueueFile(f);
        for (int i = 0; i < 100; i++) q.add((i + ":" + "x".repeat(1000)).getBytes(UTF_8));
        long full = f.length();
        q.remove(90);
        assertTrue(f.length() < full / 5);
        q.add("last".getBytes(UTF_8));
        List<String> left = read(new QueueFile(f), 100);
        assertEquals(11, left.size());
        assertTrue(left.get(0).startsWith("90:"));
        assertEquals("last", left.get(10));
    }
}
