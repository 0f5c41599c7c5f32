/*
 * Converts course and tutorial domain objects into ImproveOverviewResource entries, and maps the
 * tutorial type enum onto ResourceType on the way.
 */
package improve3;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CourseMappersKt {
    public static final ImproveOverviewResource courseToResource(PrinoTixDomain prinoTixDomain) {
        Intrinsics.checkNotNullParameter(prinoTixDomain, "<this>");
        // The pair holds the lesson count and total duration as strings, so 5 lessons and 30
        // becomes ("5", "30"). The flag is true whenever progress is anything other than exactly
        // 0.0.
        return new ImproveOverviewResource(prinoTixDomain.id, ResourceType.MICRO_COURSE, prinoTixDomain.title, new Pair<>(String.valueOf(prinoTixDomain.numberOfLessons), String.valueOf(prinoTixDomain.totalDuration)), prinoTixDomain.imageSrc, prinoTixDomain.imageBackgroundColorHex, prinoTixDomain.progress != 0.0d, null);
    }

    public static final ImproveOverviewResource tutorialToResource(ImproveTutorialDomain improveTutorialDomain) {
        Intrinsics.checkNotNullParameter(improveTutorialDomain, "<this>");
        // Tutorials carry an (author, source) pair and their url, with no background colour and no
        // progress flag.
        return new ImproveOverviewResource(improveTutorialDomain.id, toResourceType(improveTutorialDomain.type), improveTutorialDomain.title, new Pair<>(improveTutorialDomain.author, improveTutorialDomain.source), improveTutorialDomain.screenshotSrc, null, null, improveTutorialDomain.url);
    }

    public static final ResourceType toResourceType(TutorialType tutorialType) {
        Intrinsics.checkNotNullParameter(tutorialType, "<this>");
        // Branches on declaration position: the first TutorialType constant maps to ARTICLE and
        // the second to VIDEO. Any other position throws NoWhenBranchMatchedException.
        switch (tutorialType.ordinal()) {
            case 0:
                return ResourceType.ARTICLE;
            case 1:
                return ResourceType.VIDEO;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
