/*
 * Supplies the process-wide HeartBeatStorage, creating it on first request under a lock on the
 * HeartBeatStorage class.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class HeartBeatProvider implements Provider {
    public final Context context;

    public HeartBeatProvider(Context context) {
        this.context = context;
    }

    @Override // Provider
    public final Object get() {
        Context context = this.context;
        HeartBeatStorage storage;

        synchronized (HeartBeatStorage.class) {
            if (HeartBeatStorage.INSTANCE == null) {
                // Only the first caller's context is used; later providers with other contexts get
                // the existing instance.
                HeartBeatStorage.INSTANCE = new HeartBeatStorage(context);
            }
            storage = HeartBeatStorage.INSTANCE;
        }

        return storage;
    }
}
