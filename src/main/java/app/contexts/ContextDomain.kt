package app.contexts

import app.common.ContextId
import rights.Right

/**
 * A context the signed-in user may look at, with the rights the user holds in it.
 */
data class ContextDomain(
    @JvmField val contextId: ContextId,
    @JvmField val name: String,
    @JvmField val rights: List<Right>,
    @JvmField val levelType: LevelType,
    @JvmField val abbreviation: String?,
    @JvmField val direct: Boolean?,
    @JvmField val logo: String?,
    @JvmField val attributeType: AttributeType
) {
    /** The same id as contextId, the name some callers read. */
    @JvmField val id: ContextId = contextId
}

/** One context, as the context repositories answer. */
data class ContextResponse(@JvmField val contextDomain: ContextDomain)

/** A page of contexts and the page after it, null on the last page. */
data class ContextPagedResponse(@JvmField val contextDomains: List<ContextDomain>, @JvmField val page: app.common.Page?)

/** A context as the context switcher lists it. */
data class Context2(
    @JvmField val contextId: ContextId,
    @JvmField val name: String,
    @JvmField val hasUnreadComments: Boolean,
    @JvmField val levelType: LevelType,
    @JvmField val abbreviation: String?,
    @JvmField val selected: Boolean,
    @JvmField val logo: String?,
    @JvmField val attributeType: AttributeType,
    @JvmField val directReportsOnly: Boolean
)
