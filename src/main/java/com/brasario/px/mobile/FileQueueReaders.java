package com.brasario.px.mobile;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Opens the store where a client's events wait for upload.
 */
public interface FileQueueReaders {
    /**
     * A file per client tag in the app's private "brasario-px-disk-queue" folder.
     */
    FileQueueReaders DEFAULT_READER = new FileQueueReaders() {
        @Override
        public ByteQueue open(Context context, String tag) throws IOException {
            File folder = context.getDir("brasario-px-disk-queue", Context.MODE_PRIVATE);
            return new ByteQueue.FileBackedQueue(new FileQueue(new File(folder, tag)));
        }
    };

    ByteQueue open(Context context, String tag) throws IOException;

    /**
     * Marks the client parts that hear about the event queue.
     */
    interface Listener {
    }
}
