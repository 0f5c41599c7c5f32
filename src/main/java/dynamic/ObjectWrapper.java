/*
 * A Binder interface under the descriptor com.google.android.gms.dynamic.IObjectWrapper, with no
 * methods of its own. Stub is the local object, Proxy wraps a binder, and asInterface chooses
 * between them.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
    public static class Stub extends zzb implements ObjectWrapper {

        public static final class Proxy extends zza implements ObjectWrapper {
            public Proxy(IBinder binder) {
                super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * A null binder gives null. A binder whose local interface for that descriptor is already
         * an ObjectWrapper is returned as is; any other binder gets a new Proxy on each call.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }
            return new Proxy(binder);
        }
    }
}
