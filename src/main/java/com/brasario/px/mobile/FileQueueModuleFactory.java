package com.brasario.px.mobile;

import java.io.IOException;
import java.util.List;

/**
 * Builds the event queue module on the first store that opens; events are kept in memory when
 * none does.
 */
public class FileQueueModuleFactory implements SdkModule.ModuleFactory {
    public final List<FileQueueReaders> queueReaders;

    public FileQueueModuleFactory(List<FileQueueReaders> queueReaders) {
        this.queueReaders = queueReaders;
    }

    @Override
    public SdkModule create(ConfigData data, BrasarioPX px, SdkContext context) {
        ByteQueue queue = null;
        for (FileQueueReaders reader : queueReaders) {
            try {
                queue = reader.open(px.application, px.productId);
                break;
            } catch (IOException e) {
                px.logger.error(e, "Could not open the event queue; trying the next store.");
            }
        }
        if (queue == null) {
            queue = new ByteQueue.MemoryQueue();
        }
        return new FileQueueModule(px, context, queue);
    }
}
