/*
 * Holds a course read from the server without transforming it.
 * ImproveResourceMappers.toCourseDomain numbers its lessons from 1 in list order and computes the
 * course's progress.
 */
package improve2;

import app.format.Timestamp;

import java.util.List;

/**
 * A course with its lessons in order, as the improve resources and course endpoints return it.
 */
public final class Course {
    public final String id;
    public final String title;
    public final String description;
    /**
     * Matched against a category's legacy driver; with no match, toCourseDomain gives null.
     */
    public final String driver;
    /**
     * Copied as given into the domain course, not summed from the lessons.
     */
    public final int totalDuration;
    public final String imageSrc;
    public final String imageBackgroundColor;
    public final Timestamp publicationDate;
    /**
     * List order is the lesson order; an empty list gives progress 0 and NOT_STARTED.
     */
    public final List<Lesson> lessons;

    public Course(String id, String title, String description, String driver, int totalDuration, String imageSrc, String imageBackgroundColor, Timestamp publicationDate, List<Lesson> lessons) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.driver = driver;
        this.totalDuration = totalDuration;
        this.imageSrc = imageSrc;
        this.imageBackgroundColor = imageBackgroundColor;
        this.publicationDate = publicationDate;
        this.lessons = lessons;
    }
}
