/*
 * Maps course resources into Course and Lesson models, and content type strings into ResourceType.
 * toCourse copies course fields and parses the publication date. It builds one Lesson per lesson
 * resource inline, filling defaults for missing completion and slide data. toContentType is a
 * separate exact-match lookup from a type string to ResourceType.
 */
package com.jalvevel.network.improve;

import com.jalvevel.network.improve.course.CourseResource;

import app.format.DateParser;
import app.format.Timestamp;

import improve2.Course;
import improve2.Lesson;
import improve2.ResourceType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseMappingKt {
    /**
     * Lessons keep the resource order. When getLessons returns null, lessonList falls back to
     * EmptyList.INSTANCE.
     */
    public static final Course toCourse(CourseResource resource) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        String id = resource.getId();

        // A course without an id fails here with a NullPointerException.
        Intrinsics.checkNotNull(id);
        String title = resource.getTitle();

        String description = resource.getDescription();
        String driver = resource.getDriver();
        int totalDuration = resource.getTotalDuration();

        String imageSrc = resource.getImageSrc();
        String imageBackgroundColor = resource.getImageBackgroundColor();
        Timestamp publicationDate = DateParser.parseIsoDate(resource.getPublicationDate());

        Iterable lessons = resource.getLessons();
        List lessonList;
        if (lessons == null) {
            lessonList = EmptyList.INSTANCE;
        } else {
            // Capacity is the lesson count when lessons is a Collection, else 10.
            ArrayList<Lesson> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lessons, 10));
            lessonList = list;

            for (LessonResource lessonResource : (Iterable<LessonResource>) lessons) {
                String lessonId = lessonResource.getId();
                // Each lesson id is required as well; one lesson without an id makes the whole
                // course mapping fail.
                Intrinsics.checkNotNull(lessonId);
                String lessonTitle = lessonResource.getTitle();
                int duration = lessonResource.getDuration();
                int length = lessonResource.getLength();
                Boolean completed = lessonResource.getCompleted();
                int slide = 0;
                // A null completed flag counts as not completed.
                boolean isCompleted = completed == null ? false : completed.booleanValue();
                Integer slideNumber = lessonResource.getSlideNumber();
                // slide defaults to 0 when no slide number is given; for example, a null
                // slideNumber gives slide 0, while 4 gives 4.
                if (slideNumber != null) {
                    slide = slideNumber;
                }
                String lessonImageSrc = lessonResource.getImageSrc();
                List<String> learnings = lessonResource.getLearnings();
                List<String> suggestedActionTexts = lessonResource.getSuggestedActionTexts();

                // Learnings and suggested action texts are passed on without checks.
                list.add(new Lesson(lessonId, lessonTitle, duration, length, isCompleted, slide, lessonImageSrc, learnings, suggestedActionTexts));
            }
        }

        return new Course(id, title, description, driver, totalDuration, imageSrc, imageBackgroundColor, publicationDate, lessonList);
    }

    public static final ResourceType toContentType(String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "<this>");
        ResourceType resourceType;
        // Matching is exact and case-sensitive: "article" gives ARTICLE, "video" gives VIDEO, and
        // anything else, such as "Video" or "podcast", gives UNKNOWN.
        if (Intrinsics.areEqual(contentType, "article")) {
            resourceType = ResourceType.ARTICLE;
        } else {
            ResourceType otherType;
            if (Intrinsics.areEqual(contentType, "video")) {
                otherType = ResourceType.VIDEO;
            } else {
                otherType = ResourceType.UNKNOWN;
            }

            resourceType = otherType;
        }

        return resourceType;
    }
}
