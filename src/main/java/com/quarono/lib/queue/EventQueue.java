/*
 * Buffers event maps as UTF-8 JSON in a file-backed FIFO and uploads them in batches through
 * ChottuApi.sendEvents. enqueue appends entries and schedules a flush once 20 are waiting. start
 * adds a flush every 30 seconds, plus one after 5 seconds when entries are left over from an
 * earlier run. All flushes run one at a time on a single daemon thread; the object's monitor
 * guards queue reads and removals, while the network call happens outside it.
 */
package com.quarono.lib.queue;

import android.content.Context;
import android.util.Log;

import com.quarono.lib.network.ChottuApiClient;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ChottuApi;

public class EventQueue {

    private static final String TAG = "ChottuEventQueue";
    private static final int MAX_BATCH_UPLOAD = 100;
    private static final int FLUSH_AT = 20;
    private static final long FLUSH_INTERVAL_MS = 30_000;
    /**
     * 32 * 1024 is 32768 bytes, measured on the UTF-8 encoding, so a multi-byte character counts
     * as several bytes.
     */
    private static final int MAX_EVENT_SIZE_BYTES = 32 * 1024;
    /**
     * Cap on stored entries; at the cap each new event pushes out the oldest one, so the size
     * stays at 1000.
     */
    private static final int MAX_QUEUE_SIZE = 1000;

    private final Context context;
    private final PayloadQueue queue;
    private final Gson gson;
    private final ScheduledExecutorService flushScheduler;
    private volatile boolean started = false;
    /** Oldest entries dropped at the cap since flush read its batch; those were batch entries. */
    private int droppedDuringFlush = 0;

    public EventQueue(Context context) {
        this.context = context.getApplicationContext();
        this.gson = new Gson();

        PayloadQueue tmpQueue;
        try {
            // Entries persist in the app's private chottu-events directory across restarts; if
            // opening the file fails, the memory queue holds events only for the life of this
            // process.
            File queueDir = context.getDir("chottu-events", Context.MODE_PRIVATE);
            QueueFile qf = new QueueFile(new File(queueDir, "events.queue"));
            tmpQueue = new PayloadQueue.PersistentQueue(qf);
        } catch (IOException e) {
            Log.e(TAG, "Disk queue init failed, falling back to memory queue", e);
            tmpQueue = new PayloadQueue.MemoryQueue();
        }
        this.queue = tmpQueue;

        this.flushScheduler = Executors.newSingleThreadScheduledExecutor(EventQueue::createFlushThread);
    }
    /**
     * A daemon thread does not keep the JVM alive for a pending flush, and minimum priority ranks
     * uploads below the app's own threads.
     */
    private static Thread createFlushThread(Runnable r) {
        Thread t = new Thread(r, "chottu-flush");
        t.setDaemon(true);
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }

    /**
     * Enqueue an event payload.
     */
    public synchronized void enqueue(Map<String, Object> payload) {
        try {
            String json = gson.toJson(payload);
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);

            // An encoded event of 40,000 bytes is over 32768 and is dropped whole with a warning,
            // not truncated.
            if (bytes.length > MAX_EVENT_SIZE_BYTES) {
                Log.w(TAG, "Event exceeds " + MAX_EVENT_SIZE_BYTES + " bytes (" + bytes.length + "), dropped");
                return;
            }

            if (queue.size() >= MAX_QUEUE_SIZE) {
                queue.remove(1); // Drop oldest to make room
                droppedDuringFlush++;
            }

            queue.add(bytes);

            // Every enqueue at or past 20 entries submits another flush; the extra ones wait on
            // the single thread and find fewer entries, or none, when they run.
            if (queue.size() >= FLUSH_AT) {
                flushScheduler.submit(this::flush);
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to enqueue event", e);
        }
    }

    /**
     * Flush queued events to the server.
     */
    public void flush() {
        List<Map<String, Object>> batch;
        synchronized (this) {
            if (queue.size() == 0) return;
            try {
                // Reads without removing, so the entries stay stored until the server's answer is
                // known.
                batch = readBatch();
                droppedDuringFlush = 0;
            } catch (IOException e) {
                Log.e(TAG, "Failed to read batch from queue", e);
                return;
            }
            if (batch.isEmpty()) return;
        }

        try {
            ChottuApi.sendEvents(context, batch);
            // Removes as many head entries as were read, less those the cap already dropped, at
            // most 100 per flush, so a backlog of 250 needs three successful flushes.
            synchronized (this) {
                queue.remove(Math.max(0, batch.size() - droppedDuringFlush));
            }
        } catch (ChottuApiClient.HTTPException e) {
            // 4xx (except 429): events are dropped, not retried
            if (e.is4xx() && e.responseCode != 429) {
                synchronized (this) {
                    try { queue.remove(Math.max(0, batch.size() - droppedDuringFlush)); } catch (IOException ignored) {}
                }
                Log.e(TAG, "Events rejected by server (4xx), dropped", e);
            }
            // 5xx or 429: keep events, will retry on next flush
        } catch (IOException e) {
            // Network error — events stay in queue for retry
        }
    }

    public int size() {
        return queue.size();
    }

    public void start() {
        // The flag keeps repeated calls from adding more periodic flush schedules.
        if (!started) {
            started = true;
            flushScheduler.scheduleWithFixedDelay(this::flush, FLUSH_INTERVAL_MS, FLUSH_INTERVAL_MS, TimeUnit.MILLISECONDS);
            if (queue.size() > 0) {
                flushScheduler.schedule(this::flush, 5, TimeUnit.SECONDS);
            }
        }
    }

    private List<Map<String, Object>> readBatch() throws IOException {
        List<Map<String, Object>> batch = new ArrayList<>();
        // At most 100 entries; once count is reached the visitor returns false, which stops the
        // walk without reading the remaining entries.
        int count = Math.min(queue.size(), MAX_BATCH_UPLOAD);

        queue.forEach((stream, length) -> {
            if (batch.size() >= count) return false;
            byte[] bytes = new byte[length];
            stream.read(bytes);
            String json = new String(bytes, StandardCharsets.UTF_8);
            Map<String, Object> entry = gson.fromJson(json, Map.class);
            batch.add(entry);
            return true;
        });

        return batch;
    }
}
