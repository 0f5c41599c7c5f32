package app.network

/**
 * Base of the GraphQL services: the client state they get their Apollo client from, built for the
 * selected environment.
 */
abstract class ClientHolder(protected val client: GraphQlClientState)
