/*
 * Defines feature checks that pair an on/off flag with a rights rule. A caller asks a feature for
 * hasRights with a list of granted rights, and the answer is true only when the flag reads true
 * and the rule matches. Every subclass shown passes a null flag and mask 2, so each starts with a
 * fresh enabled flag. The nested groups differ only in the right names they hand to AnyRightRule.
 * Most are stateless singletons exposed as INSTANCE, while acknowledgement by comment type builds
 * one instance per category.
 */
package rights;

import app.comment2.CommentCategory;
import app.format.BooleanFlag;
import kotlin.NoWhenBranchMatchedException;
import java.util.List;
import rights.RightsRule.AnyRightRule;
import kotlin.jvm.internal.Intrinsics;

public abstract class Feature {

    /**
     * The flag is public and not final, so replacing it, or changing its state, affects every
     * caller that shares the same INSTANCE.
     */
    public BooleanFlag flag;

    public final RightsRule rule;

    /**
     * Only when the mask has the 2 bit set is the passed flag replaced with an enabled one. With
     * mask 0 the given flag is kept, so such a caller must pass a non-null flag, because hasRights
     * dereferences it.
     */
    public Feature(RightsRule rule, BooleanFlag flag, int $mask) {
        // bit 2 of the mask selects the default, enabled flag
        flag = ($mask & 2) != 0 ? new BooleanFlag(true) : flag;
        this.rule = rule;
        this.flag = flag;
    }

    /**
     * The flag is read first and && short-circuits, so a disabled feature never consults its rule.
     * For example, with the flag true and rights [comment:text:read:all], CommentTextRead returns
     * true, because the prefix comment:text:read matches.
     */
    public final boolean hasRights(List<Right> givenRights) {
        Intrinsics.checkNotNullParameter(givenRights, "givenRights");
        return flag.get() && rule.matches(givenRights);
    }

    /**
     * Groups the features that decide whether comments may be acknowledged or read at manager
     * level.
     */
    public static abstract class CommentAcknowledgeFeature extends Feature {

        public CommentAcknowledgeFeature(RightsRule rule) {
            super(rule, null, 2);
        }

        /**
         * This is not a singleton: each instance requires the acknowledge right that matches the
         * category it was built with.
         */
        public static final class AcknowledgeByCommentType extends CommentAcknowledgeFeature {

            // maps the comment type to the right needed to acknowledge it
            private static String[] acknowledgeNames(CommentCategory commentType) {
                String str;
                Intrinsics.checkNotNullParameter(commentType, "commentType");
                // A one-element array is passed as the varargs of AnyRightRule, so this rule
                // checks exactly one right name.
                String[] result = new String[1];
                // Ordinals 0 and 3 both need the driver acknowledge right. Any ordinal past 3
                // throws NoWhenBranchMatchedException, so a new comment category needs a case here.
                switch (commentType.ordinal()) {
                    case 0:
                        str = "comment:driver:acknowledge";
                        break;
                    case 1:
                        str = "comment:text:acknowledge";
                        break;
                    case 2:
                        str = "comment:value:acknowledge";
                        break;
                    case 3:
                        str = "comment:driver:acknowledge";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                result[0] = str;
                return result;
            }

            /**
             * The mapping must be a static call, because Java evaluates it before super runs, and
             * no instance state exists yet.
             */
            public AcknowledgeByCommentType(CommentCategory commentType) {
                super(new AnyRightRule(acknowledgeNames(commentType)));
            }
        }

        /**
         * Passes when the given rights include any of the manager rights for driver, text or value
         * comments.
         */
        public static final class CommentManagersRead extends CommentAcknowledgeFeature {

            public static final CommentManagersRead INSTANCE = new CommentManagersRead();

            public CommentManagersRead() {
                super(new AnyRightRule("comment:driver:managers", "comment:text:managers", "comment:value:managers"));
            }
        }
    }

    /**
     * Read features, each of which maps one kind of comment or conversation access to its read
     * right.
     */
    public static abstract class CommentReadFeature extends Feature {

        public CommentReadFeature(RightsRule rule) {
            super(rule, null, 2);
        }

        /**
         * Although it sits in the read group, it requires any one of the three acknowledge rights,
         * not a read right.
         */
        public static final class CommentAcknowledge extends CommentReadFeature {

            public static final CommentAcknowledge INSTANCE = new CommentAcknowledge();

            public CommentAcknowledge() {
                super(new AnyRightRule("comment:driver:acknowledge", "comment:value:acknowledge", "comment:text:acknowledge"));
            }
        }

        public static final class CommentDriverRead extends CommentReadFeature {

            public static final CommentDriverRead INSTANCE = new CommentDriverRead();

            public CommentDriverRead() {
                super(new AnyRightRule("comment:driver:read"));
            }
        }

        /**
         * Uses the same right name as CommentSensitiveReadFeature, so the two decide alike as long
         * as their flags agree.
         */
        public static final class CommentSensitiveRead extends CommentReadFeature {

