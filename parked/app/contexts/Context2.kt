package app.contexts

import app.common.ContextId

/**
 * One row of the context switcher: a team or segment the manager may look at, and whether it is
 * the selected one. directReportsOnly marks a manager's team that holds only the direct reports.
 */
data class Context2(
    @JvmField val contextId: ContextId,
    @JvmField val name: String,
    @JvmField val direct: Boolean,
    @JvmField val levelType: LevelType,
    @JvmField val abbreviation: String,
    @JvmField val directReportsOnly: Boolean,
    @JvmField val logo: String?,
    @JvmField val attributeType: AttributeType,
    @JvmField val selected: Boolean
)
