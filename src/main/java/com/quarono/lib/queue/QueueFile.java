/*
 * A FIFO of byte entries kept in one file, so queued entries survive the process. The file starts
 * with a header (entry count, offset of the head entry); each entry is its length followed by its
 * bytes. add appends at the tail, remove(n) moves the head past n entries, and the file is cut back
 * once it is empty or the removed part is more than half of it.
 */
package com.quarono.lib.queue;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import unnamed.PayloadVisitor;

public final class QueueFile implements Closeable {
    private static final int HEADER = 12;
    private static final int COMPACT_AT = 64 * 1024;
    private final RandomAccessFile raf;
    private int count;
    private long head;

    public QueueFile(File file) throws IOException {
        raf = new RandomAccessFile(file, "rw");
        if (raf.length() < HEADER) {
            writeHeader(0, HEADER);
            raf.setLength(HEADER);
        } else {
            raf.seek(0);
            count = raf.readInt();
            head = raf.readLong();
        }
    }

    private void writeHeader(int newCount, long newHead) throws IOException {
        raf.seek(0);
        raf.writeInt(newCount);
        raf.writeLong(newHead);
        count = newCount;
        head = newHead;
    }

    public synchronized void add(byte[] entry) throws IOException {
        raf.seek(raf.length());
        raf.writeInt(entry.length);
        raf.write(entry);
        writeHeader(count + 1, head);
    }

    public synchronized void forEach(PayloadVisitor visitor) throws IOException {
        long pos = head;
        for (int i = 0; i < count; i++) {
            raf.seek(pos);
            int length = raf.readInt();
            byte[] bytes = new byte[length];
            raf.readFully(bytes);
            pos += 4 + length;
            if (!visitor.accept(new ByteArrayInputStream(bytes), length)) return;
        }
    }

    /** Drops n entries from the head; more than size() throws ArrayIndexOutOfBoundsException. */
    public synchronized void remove(int n) throws IOException {
        if (n < 0 || n > count) {
            throw new ArrayIndexOutOfBoundsException("Cannot remove " + n + " of " + count + " entries");
        }
        long pos = head;
        for (int i = 0; i < n; i++) {
            raf.seek(pos);
            pos += 4 + raf.readInt();
        }
        if (n == count) {
            writeHeader(0, HEADER);
            raf.setLength(HEADER);
        } else if (pos - HEADER > COMPACT_AT && pos - HEADER > raf.length() / 2) {
            byte[] rest = new byte[(int) (raf.length() - pos)];
            raf.seek(pos);
            raf.readFully(rest);
            raf.seek(HEADER);
            raf.write(rest);
            raf.setLength(HEADER + rest.length);
            writeHeader(count - n, HEADER);
        } else {
            writeHeader(count - n, pos);
        }
    }

    public synchronized int size() {
        return count;
    }

    @Override
    public synchronized void close() throws IOException {
        raf.close();
    }
}
