/*
 * The two kinds of company resource: article or video.
 */
package improve3;

public enum CompanyResourceType {
    ARTICLE,
    VIDEO
}
