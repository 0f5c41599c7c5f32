/*
 * Executes GraphQL queries through an Apollo client that is built once, when the service is
 * constructed, from the environment config and the supplied OkHttp interceptors. Every query is
 * sent with a network-only HTTP cache policy and suspends until Apollo returns its response.
 */
package app.network

import app.environment.Environment
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class NetworkService(
    private val config: Environment,
    private val interceptors: Collection<Interceptor>
) : GraphQlClient {

    private val client = initApolloClient()

    /**
     * Initialises the Apollo Client using information contained in [config].
     */
    private fun initApolloClient(): ApolloClient {

        val httpClient = OkHttpClient.Builder().apply {
            // GraphQlInterceptor is added before the supplied interceptors, which follow in
            // collection order.
            addInterceptor(GraphQlInterceptor(this@NetworkService))
            for (interceptor in interceptors) {
                addInterceptor(interceptor)
            }

            // Certificate pins are only added when the host defines any.
            with(config.host) {
                certificatePinner(CertificatePinner.Builder().apply {
                    val hashes = sslPins.map { it.hash }.toTypedArray()
                    // Pins attach to the API host, while queries go to the GraphQL host; an empty
                    // pin list still installs a pinner, just with no pins.
                    if (hashes.isNotEmpty()) add(apiHost, *hashes)
                }.build())
            }
        }.build()

        return ApolloClient.builder()
            .okHttpClient(httpClient)
            .serverUrl(config.protocol.scheme + "://" + config.host.graphqlHost)
            .defaultHttpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .build()

    }

    override suspend fun <T> execute(request: Query<*, T, *>): Response<T> =
        client.query(request).await()

}