            public static final CommentSensitiveRead INSTANCE = new CommentSensitiveRead();

            public CommentSensitiveRead() {
                super(new AnyRightRule("comment:sensitive:read"));
            }
        }

        public static final class CommentTextRead extends CommentReadFeature {

            public static final CommentTextRead INSTANCE = new CommentTextRead();

            public CommentTextRead() {
                super(new AnyRightRule("comment:text:read"));
            }
        }

        public static final class CommentValueRead extends CommentReadFeature {

            public static final CommentValueRead INSTANCE = new CommentValueRead();

            public CommentValueRead() {
                super(new AnyRightRule("comment:value:read"));
            }
        }

        /**
         * Uses the same right as ConversationFeature.ConversationReadFeature, and only its own
         * flag can make the two differ.
         */
        public static final class ConversationRead extends CommentReadFeature {

            public static final ConversationRead INSTANCE = new ConversationRead();

            public ConversationRead() {
                super(new AnyRightRule("conversation:read"));
            }
        }
    }

    public static abstract class CommentSensitiveFeature extends Feature {

        public CommentSensitiveFeature(RightsRule rule) {
            super(rule, null, 2);
        }

        public static final class CommentSensitiveReadFeature extends CommentSensitiveFeature {

            public static final CommentSensitiveReadFeature INSTANCE = new CommentSensitiveReadFeature();

            public CommentSensitiveReadFeature() {
                super(new AnyRightRule("comment:sensitive:read"));
            }
        }
    }

    /**
     * Conversation access is split into read and write features, each with its own single right.
     */
    public static abstract class ConversationFeature extends Feature {

        public ConversationFeature(RightsRule rule) {
            super(rule, null, 2);
        }

        public static final class ConversationReadFeature extends ConversationFeature {

            public static final ConversationReadFeature INSTANCE = new ConversationReadFeature();

            public ConversationReadFeature() {
                super(new AnyRightRule("conversation:read"));
            }
        }

        public static final class ConversationWriteFeature extends ConversationFeature {

            public static final ConversationWriteFeature INSTANCE = new ConversationWriteFeature();

            public ConversationWriteFeature() {
                super(new AnyRightRule("conversation:write"));
            }
        }
    }

    public static abstract class CourseFeature extends Feature {

        public CourseFeature(RightsRule rule) {
            super(rule, null, 2);
        }

        public static final class CourseReadFeature extends CourseFeature {

            public static final CourseReadFeature INSTANCE = new CourseReadFeature();

            public CourseReadFeature() {
                super(new AnyRightRule("course:read"));
            }
        }
    }

    public static abstract class PriorityFeature extends Feature {

        public PriorityFeature(RightsRule rule) {
            super(rule, null, 2);
        }

        public static final class PriorityAdminFeature extends PriorityFeature {

            public static final PriorityAdminFeature INSTANCE = new PriorityAdminFeature();

            public PriorityAdminFeature() {
                super(new AnyRightRule("priority:admin"));
            }
        }
    }

    public static abstract class ScoreFeature extends Feature {

        public ScoreFeature(RightsRule rule) {
            super(rule, null, 2);
        }

        /**
         * Any comment read right passes, and so does the engagement category-group right, so a
         * user who can only see engagement comments qualifies.
         */
        public static final class CommentReadAll extends ScoreFeature {

            public static final CommentReadAll INSTANCE = new CommentReadAll();

            public CommentReadAll() {
                super(new AnyRightRule("comment:driver:read", "comment:text:read", "comment:value:read", "comment:categoryGroup:read:engagement"));
            }
        }

        public static final class DriverScoreRead extends ScoreFeature {

            public static final DriverScoreRead INSTANCE = new DriverScoreRead();

            public DriverScoreRead() {
                super(new AnyRightRule("score:driver:read:manager"));
            }
        }

        /**
         * Uses the same right as the top-level EmployeeDashboardFeature, but it carries a separate
         * flag.
         */
        public static final class EmployeeDashboardAccess extends ScoreFeature {

            public static final EmployeeDashboardAccess INSTANCE = new EmployeeDashboardAccess();

            public EmployeeDashboardAccess() {
                super(new AnyRightRule("employeeDashboard:access"));
            }
        }

        /**
         * Either the manager driver-score right or the engagement category-group right is enough
         * to pass.
         */
        public static final class ManagerScoreRead extends ScoreFeature {

            public static final ManagerScoreRead INSTANCE = new ManagerScoreRead();

            public ManagerScoreRead() {
                super(new AnyRightRule("score:driver:read:manager", "score:categoryGroup:read:engagement"));
            }
        }

        /**
         * Matched by prefix like every rule here, so a right such as employee:read:me passes.
         */
        public static final class OwnEmployeeRead extends ScoreFeature {

            public static final OwnEmployeeRead INSTANCE = new OwnEmployeeRead();

            public OwnEmployeeRead() {
                super(new AnyRightRule("employee:read:me"));
            }
        }
    }
}
