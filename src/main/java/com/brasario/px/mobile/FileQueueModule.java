/*
 * Turns each event into JSON, encrypts it with the client's crypto provider and appends it to a
 * byte queue, then later reads entries back, decrypts them and posts them to the events endpoint.
 * handleEvent, the Flush event and the repeating flushTimer all post their work to a Handler on
 * the client's task-queue looper. The synchronized enqueue, flushQueue and close keep the closed
 * flag and the queue consistent. A successful post removes the uploaded entries and hands the
 * response body to the session manager. After close, nothing more is queued or sent.
 */
package com.brasario.px.mobile;

import android.os.Handler;

import com.brasario.px.mobile.internal.AppUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Queues events and uploads them in batches: when flushQueueSize events wait, every
 * flushIntervalMillis, and on flush. Events stay queued until the server takes them; a batch the
 * server refuses as bad (4xx but 429) is dropped. At most MAX_QUEUE_SIZE events are kept, the
 * oldest going first. Queue work and uploads run one at a time on the client's dispatcher thread.
 */
public class FileQueueModule extends SdkModule {
    /**
     * The %s takes the API key.
     */
    public static final String UPLOAD_PATH = "/rte/v1/mobile/events?apiKey=%s";
    public static final int MAX_QUEUE_SIZE = 1000;
    public static final int MAX_BATCH_SIZE = 100;

    public final BrasarioPX px;
    public final ByteQueue queue;
    public final Handler handler;
    public final Runnable flushTimer;
    public boolean closed;

    public FileQueueModule(final BrasarioPX px, SdkContext context, ByteQueue queue) {
        super(px.logger.subLog("queue"), context);
        this.px = px;
        this.queue = queue;
        this.handler = new Handler(px.taskQueue.looper);
        // The timer reposts itself only after its flush returns, so runs are spaced
        // flushIntervalMillis apart from the end of the previous flush; close removes the pending
        // run.
        this.flushTimer = new Runnable() {
            @Override
            public void run() {
                flushQueue();
                handler.postDelayed(this, px.flushIntervalMillis);
            }
        };
        handler.postDelayed(flushTimer, px.flushIntervalMillis);
    }

    @Override
    public void initialize(ConfigData config, BrasarioPX px) {
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        // Written out now, so later changes to the message don't reach the queue.
        final String json = px.jsonParser.toJson(eventMessage);
        handler.post(new Runnable() {
            @Override
            public void run() {
                enqueue(json);
            }
        });
    }

