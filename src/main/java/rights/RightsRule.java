/*
 * Decides whether a list of granted rights satisfies a rule. AnyRightRule passes when any given
 * right value starts, case-sensitively, with any of its names, and fails on an empty list or when
 * no names are set.
 */
package rights;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RightsRule {
    /**
     * The private constructor is reached through the synthetic marker constructor, which
     * AnyRightRule calls with a null marker.
     */
    private RightsRule() {
    }

    public static final class AnyRightRule extends RightsRule {

        public final String[] names;

        public AnyRightRule(String... names) {
            super((DefaultConstructorMarker) null);
            // The array is stored as passed, so a caller that keeps and edits it changes this
            // rule.
            this.names = names;
        }

        // true when any given right matches one of the names
        @Override
        public boolean matches(List<Right> list) {
            // The names are copied into a list on every call, so repeated checks allocate each
            // time.
            List allowedRights = CollectionsKt.listOf(Arrays.copyOf(this.names, this.names.length));
            ArrayList givenValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Right it : list) {
                givenValues.add(it.value);
            }
            // An empty list of given rights skips the loops and returns false.
            if (!givenValues.isEmpty()) {
                Iterator it2 = givenValues.iterator();
                while (it2.hasNext()) {
                    String value = (String) it2.next();
                    boolean matched = false;
                    if (!allowedRights.isEmpty()) {
                        Iterator it3 = allowedRights.iterator();
                        while (it3.hasNext()) {
                            // A given right counts when it starts with any allowed name.
                            // The first such pair returns true, so the order of rights does not
                            // change the result.
                            if (StringsKt.startsWith(value, (String) it3.next(), false)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (matched) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Implementations receive the rights granted to a session or to a context and report whether
     * access is allowed.
     */
    public abstract boolean matches(List<Right> list);

    public /* synthetic */ RightsRule(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
