/*
 * Converts domain courses and tutorials into ImproveResource items. Both functions return null for
 * empty input rather than an empty list, and the interactor treats that null as nothing to show.
 */
package improve.domain;

import improve2.ImproveResourceMappers;
import improve3.CourseMappersKt;
import improve3.PrinoTixDomain;
import improve3.ImproveTutorialDomain;
import improve3.ResourceType;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import resource.ImproveResource;

import java.util.ArrayList;
import java.util.List;

public final class ImproveResourceMapper {
    public static final List<ImproveResource> toMicroCourseItems(List<PrinoTixDomain> courses) {
        if (courses.isEmpty()) {
            return null;
        }

        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(courses, 10));
        for (PrinoTixDomain course : courses) {
            // The subtitle pair carries the lesson count and the total duration as decimal
            // strings, which ImproveResourceItem parses back into integers for its plural text.
            // Progress becomes a percentage through toPercent.
            arrayList.add(new ImproveResource(course.id, ResourceType.MICRO_COURSE, course.title, new Pair(String.valueOf(course.numberOfLessons), String.valueOf(course.totalDuration)), course.imageSrc, Integer.valueOf(ImproveResourceMappers.toPercent(course.progress)), course.imageBackgroundColorHex, course.category.getLegacyDriver(), course.category.getName(), null));
        }

        return arrayList;
    }

    public static final List<ImproveResource> toResourceItems(List<ImproveTutorialDomain> tutorials) {
        if (tutorials.isEmpty()) {
            return null;
        }

        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tutorials, 10));
        for (ImproveTutorialDomain course : tutorials) {
            // Tutorials carry author and source as the subtitle, the screenshot as the image, and
            // a url. Progress, color and category are left empty.
            arrayList.add(new ImproveResource(course.id, CourseMappersKt.toResourceType(course.type), course.title, new Pair(course.author, course.source), course.screenshotSrc, null, null, null, null, course.url));
        }
        return arrayList;
    }
}
