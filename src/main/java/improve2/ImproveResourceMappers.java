package improve2;

import app.filter.Category;
import app.filter.CategoryLookupKt;
import improve3.ImproveLessonDomain;
import improve3.LessonProgressState;
import improve3.PrinoTixDomain;
import improve3.TutorialType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps improve resources to the domain: a course with its lessons' progress, and tutorial types.
 */
public final class ImproveResourceMappers {
    private ImproveResourceMappers() {
    }

    /**
     * The course under the category whose legacy driver is the course's driver, or null when no
     * category matches. A lesson's progress is its slide over its length (1 once completed); the
     * course's is the mean of its lessons'. The course is completed when every lesson is, not
     * started while its progress is 0, else in progress, resuming at the first started lesson not
     * completed, else at the first lesson not completed (1-based; 0 when there is none).
     */
    public static PrinoTixDomain toCourseDomain(Course course, List<Category> categories) {
        Category category = CategoryLookupKt.findByLegacyDriver(categories, course.driver, null, 2);
        if (category == null) {
            return null;
        }
        List<ImproveLessonDomain> lessons = new ArrayList<>();
        double sum = 0;
        int started = 0, incomplete = 0;
        for (Lesson lesson : course.lessons) {
            double progress = lesson.completed ? 1 : lesson.length <= 0 ? 0 : Math.min(1, (double) lesson.slideNumber / lesson.length);
            int number = lessons.size() + 1;
            lessons.add(new ImproveLessonDomain(lesson.id, lesson.title, lesson.duration, lesson.length, lesson.slideNumber, lesson.completed, progress, lesson.imageSrc, lesson.learnings, lesson.suggestedActions, number));
            sum += progress;
            if (!lesson.completed && incomplete == 0) {
                incomplete = number;
            }
            if (!lesson.completed && progress > 0 && started == 0) {
                started = number;
            }
        }
        double progress = lessons.isEmpty() ? 0 : sum / lessons.size();
        LessonProgressState state = !lessons.isEmpty() && incomplete == 0 ? LessonProgressState.COMPLETED : progress == 0 ? LessonProgressState.NOT_STARTED : LessonProgressState.IN_PROGRESS;
        return new PrinoTixDomain(course.id, category, course.title, course.description, course.totalDuration, lessons.size(), course.imageSrc, course.imageBackgroundColor, course.publicationDate, lessons, progress, state, started != 0 ? started : incomplete);
    }

    /**
     * A progress fraction as a whole percent, cut from its decimal form: 0.29 gives 29, where the
     * double product 0.29 * 100 lies just below 29 and would be cut to 28.
     */
    public static int toPercent(double progress) {
        return new BigDecimal(String.valueOf(progress)).movePointRight(2).intValue();
    }

    /** ARTICLE and VIDEO map to the tutorial type of that name; UNKNOWN (or null) to null. */
    public static TutorialType toTutorialType(ResourceType type) {
        return type == ResourceType.ARTICLE ? TutorialType.ARTICLE : type == ResourceType.VIDEO ? TutorialType.VIDEO : null;
    }
}
