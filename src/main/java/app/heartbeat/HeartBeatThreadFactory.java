/*
 * Creates threads named "heartbeat-information-executor" for the executor built in
 * HeartBeatInfoImpl.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    public final static HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    public HeartBeatThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable r) {
        // New threads inherit priority and daemon status from the thread that creates them.
        return new Thread(r, "heartbeat-information-executor");
    }
}
