package com.jalvevel.network.comments;

import app.api.ApiObjectMapper;
import app.api.JsonApiResult;
import app.comments.Comment;
import app.comments3.CommentsMetaData;
import app.comments3.FetchResponse;
import app.format.DateParser;
import app.format.Timestamp;
import app.paging.PageLinks;

import com.jalvevel.data.comment.AcknowledgementsCount;
import com.jalvevel.data.comment.CommentRelevance;

import ie.m_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import k3.j_2;
import k3.p_2;

import n3.n_2;

import o3.y_2;

import q3.c_2;
import q3.d_2;

import ue.l_2;

import v2.a0_2;
import v2.f_2;
import v2.i_2;
import v2.s_2;
import v2.z_2;

public final class CommentMappingKt {
    /**
     * The page count fields come from the document meta, not from the list. Total is page.total
     * and unread is the unread value, whatever the size of comments.
     */
    public static final FetchResponse toCommentsPage(JsonApiResult<List<CommentResource>> response) {
        Iterable data = response.safeData;
        ArrayList<Comment> comments = new ArrayList<>(m_2.k(data, 10));

        String nextString;
        for (CommentResource it : (Iterable<CommentResource>) data) {
            comments.add(toComment(it));
        }

        d_2 links = response.originalDocument.b;

        String selfString;
        // The self link is required because links.c() is dereferenced directly. Only the next link
        // may be absent, and then nextString stays null.
        l_2.c(links);
        selfString = links.c().toString();
        links = response.originalDocument.b;
        if (links != null) {
            c_2 nextLink = links.b();
            if (nextLink != null) {
                nextString = nextLink.toString();
            } else {
                nextString = null;
            }
        } else {
            nextString = null;
        }

        PageLinks pageLinks = new PageLinks(selfString, nextString);
        s_2 mapper = new ApiObjectMapper();
        Map<String, Object> map = response.originalDocument.c;
        // Converts the meta map into PaginatedResponseMetaData through a token buffer
        i_2 type = mapper.r.b(null, PaginatedResponseMetaData.class, n_2.u);
        y_2 buffer = new y_2(mapper, false);
        // The buffer copies the mapper's USE_BIG_DECIMAL_FOR_FLOATS setting, so floats in the meta
        // decode as they would from raw JSON.
        if (mapper.m(v2.h_2.USE_BIG_DECIMAL_FOR_FLOATS)) {
            buffer.x = true;
        }

        Object metaData = null;
        try {
            z_2 context;
            // The map is serialized with WRAP_ROOT_VALUE cleared so it is not wrapped in a root
            // key. A new config is built only when that bit was set, that is when newFeatures
            // differs from features.
            z_2 config = mapper.v;
            a0_2 feature = a0_2.WRAP_ROOT_VALUE;
            int features = config.C;
            int newFeatures = features & ~feature.r;
            if (newFeatures != features) {
                context = new z_2(config, config.q, newFeatures, config.D, config.E, config.F, config.G);
            } else {
                context = config;
            }

            j_2 provider = mapper.w;
            p_2 serializerFactory = mapper.x;
            j_2.a_2 providerImpl = (j_2.a_2) provider;
            Objects.requireNonNull(providerImpl);
            new j_2.a_2(providerImpl, context, serializerFactory).Y(buffer, map);
            n2.i_2 parser = buffer.e1();
            f_2 deserializationConfig = mapper.y;
            n2.l_2 token = mapper.d(parser, type);
            // VALUE_NULL goes through the deserializer's null path. END_ARRAY or END_OBJECT leave
            // metaData null, and any other token is deserialized in full.
            if (token == n2.l_2.VALUE_NULL) {
                y2.l_2.a_2 baseContext = (y2.l_2.a_2) mapper.z;
                y2.l_2.a_2 deserializationContext = new y2.l_2.a_2(baseContext, deserializationConfig, parser);
                metaData = mapper.c(deserializationContext, type).b(deserializationContext);
            } else if (token != n2.l_2.END_ARRAY && token != n2.l_2.END_OBJECT) {
                y2.l_2.a_2 baseContext = (y2.l_2.a_2) mapper.z;
                y2.l_2.a_2 deserializationContext = new y2.l_2.a_2(baseContext, deserializationConfig, parser);
                metaData = mapper.c(deserializationContext, type).d(parser, deserializationContext);
            }

            parser.close();
        } catch (IOException e) {
            // I/O failures while buffering or reading surface as an unchecked
            // IllegalArgumentException that keeps the cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }

        l_2.d(metaData, "JalvevelAPIObjectMapper().…etaData::class.java\n    )");
        PaginatedResponseMetaData paginatedMetaData = (PaginatedResponseMetaData) metaData;
        return new FetchResponse(pageLinks, comments, new CommentsMetaData(paginatedMetaData.getPage().getTotal(), paginatedMetaData.getUnread()));
    }

    /**
     * Question-derived fields (text, value name, subdriver) are null when the comment has no
     * question. acknowledgementType stays null without an acknowledgement.
     */
    public static final Comment toComment(CommentResource comment) {
        l_2.e(comment, "<this>");
        String id = comment.getId();
        l_2.c(id);
        String text = comment.getComment();
        QuestionResource question = comment.getQuestion();
        String acknowledgementType = null;
        String questionText = question == null ? null : question.getText();
        CommentRelevance commentRelevance = comment.getCommentRelevance();
        String commentType = comment.getCommentType();
        Integer score = comment.getScore();
        Boolean sensitive = comment.getSensitive();
        List<String> sensitiveMatches = comment.getSensitiveMatches();
        boolean isNew = comment.getNew();
        String answeredAt = comment.getAnsweredAt();
        Timestamp answeredAtTime;
        if (answeredAt == null) {
            answeredAtTime = null;
        } else {
            answeredAtTime = DateParser.parseIsoDate(answeredAt);
        }

        // Unlike answeredAt, closesAt is handed to parseIsoDate without a null guard.
        Timestamp closesAt = DateParser.parseIsoDate(comment.getClosesAt());
        String driver = comment.getDriver();
        String subdriver;
        question = comment.getQuestion();
        String valueName;
        ValueResource value;
        if (question != null && (value = question.getValue()) != null) {
            valueName = value.getName();
        } else {
            valueName = null;
        }

        question = comment.getQuestion();
        subdriver = question == null ? null : question.getSubdriver();
        AcknowledgementsCount acknowledgementCounts = comment.getAcknowledgementCounts();
        AnswerAcknowledgementResource acknowledgement = comment.getAcknowledgement();
        if (acknowledgement != null) {
            acknowledgementType = acknowledgement.getType();
        }

        Integer messageCount = comment.getMessageCount();

        // Arguments are positional and differ from the local order, with commentType before
        // questionText. Keep this order when the constructor changes.
        Comment result = new Comment(id, text, commentType, questionText, score, sensitive, sensitiveMatches, isNew, answeredAtTime, closesAt, driver, valueName, subdriver, commentRelevance, acknowledgementCounts, acknowledgementType, messageCount);

        return result;
    }
}
