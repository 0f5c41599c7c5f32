package com.jalvevel.network.comments

/**
 * unread and page.total are separate counts; neither is derived from the other.
 */
data class PaginatedResponseMetaData(
    val unread: Int,
    val page: Page
) {
    data class Page(
        val total: Int
    )
}
