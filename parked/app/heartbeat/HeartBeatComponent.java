package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;

public final class HeartBeatComponent implements ComponentFactory {
    public final static HeartBeatComponent INSTANCE = new HeartBeatComponent();

    public HeartBeatComponent() {
    }

    @Override // ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // The container passed in must be a RestrictedComponentContainer; any other implementation
        // throws ClassCastException here.
        RestrictedComponentContainer container = (RestrictedComponentContainer) componentContainer;
        return new HeartBeatInfoImpl(container.get(Context.class), container.setOf(HeartBeatSource.class));
    }
}
