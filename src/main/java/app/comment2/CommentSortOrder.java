/*
 * Lists the two orders for sorting comments: createdAt and commentRank.
 */
package app.comment2;

public enum CommentSortOrder {
    createdAt,
    commentRank;

    CommentSortOrder() {
    }
}
