/*
 * Suspend lambda that hands back a GraphQL client for the current environment. It awaits the
 * environment data and creates a client on first use. It reuses that client while the data equals
 * lastConfig and otherwise builds a replacement. Either way it stores both the client and the data
 * back into the shared GraphQlClientState.
 */
package app.network;

import app.environment.EnvironmentUtils;
import app.environment.SelectedEnvironmentData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;

@DebugMetadata(c = "com.jalvevel.network_queryql.GraphQlAPIProvider$get$1", f = "GraphQlAPIProvider.kt", l = {}, m = "invokeSuspend")
public final class QueryFetchCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final GraphQlClientState owner;

    public QueryFetchCoroutine(GraphQlClientState graphQlClientState, Continuation<? super QueryFetchCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.owner = graphQlClientState;
    }

    @Override
    public Object invoke(Object obj) {
        // Each call builds a fresh instance with the given continuation and runs its body at once
        // with Unit as the result.
        return new QueryFetchCoroutine(this.owner, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GraphQlClient graphQlClient;
        try {
            ResultKt.throwOnFailure(obj);
            SelectedEnvironmentData selectedEnvironmentData = (SelectedEnvironmentData) Deferred.DefaultImpls.awaitWithDefaults(this.owner.config.getEnvironmentData(), null, 1, null);
            // A null lastConfig compares unequal to any non-null data, so changed is true before
            // the first client exists.
            boolean changed = true ^ Intrinsics.areEqual(this.owner.lastConfig, selectedEnvironmentData);
            if (this.owner.client == null) {
                GraphQlClientState graphQlClientState = this.owner;
                graphQlClientState.client = graphQlClientState.factory.create(EnvironmentUtils.toEnvironment(selectedEnvironmentData), this.owner.interceptors);
                this.owner.lastConfig = selectedEnvironmentData;
                return this.owner.client;
            } else if (!changed) {
                return this.owner.client;
            } else {
                graphQlClient = this.owner.factory.create(EnvironmentUtils.toEnvironment(selectedEnvironmentData), this.owner.interceptors);
                this.owner.client = graphQlClient;
                this.owner.lastConfig = selectedEnvironmentData;
                return graphQlClient;
            }
        } catch (Throwable th) {
            // Any failure, checked or not, propagates unchanged instead of being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
