/*
 * Builds the app's conversation and mention repositories against the test server, outside any
 * activity, for tests that call them directly. usePromises installs the promise logger and the
 * main-thread executor, and ConversationStandIn calls it before building anything. Every client
 * shares one ApiClient, one token provider and one error handler, and each layer runs on its own
 * named worker from a single PromiseWorkers, which tests can reach through workers.
 */
package app.conversation

import app.api.ApiClient
import app.api.ApiErrorHandler
import app.cache.MemoryStorage
import app.conversation6.ConversationRemoteApi
import app.conversation6.ConversationWorkerDispatcher
import app.conversation6.MentionRemoteApi
import app.conversation6.PostMessageApi
import app.core.ErrorMessageProvider
import app.core.SessionManager
import app.di2.MainThreadExecutor
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.observer.ObservableWorkerDispatcher
import app.token.TokenProvider
import app.zaltenix.PromiseConfig
import app.zaltenix.PromiseWorkers
import com.jalvevel.network.JalvevelRetrofitFactory
import logging.Logger
import mention.MentionRepository
import platform.ClientOutdatedHandler
import stub.server.StandInServer

/** Promises as MainApp sets them up, with a logger that fails the test on an error. */
fun usePromises() {
    // These settings are global on PromiseConfig, so they hold for every promise created
    // afterwards in the process.
    PromiseConfig.logger = object : Logger {
        override fun debug(message: String?) {}
        override fun info(exception: Exception?, message: String?) {}
        // error throws, so any error the promise layer logs becomes a failed assertion in the
        // test.
        override fun error(exception: Exception?, message: String?) = throw AssertionError(message, exception)
    }
    PromiseConfig.mainThreadExecutor = MainThreadExecutor()
}

/** The app's conversation and mention repositories on its REST client, for the stand-in's signed-in manager (Local environment). */
class ConversationStandIn(server: StandInServer) {
    val workers = PromiseWorkers()
    val repository: ConversationRepositoryWorkerDispatcher
    val mentions: MentionRepository

    init {
        usePromises()
        // The token is read from the server's store once, and every token request returns it.
        val token = server.store().tokenFor("manager@acme.example")
        val environment = workers.getNamed("environment")
        // The environment is fixed to Endpoint.hardcoded, not a live choice; the empty list is
        // passed as given.
        val api = ApiClient(workers.getNamed("api"), EnvironmentProvider { environment.create { SelectedEnvironmentData(Endpoint.hardcoded, false) } },
            emptyList(), JalvevelRetrofitFactory())
        val tokens = TokenProvider { environment.create { token } }
        // Logout requests do nothing, and each error message is just the name of its error type.
        val errors = ApiErrorHandler(object : SessionManager {
            override fun logout(resetAppState: Boolean) {}
            override fun forceLogout() {}
        }, ClientOutdatedHandler {}, ErrorMessageProvider { type, _ -> type.name }, PromiseConfig.logger)
        // The same dispatcher serves as both the fetch API and the post API of the cached
        // repository below.
        val network = ConversationWorkerDispatcher(ConversationRemoteApi(api, tokens, errors), PostMessageApi(api, tokens, errors), workers.getNamed("conversationApi"))
        repository = ConversationRepositoryWorkerDispatcher(
            CachedConversationRepository(ObservableWorkerDispatcher(workers.getNamed("observers"), null, 2), MemoryStorage(), network, network),
            workers.getNamed("conversation"))
        mentions = MentionRepository(workers.getNamed("mentions"), MemoryStorage(), MentionRemoteApi(workers.getNamed("mentionApi"), tokens, errors, api))
    }
}
