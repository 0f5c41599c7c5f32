package app.network;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend signature. The Object result is either the response or a suspension marker, in
 * which case the response is later delivered to the continuation.
 */
public interface GraphQlClient {
    // The query's data and variables types are left open: Kotlin 2.2 cannot read bounded type
    // parameters of a Java method here.
    <T> Object execute(Query<?, T, ?> query, Continuation<? super Response<T>> continuation) throws ApolloException;
}
