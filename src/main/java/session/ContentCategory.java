/*
 * Four content categories, each carrying a fixed snake_case key string that is kept apart from its
 * constant name.
 */
package session;

public enum ContentCategory {
  CommentRank("comment_rank"),
  CollaborationNotes("collaboration_notes"),
  CollaborationMention("collaboration_mention"),
  CompanyResources("company_resources");

  public final String key;

  ContentCategory(String str) {
    this.key = str;
  }
}
