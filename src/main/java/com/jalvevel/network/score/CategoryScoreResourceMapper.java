package com.jalvevel.network.score;

import app.engagement.drivers.CategoryScore;
import app.engagement.drivers.CategoryType;
import app.engagement.drivers.ResponseStatus;
import categoryscore.CategoryScoreMapper;
import com.jalvevel.data.overview.CategoryScoresData;
import com.jalvevel.network.categories.CategoryMappingKt;
import com.jalvevel.network.conversation.ConversationMappingKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import subdriver.SubdriverEntry;

/**
 * Maps the category_scores resources of the scores endpoints to the app's category scores.
 */
public final class CategoryScoreResourceMapper {
    private CategoryScoreResourceMapper() {
    }

    /**
     * others are the subcategory scores that came with the resource; they become its subdrivers.
     * "priority" and "suggested_priority" are PRIORITY (a suggestion has no setter), "strength" is
     * STRENGTH, anything else has no type; the story's texts are the tags.
     */
    public static CategoryScore toCategoryScore(CategoryScoreResource resource, List<CategoryScoreResource> others) {
        String classification = resource.getClassification();
        CategoryType type = "priority".equals(classification) || "suggested_priority".equals(classification) ? CategoryType.PRIORITY
                : "strength".equals(classification) ? CategoryType.STRENGTH : null;
        String priorityStatus = resource.getPriorityStatus();
        ResponseStatus status = "rejected".equals(priorityStatus) ? ResponseStatus.REJECTED
                : "accepted".equals(priorityStatus) ? ResponseStatus.ACCEPTED : null;
        return new CategoryScore(resource.getId(),
                resource.getCategory() == null ? null : CategoryMappingKt.toCategory(resource.getCategory()),
                resource.getScores() == null ? null : toScoresData(resource.getScores(), others),
                resource.getChanges() == null ? null : CategoryScoreMapper.toSummary(resource.getChanges()),
                resource.getParticipation(), type, status,
                resource.getSetByEmployee() == null ? null : ConversationMappingKt.toEmployee(resource.getSetByEmployee()),
                resource.getStory() == null ? Collections.emptyList() : resource.getStory().getTexts(),
                resource.getRank());
    }

    /** The scores with each subcategory score as a subdriver entry (its category and its own scores). */
    public static CategoryScoresData toScoresData(CategoryScores scores, List<CategoryScoreResource> subcategoryScores) {
        List<SubdriverEntry> subdrivers = new ArrayList<>();
        for (CategoryScoreResource sub : subcategoryScores) {
            subdrivers.add(new SubdriverEntry(sub.getCategory() == null ? null : CategoryMappingKt.toCategory(sub.getCategory()),
                    sub.getScores() == null ? null : toScoresData(sub.getScores(), Collections.emptyList())));
        }
        return new CategoryScoresData(scores.getMean(), scores.getNps(), scores.getBenchmark(), scores.getConfidence(), subdrivers, scores.getSize());
    }
}
