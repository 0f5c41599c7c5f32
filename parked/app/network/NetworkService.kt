package app.network

import app.environment.Environment
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class NetworkService(
    private val config: Environment,
    private val interceptors: Collection<Interceptor>
) : GraphQlClient {

    /**
     * Built once during construction, so later changes to config or interceptors have no effect.
     */
    private val client = initApolloClient()

    /**
     * Initialises the Apollo Client using information contained in [config].
     */
    private fun initApolloClient(): ApolloClient {

        val httpClient = OkHttpClient.Builder().apply {
            // GraphQlInterceptor is placed in d before the supplied interceptors, which are passed
            // through a in collection order.
            d.add(GraphQlInterceptor(this@NetworkService))
            for (interceptor in interceptors) {
                a(interceptor)
            }

            // Certificate pins are only added when the host defines any.
            with(config.host) {
                certificatePinner(CertificatePinner.Builder().apply {
                    val hashes = sslPins.map { it.hash }.toTypedArray()
                    // Pins bind only to apiHost. A builder with no pins yields a pinner that
                    // checks nothing.
                    if (hashes.isNotEmpty()) add(apiHost, *hashes)
                }.build())
            }
        }.build()

        return ApolloClient.builder()
            .okHttpClient(httpClient)
            .serverUrl(config.protocol.scheme + "://" + config.host.graphqlHost)
            .defaultHttpCachePolicy(HttpCachePolicy.a)
            .build()

    }

    /**
     * Every operation is sent through client.query and suspends until await returns or throws.
     */
    override suspend fun <D : Operation.Data, T, V : Operation.Variables> execute(request: Operation<D, T, V>) =
        client.query(request).await()

}
