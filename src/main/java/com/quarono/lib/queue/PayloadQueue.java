/*
 * Defines a FIFO of byte entries that EventQueue writes and drains, in a file-backed form and an
 * in-memory form. add appends at the tail, and remove(n) drops n entries from the head. forEach
 * hands entries to a PayloadVisitor starting at the head, each as a stream plus its length, until
 * the visitor returns false.
 */
package com.quarono.lib.queue;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedList;

import unnamed.PayloadVisitor;

/**
 * Simple abstract queue interface supporting disk-backed and in-memory implementations.
 */
abstract class PayloadQueue implements Closeable {

    public abstract void add(byte[] entry) throws IOException;

    public abstract void forEach(PayloadVisitor callback) throws IOException;

    public abstract void remove(int n) throws IOException;

    public abstract int size();

    /**
     * Disk-backed queue powered by QueueFile.
     */
    public static class PersistentQueue extends PayloadQueue {
        final QueueFile queueFile;

        public PersistentQueue(QueueFile queueFile) {
            this.queueFile = queueFile;
        }

        @Override
        public void add(byte[] entry) throws IOException {
            queueFile.add(entry);
        }

        @Override
        public void close() throws IOException {
            queueFile.close();
        }

        @Override
        public void forEach(PayloadVisitor callback) throws IOException {
            queueFile.forEach(callback);
        }

        /**
         * Turns an ArrayIndexOutOfBoundsException from QueueFile.remove into an IOException, so
         * the IOException handlers in EventQueue catch it.
         */
        @Override
        public void remove(int n) throws IOException {
            try {
                queueFile.remove(n);
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new IOException(e);
            }
        }

        @Override
        public int size() {
            return queueFile.size();
        }
    }

    /**
     * In-memory fallback queue when disk is unavailable.
     */
    public static class MemoryQueue extends PayloadQueue {
        /**
         * The head is the oldest entry, and the contents are lost when the process ends.
         */
        final LinkedList<byte[]> queue = new LinkedList<>();

        @Override
        public void add(byte[] entry) {
            queue.add(entry);
        }

        @Override
        public void close() {
        }

        @Override
        public void forEach(PayloadVisitor callback) throws IOException {
            // Each entry gets a fresh ByteArrayInputStream, so a visitor's reads never move the
            // position of another entry.
            for (int i = 0; i < queue.size(); i++) {
                byte[] entry = queue.get(i);
                if (!callback.accept(new ByteArrayInputStream(entry), entry.length)) {
                    break;
                }
            }
        }

        @Override
        public void remove(int n) {
            // LinkedList.remove() takes from the head and throws NoSuchElementException once the
            // list is empty; an n of zero removes nothing.
            for (int i = 0; i < n; i++) {
                queue.remove();
            }
        }

        @Override
        public int size() {
            return queue.size();
        }
    }
}
