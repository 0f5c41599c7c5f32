/*
 * Turns a raw CategoryScore into the EngagementDriverDomain that callers consume and decides its
 * classification. toDriverModel copies ids, names and legacy driver fields, builds the score, NPS,
 * change, participation and sub-driver summaries through ScoreOverviewKt, maps the employee
 * through CommentMappingKt and takes the classification from getScoreType. getScoreType turns the
 * score's type, status and employee into STRENGTH, PRIORITY, SUGGESTED_PRIORITY or OTHER,
 * branching on the enum through the WhenMappings table.
 */
package app.engagement.drivers;

import com.jalvevel.data.overview.ScoreOverviewKt;
import app.comments3.CommentMappingKt;
import app.engagement.ClassificationSource;
import app.engagement.EngagementDriverDomain;
import app.engagement.NpsValuesDomain;
import app.engagement.ParticipationDomain;
import app.engagement.ScoreDomain;
import app.engagement.ScoreOverTimeDomain;
import filters.CategoryData;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.conversation2.Employee;

import java.util.List;

public final class DriverMapperKt {

    /**
     * Maps each CategoryType ordinal to a branch number: 1 for STRENGTH, 2 for PRIORITY, and 0,
     * the array default, for any other constant.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by values().length so every ordinal of the enum has a slot.
            int[] mapping = new int[CategoryType.values().length];
            mapping[CategoryType.STRENGTH.ordinal()] = 1;
            mapping[CategoryType.PRIORITY.ordinal()] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    /**
     * Returns null when the score has no category; the repository treats that as not found for a
     * single driver and skips it in group lists. z is passed unchanged to every summary builder
     * except the participation one.
     */
    public static final EngagementDriverDomain toDriverModel(CategoryScore deepLinkInteractorProvider, boolean z) {
        EngagementDriverDomain engagementDriverDomain;
        Intrinsics.checkNotNullParameter(deepLinkInteractorProvider, "<this>");
        Employee employee = null;
        if (deepLinkInteractorProvider.category != null) {
            String id = deepLinkInteractorProvider.id;
            CategoryData parent = deepLinkInteractorProvider.category.parent;
            // The top-level name is the parent's name, falling back to the category's own name.
            // Example: category Growth under parent Career gives name Career and name2 Growth,
            // while Growth with no parent gives name Growth and name2 null.
            String name = parent == null ? null : parent.name;
            if (name == null) {
                name = deepLinkInteractorProvider.category.name;
            }
            // name2 depends only on whether a parent exists, so a parent whose name is null yields
            // Growth for both name and name2.
            String name2 = parent != null ? deepLinkInteractorProvider.category.name : null;
            String id2 = deepLinkInteractorProvider.category.id;
            String legacyDriver = deepLinkInteractorProvider.category.legacyDriver;
            String legacySubDriver = deepLinkInteractorProvider.category.legacySubDriver;
            // Score-based summaries are null when scores is null; the NPS summary also needs a
            // non-null NPS value.
            ScoreDomain buildBenchmarkedScore = deepLinkInteractorProvider.scores == null ? null : ScoreOverviewKt.buildBenchmarkedScore(deepLinkInteractorProvider.scores, z);
            NpsValuesDomain buildNpsSummary = (deepLinkInteractorProvider.scores == null || deepLinkInteractorProvider.scores.getNps() == null) ? null : ScoreOverviewKt.buildNpsSummary(deepLinkInteractorProvider.scores.getNps(), z);
            // The change summary only requires previousPeriod, so it is built even when scores is
            // null; the participation summary below follows the same rule with participation.
            ScoreOverTimeDomain buildChangeSummary = deepLinkInteractorProvider.previousPeriod == null ? null : ScoreOverviewKt.buildChangeSummary(deepLinkInteractorProvider.previousPeriod, deepLinkInteractorProvider.scores, z);
            ParticipationDomain buildParticipationSummary = deepLinkInteractorProvider.participation == null ? null : ScoreOverviewKt.buildParticipationSummary(deepLinkInteractorProvider.participation, deepLinkInteractorProvider.scores);
            List buildSubdriverList = deepLinkInteractorProvider.scores == null ? null : ScoreOverviewKt.buildSubdriverList(deepLinkInteractorProvider.scores, z);
            ClassificationSource scoreType = getScoreType(deepLinkInteractorProvider);
            // Without an employee on the score the domain's employee stays null.
            if (deepLinkInteractorProvider.employee != null) {
                employee = CommentMappingKt.mapCommentRequest(deepLinkInteractorProvider.employee);
            }
            engagementDriverDomain = new EngagementDriverDomain(id, name, name2, id2, legacyDriver, legacySubDriver, buildBenchmarkedScore, buildNpsSummary, buildChangeSummary, buildParticipationSummary, buildSubdriverList, scoreType, employee, deepLinkInteractorProvider.tags);
        } else {
            engagementDriverDomain = null;
        }
        return engagementDriverDomain;
    }

    /**
     * Starts from OTHER, which also covers a null type and a rejected priority. Example: PRIORITY
     * with status ACCEPTED or null and an employee gives PRIORITY; the same score without an
     * employee gives SUGGESTED_PRIORITY.
     */
    public static final ClassificationSource getScoreType(CategoryScore deepLinkInteractorProvider) {
        ClassificationSource classificationSource = ClassificationSource.OTHER;
        CategoryType type = deepLinkInteractorProvider.type;
        if (type != null) {
            int i = WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
            if (i == 1) {
                classificationSource = ClassificationSource.STRENGTH;
            } else if (i == 2) {
                if (deepLinkInteractorProvider.status != ResponseStatus.REJECTED) {
                    if (deepLinkInteractorProvider.employee != null) {
                        classificationSource = ClassificationSource.PRIORITY;
                    } else {
                        classificationSource = ClassificationSource.SUGGESTED_PRIORITY;
                    }
                }
            } else {
                // Reached for any type whose WhenMappings entry is 0, that is any CategoryType
                // other than STRENGTH or PRIORITY.
                throw new NoWhenBranchMatchedException();
            }
        }
        return classificationSource;
    }
}
