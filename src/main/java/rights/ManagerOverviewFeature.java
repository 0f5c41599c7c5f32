package rights;

import rights.RightsRule.AnyRightRule;

/**
 * Passes when any given right starts with one of six score, comment or course read names.
 */
public final class ManagerOverviewFeature extends Feature.PriorityFeature {

    public static final ManagerOverviewFeature INSTANCE = new ManagerOverviewFeature();

    public ManagerOverviewFeature() {
        super(new AnyRightRule("score:driver:read:manager", "score:categoryGroup:read:engagement", "comment:driver:read", "comment:text:read", "comment:value:read", "course:read"));
    }
}
