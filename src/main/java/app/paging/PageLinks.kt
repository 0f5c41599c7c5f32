package app.paging

/**
 * The links of a JSON:API page: the page itself and the page after it (null on the last page).
 */
data class PageLinks(@JvmField val self: String?, @JvmField val next: String?)
