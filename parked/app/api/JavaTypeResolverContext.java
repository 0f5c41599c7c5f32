/*
 * Holds five untyped fields that two constructors fill for two different roles. One constructor
 * stores Java resolver components, a type parameter resolver and a lazy default-qualifier
 * delegate, then builds a JavaTypeResolver over itself. The other stores an environment provider,
 * an interceptor collection and a response factory. getModule, getStorageManager and
 * getDefaultTypeQualifiers cast the fields back to the resolver types, so they need an object
 * built by the first constructor. createApi casts them to the factory and collection types, so it
 * needs the second.
 */
package app.api;

import app.environment.Environment;
import app.environment.EnvironmentProvider;
import app.environment.EnvironmentUtils;
import app.environment.SelectedEnvironmentData;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaTypeQualifiersByElementType;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver;

// Serves either as a lazy Java resolver context or as a holder that creates the API client,
// depending on which constructor was used; the fields are shared between both roles.
public final class JavaTypeResolverContext {
    /**
     * Holds the resolver components in the first role and the environment provider in the second;
     * getModule and getStorageManager read it as JavaResolverComponents.
     */
    public final Object components;
    public final Object parameters;
    public final Object source;
    /**
     * Starts as the lazy qualifier delegate read by getDefaultTypeQualifiers; createApi replaces
     * it with the client it last built.
     */
    public Object current;
    /**
     * Holds the JavaTypeResolver built in the first constructor, then the selection last passed to
     * createApi.
     */
    public Object latest;

    public JavaTypeResolverContext(JavaResolverComponents components, TypeParameterResolver typeParameterResolver, Lazy delegateForDefaultTypeQualifiers) {
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        Intrinsics.checkNotNullParameter(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        this.components = components;
        this.parameters = typeParameterResolver;
        this.source = delegateForDefaultTypeQualifiers;
        this.current = delegateForDefaultTypeQualifiers;
        // Every field is assigned above, so the resolver receives a context whose fields are
        // already set even though the constructor has not returned.
        this.latest = new JavaTypeResolver(this, typeParameterResolver);
    }

    /**
     * Converts the selection to an environment and asks the stored factory to build a client with
     * the stored interceptors. It then records the client and the selection, so the latest build
     * can be read back from the fields.
     */
    public JalvevelApi createApi(SelectedEnvironmentData selected) {
        Environment environment = EnvironmentUtils.toEnvironment(selected);
        JalvevelApi api = ((ResponseFactory) source).create(environment, (Collection) parameters);
        current = api;
        this.latest = selected;
        return api;
    }

    public JavaTypeQualifiersByElementType getDefaultTypeQualifiers() {
        // Delegates to the Lazy's getValue, which computes the qualifiers on first access.
        return (JavaTypeQualifiersByElementType) ((Lazy) current).getValue();
    }

    public ModuleDescriptor getModule() {
        return ((JavaResolverComponents) components).module;
    }

    public StorageManager getStorageManager() {
        return ((JavaResolverComponents) components).storageManager;
    }

    public JavaTypeResolverContext(EnvironmentProvider environmentProvider, Collection interceptors, ResponseFactory factory) {
        this.components = environmentProvider;
        this.parameters = interceptors;
        this.source = factory;
    }
}
