/*
 * Reports as one code whether a named SDK and the global "fire-global" marker each record their
 * first heartbeat of the day. Storage is reached through a Lazy wrapped around HeartBeatProvider,
 * so the shared HeartBeatStorage is created on the first get.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatInfoImpl implements HeartBeatInfo {
    public Provider<HeartBeatStorage> storage;

    public HeartBeatInfoImpl(Context c, Set<HeartBeatConsumer> s) {
        HeartBeatProvider provider = new HeartBeatProvider(c);
        Lazy<HeartBeatStorage> cachingProvider = new Lazy<HeartBeatStorage>(provider);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.storage = cachingProvider;
    }

    @Override // HeartBeatInfo
    public int getHeartBeatCode(String name) {
        // Both records use this one timestamp, so both are judged against the same day.
        long now = System.currentTimeMillis();
        boolean sdk = storage.get().recordHeartBeat(name, now);
        HeartBeatStorage heartBeatStorage = storage.get();
        boolean global;
        synchronized (heartBeatStorage) {
            global = heartBeatStorage.recordHeartBeat("fire-global", now);
        }
        // Code 4 means both are new today, 3 only the global marker, 2 only the named SDK, and 1
        // neither. For example, a second SDK logging on a day the global marker was already
        // recorded gets 2.
        if (sdk && global) {
            return 4;
        } else if(global) {
            return 3;
        } else if(sdk) {
            return 2;
        } else {
            return 1;
        }
    }
}
