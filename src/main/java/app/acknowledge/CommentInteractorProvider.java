/*
 * Supplies the comment use cases that CommentAnswerInteractor loads managers through.
 */
package app.acknowledge;

import domain.comment.CommentUseCases;

public interface CommentInteractorProvider {
    CommentUseCases getInteractor();
}
