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

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.fasterxml.jackson.databind.ser.SerializerFactory;

import com.fasterxml.jackson.databind.type.TypeBindings;

import com.fasterxml.jackson.databind.util.TokenBuffer;

import com.github.jasminb.jsonapi.Link;
import com.github.jasminb.jsonapi.Links;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationConfig;

public final class CommentMappingKt {
    /**
     * The page count fields come from the document meta, not from the list. Total is page.total
     * and unread is the unread value, whatever the size of comments.
     */
    public static final FetchResponse toCommentsPage(JsonApiResult<List<CommentResource>> response) {
        Iterable data = response.safeData;
        ArrayList<Comment> comments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));

        String nextString;
        for (CommentResource it : (Iterable<CommentResource>) data) {
            comments.add(toComment(it));
        }

        Links links = response.originalDocument.b;

        String selfString;
        // The self link is required because links.c() is dereferenced directly. Only the next link
        // may be absent, and then nextString stays null.
        Intrinsics.checkNotNull(links);
        selfString = links.c().toString();
        links = response.originalDocument.b;
        if (links != null) {
            Link nextLink = links.b();
            if (nextLink != null) {
                nextString = nextLink.toString();
            } else {
                nextString = null;
            }
        } else {
            nextString = null;
        }

        PageLinks pageLinks = new PageLinks(selfString, nextString);
        ObjectMapper mapper = new ApiObjectMapper();
        Map<String, Object> map = response.originalDocument.c;
        // Converts the meta map into PaginatedResponseMetaData through a token buffer
        JavaType type = mapper.r.b(null, PaginatedResponseMetaData.class, TypeBindings.EMPTY);
        TokenBuffer buffer = new TokenBuffer(mapper, false);
        // The buffer copies the mapper's USE_BIG_DECIMAL_FOR_FLOATS setting, so floats in the meta
        // decode as they would from raw JSON.
        if (mapper.m(com.fasterxml.jackson.databind.DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)) {
            buffer.x = true;
        }

        Object metaData = null;
        try {
            SerializationConfig context;
            // The map is serialized with WRAP_ROOT_VALUE cleared so it is not wrapped in a root
            // key. A new config is built only when that bit was set, that is when newFeatures
            // differs from features.
            SerializationConfig config = mapper.v;
            SerializationFeature feature = SerializationFeature.WRAP_ROOT_VALUE;
            int features = config.C;
            int newFeatures = features & ~feature.r;
            if (newFeatures != features) {
                context = new SerializationConfig(config, config.q, newFeatures, config.D, config.E, config.F, config.G);
            } else {
                context = config;
            }

            DefaultSerializerProvider provider = mapper.w;
            SerializerFactory serializerFactory = mapper.x;
            DefaultSerializerProvider.a_2 providerImpl = (DefaultSerializerProvider.a_2) provider;
            Objects.requireNonNull(providerImpl);
            new DefaultSerializerProvider.a_2(providerImpl, context, serializerFactory).Y(buffer, map);
            com.fasterxml.jackson.core.JsonParser parser = buffer.e1();
            DeserializationConfig deserializationConfig = mapper.y;
            com.fasterxml.jackson.core.JsonToken token = mapper.d(parser, type);
            // VALUE_NULL goes through the deserializer's null path. END_ARRAY or END_OBJECT leave
            // metaData null, and any other token is deserialized in full.
            if (token == com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
                com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl baseContext = (com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl) mapper.z;
                com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl deserializationContext = new com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl(baseContext, deserializationConfig, parser);
                metaData = mapper.c(deserializationContext, type).b(deserializationContext);
            } else if (token != com.fasterxml.jackson.core.JsonToken.END_ARRAY && token != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl baseContext = (com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl) mapper.z;
                com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl deserializationContext = new com.fasterxml.jackson.databind.deser.DefaultDeserializationContext.Impl(baseContext, deserializationConfig, parser);
                metaData = mapper.c(deserializationContext, type).d(parser, deserializationContext);
            }

            parser.close();
        } catch (IOException e) {
            // I/O failures while buffering or reading surface as an unchecked
            // IllegalArgumentException that keeps the cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }

        Intrinsics.checkNotNullExpressionValue(metaData, "JalvevelAPIObjectMapper().…etaData::class.java\n    )");
        PaginatedResponseMetaData paginatedMetaData = (PaginatedResponseMetaData) metaData;
        return new FetchResponse(pageLinks, comments, new CommentsMetaData(paginatedMetaData.getPage().getTotal(), paginatedMetaData.getUnread()));
    }

    /**
     * Question-derived fields (text, value name, subdriver) are null when the comment has no
     * question. acknowledgementType stays null without an acknowledgement.
     */
    public static final Comment toComment(CommentResource comment) {
        Intrinsics.checkNotNullParameter(comment, "<this>");
        String id = comment.getId();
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
