/*
 * Converts JSON:API comment results into the app's comment models. toCommentsPage maps every
 * resource through toComment. It then combines page links from the document's links with the
 * unread count and total from the document meta into one FetchResponse. toComment copies fields
 * one to one and parses ISO date strings into Timestamps. It also flattens the nested question,
 * value and acknowledgement into plain strings that are null when the nested object is absent.
 */
package com.jalvevel.network.comments;

import app.api.ApiObjectMapper;
import app.api.JsonApiResult;
import app.commentdto.Comment;
import app.comments3.CommentsMetaData;
import app.comments3.FetchResponse;
import app.format.DateParser;
import app.format.Timestamp;
import app.paging.PageLinks;

import com.jalvevel.data.comment.AcknowledgementsCount;
import com.jalvevel.data.comment.CommentRelevance;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;




import com.github.jasminb.jsonapi.Link;
import com.github.jasminb.jsonapi.Links;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class CommentMappingKt {
    public static final FetchResponse toCommentsPage(JsonApiResult<List<CommentResource>> response) {
        Iterable data = response.safeData;
        // Preallocates to the data size when it is a Collection, else 10; comments keep the order
        // of data.
        ArrayList<Comment> comments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));

        String nextString;
        for (CommentResource it : (Iterable<CommentResource>) data) {
            comments.add(toComment(it));
        }

        Links links = response.originalDocument.getLinks();

        String selfString;
        // The self link is required because links.getSelf() is dereferenced directly. Only the next link
        // may be absent, and then nextString stays null.
        Intrinsics.checkNotNull(links);
        selfString = links.getSelf().getHref();
        links = response.originalDocument.getLinks();
        if (links != null) {
            Link nextLink = links.getNext();
            if (nextLink != null) {
                nextString = nextLink.getHref();
            } else {
                nextString = null;
            }
        } else {
            nextString = null;
        }

        PageLinks pageLinks = new PageLinks(selfString, nextString);
        // The document meta (unread, page.total) read as PaginatedResponseMetaData.
        Object metaData = new ApiObjectMapper().convertValue(response.originalDocument.getMeta(), PaginatedResponseMetaData.class);
        // Jackson's convertValue returns null for a null meta, so a document without meta fails
        // here with a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(metaData, "JalvevelAPIObjectMapper().…etaData::class.java\n    )");
        PaginatedResponseMetaData paginatedMetaData = (PaginatedResponseMetaData) metaData;
        // getPage() is dereferenced directly, so the meta must contain page; only its total and
        // the unread count reach CommentsMetaData.
        return new FetchResponse(pageLinks, comments, new CommentsMetaData(paginatedMetaData.getPage().getTotal(), paginatedMetaData.getUnread()));
    }

    public static final Comment toComment(CommentResource comment) {
        Intrinsics.checkNotNullParameter(comment, "<this>");
        String id = comment.getId();
        // A comment without an id is rejected here with a NullPointerException.
        Intrinsics.checkNotNull(id);
        String text = comment.getComment();
        QuestionResource question = comment.getQuestion();
        String acknowledgementType = null;
        String questionText = question == null ? null : question.getText();
        CommentRelevance commentRelevance = comment.getCommentRelevance();
        String commentType = comment.getCommentType();
        Integer score = comment.getScore();
        Boolean sensitive = comment.getSensitive();
        List<String> sensitiveMatches = comment.getSensitiveMatches();
        // getNew returns a primitive boolean, so the new flag is always set, unlike sensitive,
        // which may be null.
        boolean isNew = comment.getNew();
        String answeredAt = comment.getAnsweredAt();
        Timestamp answeredAtTime;
        // answeredAt is optional: unanswered comments keep a null Timestamp rather than being
        // passed to the parser.
        if (answeredAt == null) {
            answeredAtTime = null;
        } else {
            answeredAtTime = DateParser.parseIsoDate(answeredAt);
        }

        Timestamp closesAt = DateParser.parseIsoDate(comment.getClosesAt());
        String driver = comment.getDriver();
        String subdriver;
        question = comment.getQuestion();
        String valueName;
        ValueResource value;
        // valueName is null unless both the question and its value exist; for example, a question
        // without a value gives null, not an error.
        if (question != null && (value = question.getValue()) != null) {
            valueName = value.getName();
        } else {
            valueName = null;
        }

        question = comment.getQuestion();
        subdriver = question == null ? null : question.getSubdriver();
        AcknowledgementsCount acknowledgementCounts = comment.getAcknowledgementCounts();
        AnswerAcknowledgementResource acknowledgement = comment.getAcknowledgement();
        // acknowledgementType keeps its initial null when the comment has no acknowledgement.
        if (acknowledgement != null) {
            acknowledgementType = acknowledgement.getType();
        }

        Integer messageCount = comment.getMessageCount();

        Comment result = new Comment(id, text, commentType, questionText, score, sensitive, sensitiveMatches, isNew, answeredAtTime, closesAt, driver, valueName, subdriver, commentRelevance, acknowledgementCounts, acknowledgementType, messageCount);

        return result;
    }
}
