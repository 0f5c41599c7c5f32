package app.engagement.drivers;

import app.conversation.EmployeeData;
import app.engagement.overview.PreviousPeriod;
import com.jalvevel.data.overview.CategoryScoreParticipationData;
import com.jalvevel.data.overview.CategoryScoresData;
import filters.CategoryData;

import java.util.List;

/**
 * One driver's (or subdriver's) score in a context, as the scores endpoints return it: the scores,
 * the previous round, participation, and the priority classification with who set it.
 */
public final class CategoryScore {
    public final String id;
    public final CategoryData category;
    public final CategoryScoresData scores;
    public final PreviousPeriod previousPeriod;
    public final CategoryScoreParticipationData participation;
    public final CategoryType type;
    public final ResponseStatus status;
    public final EmployeeData employee;
    public final List<String> tags;
    public final Integer rank;

    public CategoryScore(String id, CategoryData category, CategoryScoresData scores, PreviousPeriod previousPeriod, CategoryScoreParticipationData participation, CategoryType type, ResponseStatus status, EmployeeData employee, List<String> tags, Integer rank) {
        this.id = id;
        this.category = category;
        this.scores = scores;
        this.previousPeriod = previousPeriod;
        this.participation = participation;
        this.type = type;
        this.status = status;
        this.employee = employee;
        this.tags = tags;
        this.rank = rank;
    }
}