    @Override
    public void onModuleEvent(ModuleEvent event) {
        if (event == ModuleEvent.Flush) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    flushQueue();
                }
            });
        } else if (event == ModuleEvent.Shutdown) {
            close();
        }
    }

    public synchronized void enqueue(String json) {
        if (closed) {
            return;
        }
        try {
            // When full, one entry is dropped before the new one goes in, so 1000 waiting becomes
            // 999 and then 1000 again, and the size never passes MAX_QUEUE_SIZE.
            if (queue.size() >= MAX_QUEUE_SIZE) {
                logger.info("Queue is at max capacity (%s), removing the oldest event.", queue.size());
                queue.remove(1);
            }
            // Only the encrypted UTF-8 bytes are stored, and uploadBatch reverses both steps; if
            // the add fails, the event is lost and no flush is tried.
            queue.add(px.cryptoProvider.encrypt(json.getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            logger.error(e, "Could not add event to the queue: %s", json);
            return;
        }
        logger.verbose("Queued event; %s waiting.", queue.size());
        // Reaching flushQueueSize flushes at once on this thread instead of waiting for the timer.
        if (queue.size() >= px.flushQueueSize) {
            flushQueue();
        }
    }

    /**
     * Uploads batches until the queue is empty or an upload fails.
     */
    public synchronized void flushQueue() {
        // A refused batch also returns false, so the loop stops there and the rest waits for the
        // next tick or Flush; with 250 waiting and every post succeeding, the batches are 100, 100
        // and 50.
        while (!closed && queue.size() > 0 && uploadBatch()) {
            logger.verbose("Uploaded a batch; %s still waiting.", queue.size());
        }
    }

    /**
     * Entries are only read here, not removed, so a failure before removeFromQueue leaves them to
     * be sent again.
     */
    public final boolean uploadBatch() {
        final List<String> batch = new ArrayList<>();
        try {
            queue.forEach(new ByteQueue.ElementCallback() {
                @Override
                public boolean accept(InputStream in, int length) throws IOException {
                    byte[] data = new byte[length];
                    // readFully takes exactly length bytes of this entry, or throws if fewer are
                    // there.
                    new DataInputStream(in).readFully(data);
                    batch.add(new String(px.cryptoProvider.decrypt(data), StandardCharsets.UTF_8));
                    // Returning false after the 100th entry stops the walk, capping the batch at
                    // MAX_BATCH_SIZE.
                    return batch.size() < MAX_BATCH_SIZE;
                }
            });
        } catch (IOException e) {
            // A read failure sends nothing and removes nothing.
            logger.error(e, "Could not read the queue.");
            return false;
        }
        HttpRequester.HttpExchange exchange = null;
        try {
            exchange = px.apiClient.openPost(String.format(UPLOAD_PATH, px.apiKey),
                    HttpRequester.HttpExchange.RequestType.UPLOAD_EVENTS);
            Writer writer = new OutputStreamWriter(exchange.outputStream, StandardCharsets.UTF_8);
            // Each stored entry is already a JSON object, so the body is joined by hand as
            // {"sentAt":"<RFC 3339 time>","batch":[e1,e2,...]}, with a comma before every entry
            // but the first.
            writer.write("{\"sentAt\":\"" + AppUtils.formatRfc3339(new Date()) + "\",\"batch\":[");
            for (int i = 0; i < batch.size(); i++) {
                writer.write(i == 0 ? batch.get(i) : "," + batch.get(i));
            }
            writer.write("]}");
            writer.flush();
            exchange.close();
        } catch (HttpRequester.HttpStatusException e) {
            logger.error(e, "Server refused %s events.", batch.size());
            // Example: a 413 removes every entry that was read, while a 429, a 503 or any status
            // outside 400 to 499 keeps them for a later flush.
            if (e.statusCode >= 400 && e.statusCode < 500 && e.statusCode != 429) {
                removeFromQueue(batch.size());
            }
            return false;
        } catch (IOException e) {
            AppUtils.closeQuietly(exchange);
            logger.error(e, "Could not upload %s events; they stay queued.", batch.size());
            return false;
        }
        // Removes the same count of entries that were read into the batch, and only after the post
        // has gone through.
        removeFromQueue(batch.size());
        logger.debug("Uploaded %s events.", batch.size());
        // Called after removal, so a reply that can't be parsed doesn't make the upload count as
        // failed.
        onUploaded(exchange.responseBody);
        return true;
    }

    /**
     * A removal error is only logged, and the caller carries on as if the entries were gone.
     */
    public final void removeFromQueue(int count) {
        try {
            queue.remove(count);
        } catch (IOException e) {
            logger.error(e, "Could not remove %s events from the queue.", count);
        }
    }

    /**
     * The server's answer names the visitor's Brasario ID.
     */
    public final void onUploaded(String responseBody) {
        // An empty or blank reply is skipped without logging.
        if (AppUtils.isBlank(responseBody)) {
            return;
        }
        try {
            Map<String, Object> response = px.jsonParser.parseString(responseBody);
            px.sessionManager.updateBrasarioId(new ValueMap(response));
        } catch (IOException e) {
            logger.debug("Upload answer is not JSON: %s", responseBody);
        }
    }

    public synchronized void close() {
        // Set under the lock, so a running enqueue or flush finishes first, and later ones return
        // before touching the closed queue.
        closed = true;
        handler.removeCallbacks(flushTimer);
        AppUtils.closeQuietly(queue);
    }
}
