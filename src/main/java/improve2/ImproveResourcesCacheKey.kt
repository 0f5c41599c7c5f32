package improve2

import app.common.ContextId

/** Key of the improve resources cache: the request's context, driver and type. */
data class ImproveResourcesCacheKey(val contextId: ContextId, val driver: String?, val type: FetchType?)
