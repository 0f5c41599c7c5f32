/*
 * Turns the blocking CommentApi into asynchronous calls: each method captures its arguments in a
 * suspend lambda and gives it to the Launcher, returning the Deferred the Launcher creates. The
 * lambdas call back through the public service field, so every queued call uses the one CommentApi
 * passed in here.
 */
package app.comment;

import app.conversation.EmployeeData;

import app.model.AcknowledgeRequest;
import app.commentdto.Comment;
import app.model.CommentResponse;
import app.model.CommentService;

import task.Deferred;
import task.Launcher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentWorkerDispatcher implements CommentService {
   public final CommentApi service;
   public final Launcher worker;

   public @Override
   Deferred<List<EmployeeData>> fetchCommentManagers(String commentId, String contextId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      Intrinsics.checkNotNullParameter(contextId, "contextId");
      // Null arguments are rejected here on the calling thread, before any work reaches the
      // Launcher.
      return this.worker.create(new FetchCommentManagersCoroutine(this, commentId, contextId, null));
   }

   public @Override
   Deferred<CommentResponse> acknowledgeComment(AcknowledgeRequest fetchRequest) {
      return this.worker.create(new AcknowledgeCommentCoroutine(this, fetchRequest, null));
   }

   public @Override
   Deferred<Comment> fetchComment(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      return this.worker.create(new FetchCommentCoroutine(this, id, null));
   }

   public CommentWorkerDispatcher(CommentApi commentAPIServiceInterface, Launcher worker) {
      Intrinsics.checkNotNullParameter(commentAPIServiceInterface, "commentAPIServiceInterface");
      Intrinsics.checkNotNullParameter(worker, "worker");
      this.service = commentAPIServiceInterface;
      this.worker = worker;
   }
}
