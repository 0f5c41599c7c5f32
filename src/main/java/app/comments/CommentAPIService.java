package app.comments;

/**
 * The personal comment API the personal-comments repository is built with. The repository keeps it
 * but calls nothing on it: its pages come from the GraphQL comments query alone.
 */
public interface CommentAPIService {
}
