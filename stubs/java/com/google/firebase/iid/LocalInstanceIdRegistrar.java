// Stand-in for the Firebase instance-id service (firebase-iid), whose token comes from Google's
// servers, which can't be had here. The manifest lists this registrar with the Firebase components.
package com.google.firebase.iid;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;

/**
 * Publishes LocalInstanceId as the FirebaseInstanceIdInternal that firebase-messaging takes
 * (an optional dependency of its registrar).
 */
public final class LocalInstanceIdRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new LocalInstanceId(container.get(Context.class)))
                .build());
    }
}
