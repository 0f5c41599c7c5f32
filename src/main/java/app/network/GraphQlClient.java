package app.network;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend signature. The Object result is either the response or a suspension marker, in
 * which case the response is later delivered to the continuation.
 */
public interface GraphQlClient {
    <D extends Operation.Data, T, V extends Operation.Variables> Object execute(Query<D, T, V> query, Continuation<? super Response<T>> continuation) throws ApolloException;
}
