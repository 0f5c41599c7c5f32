/*
 * Runs a GraphQL request and turns Apollo and auth failures into a TranslatedException. Network
 * failures map to a translated message by their cause. HTTP errors end the session on 401 and are
 * logged otherwise, any other Apollo error is logged and wrapped, and an AuthException also forces
 * a logout.
 */
package app.network

import app.core.ErrorMessageProvider
import core.ErrorType.no_internet_connection
import core.ErrorType.ssl_handshake_error
import logging.Logger
import platform.ClientOutdatedHandler as NetworkClient
import app.core.SessionManager
import app.token.AuthException
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import task.TranslatedException

/**
 * An error handler for API requests.
 */
class GraphQlErrorHandler(
    private val sessionManager: SessionManager,
    private val networkClient: NetworkClient,
    private val stringProvider: ErrorMessageProvider,
    private val logger: Logger
) {

    /**
     * Try to perform a network request and handles errors.
     */
    suspend fun <T> tryExecute(block: suspend () -> Response<T>) =
        try {
            // A response with null data is not returned but thrown as GraphQlWorker.
            block().data ?: throw GraphQlWorker()
        } catch (apolloException: ApolloException) {
            val errorMessage = stringProvider.run {
                when {
                    apolloException is ApolloNetworkException -> {
                        val cause = apolloException.cause
                        // Only SSL, timeout and other IO causes get a message; a timeout is itself
                        // an IOException, so both give the same no-connection text.
                        when {
                            cause is SSLException -> getStringForError(ssl_handshake_error)
                            cause is SocketTimeoutException -> getStringForError(no_internet_connection)
                            cause is IOException -> getStringForError(no_internet_connection)
                            else -> null
                        }
                    }
                    apolloException is ApolloHttpException -> {
                        if (apolloException.code() == 401) {
                            sessionManager.forceLogout()
                        } else {
                            logger.error(apolloException, "[APIErrorHandler] API request resulted in an unknown error")
                        }
                        // Throwing inside run leaves tryExecute at once, so these branches skip
                        // the logging and message below.
                        throw TranslatedException()
                    }
                    else -> {
                        logger.error(apolloException, "[APIErrorHandler] API request resulted in an unknown error")
                        throw TranslatedException(apolloException)
                    }
                }
            }

            // Only network errors with an unrecognised cause reach here with a null message, and
            // they are logged before being thrown.
            if (errorMessage == null) logger.error(apolloException, "[APIErrorHandler] API request resulted in an unknown error")

            throw TranslatedException(errorMessage)
        } catch (authException: AuthException) {
            // Auth failures end the session and are rethrown without a message.
            sessionManager.forceLogout()
            throw TranslatedException()
        }

}
