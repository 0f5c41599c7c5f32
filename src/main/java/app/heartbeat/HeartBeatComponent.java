/*
 * Factory the Firebase component container calls to build HeartBeatInfoImpl, passing it the app
 * Context and the registered set of HeartBeatConsumer components.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

public final class HeartBeatComponent implements ComponentFactory {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public final static HeartBeatComponent INSTANCE = new HeartBeatComponent();

    public HeartBeatComponent() {
    }

    @Override // ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        ComponentContainer container = componentContainer;
        return new HeartBeatInfoImpl(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
    }
}
