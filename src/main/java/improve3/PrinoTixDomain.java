/*
 * Immutable course record: id, category, title, description, duration, lesson count, image and
 * background colour, publication time, lessons, overall progress, state and a lesson number. The
 * constructor rejects null only for id, title, description, imageSrc, imageBackgroundColorHex and
 * publicationDate. equals, hashCode and toString cover all thirteen fields in declaration order.
 * The interactor filters these records by state and maps them through courseToResource. It also
 * reads one lesson by the 1-based lesson number.
 */
package improve3;

import app.filter.Category;
import app.format.Timestamp;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PrinoTixDomain {
    public final String id;
    /**
     * Not null-checked. hashCode and the interactor's featured-course matching both dereference
     * it, and each throws NullPointerException when category is null.
     */
    public final Category category;
    public final String title;
    public final String description;
    /**
     * Passed through as a string by courseToResource alongside numberOfLessons.
     */
    public final int totalDuration;
    public final int numberOfLessons;
    public final String imageSrc;
    public final String imageBackgroundColorHex;
    public final Timestamp publicationDate;
    /**
     * Not null-checked, though hashCode and the interactor's resume mapping dereference it.
     */
    public final List<ImproveLessonDomain> lessons;
    /**
     * courseToResource treats any value other than exactly 0.0 as started.
     */
    public final double progress;
    public final LessonProgressState state;
    /**
     * 1-based position in lessons. For example, 2 selects lessons.get(1) when the interactor
     * builds a resume entry.
     */
    public final int startedButIncompleteLessonNumber;

    public PrinoTixDomain(String id, Category category, String title, String description, int totalDuration, int numberOfLessons, String imageSrc, String imageBackgroundColorHex, Timestamp publicationDate, List<ImproveLessonDomain> lessons, double progress, LessonProgressState state, int startedButIncompleteLessonNumber) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imageSrc, "imageSrc");
        Intrinsics.checkNotNullParameter(imageBackgroundColorHex, "imageBackgroundColorHex");
        Intrinsics.checkNotNullParameter(publicationDate, "publicationDate");
        this.id = id;
        this.category = category;
        this.title = title;
        this.description = description;
        this.totalDuration = totalDuration;
        this.numberOfLessons = numberOfLessons;
        this.imageSrc = imageSrc;
        this.imageBackgroundColorHex = imageBackgroundColorHex;
        this.publicationDate = publicationDate;
        this.lessons = lessons;
        this.progress = progress;
        this.state = state;
        this.startedButIncompleteLessonNumber = startedButIncompleteLessonNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrinoTixDomain)) {
            return false;
        }
        PrinoTixDomain that = (PrinoTixDomain) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (this.totalDuration != that.totalDuration) {
            return false;
        }
        if (this.numberOfLessons != that.numberOfLessons) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSrc, that.imageSrc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageBackgroundColorHex, that.imageBackgroundColorHex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicationDate, that.publicationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lessons, that.lessons)) {
            return false;
        }
        // Compares boxed Doubles, so Double.equals rules apply: NaN equals NaN, and 0.0 differs
        // from -0.0, unlike the == operator.
        if (!Intrinsics.areEqual((Object) Double.valueOf(this.progress), Double.valueOf(that.progress))) {
            return false;
        }
        if (this.state != that.state) {
            return false;
        }
        return this.startedButIncompleteLessonNumber == that.startedButIncompleteLessonNumber;
    }

    @Override
    public int hashCode() {
        var result = this.id.hashCode();
        // category is hashed without a null guard, unlike the constructor, which lets it be null.
        var temp = ((result) * 31 + this.category.hashCode()) * 31 + this.title.hashCode();
        // Double.hashCode derives from the bit pattern, which keeps it consistent with the
        // Double.equals comparison above.
        var temp1 = ((((((((((temp) * 31 + this.description.hashCode()) * 31 + this.totalDuration) * 31 + this.numberOfLessons) * 31 + this.imageSrc.hashCode()) * 31 + this.imageBackgroundColorHex.hashCode()) * 31 + this.publicationDate.hashCode()) * 31 + this.lessons.hashCode()) * 31 + Double.hashCode(this.progress)) * 31 + this.state.hashCode()) * 31;
        return temp1 + this.startedButIncompleteLessonNumber;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PrinoTixDomain(id=");
        sb.append((Object) this.id);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", description=");
        sb.append((Object) this.description);
        sb.append(", totalDuration=");
        sb.append(this.totalDuration);
        sb.append(", numberOfLessons=");
        sb.append(this.numberOfLessons);
        sb.append(", imageSrc=");
        sb.append((Object) this.imageSrc);
        sb.append(", imageBackgroundColorHex=");
        sb.append((Object) this.imageBackgroundColorHex);
        sb.append(", publicationDate=");
        sb.append(this.publicationDate);
        sb.append(", lessons=");
        sb.append(this.lessons);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", startedButIncompleteLessonNumber=");
        sb.append(this.startedButIncompleteLessonNumber);
        sb.append(')');
        return sb.toString();
    }
}
