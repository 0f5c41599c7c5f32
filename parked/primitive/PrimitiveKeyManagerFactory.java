/*
 * Implements KeyTypeManager by reporting Primitive as its primitive class and wrapping any
 * received Primitives value in a PrimitiveKeyManager.
 */
package primitive;

import java.security.GeneralSecurityException;

import crypto.Primitives;
import crypto.KeyTypeManager;
import crypto.Primitive;

/**
 * Wraps the given primitives into a {@link PrimitiveKeyManager}.
 */
public class PrimitiveKeyManagerFactory implements KeyTypeManager {

    @Override
    public Class<Primitive> getPrimitiveClass() {
        return Primitive.class;
    }

    @Override
    public Object createPrimitive(Primitives key) throws GeneralSecurityException {
        // A new wrapper is built on every call, and nothing is cached.
        return new PrimitiveKeyManager(key);
    }
}
