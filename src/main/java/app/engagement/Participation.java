/*
 * Participation figures in two forms that share one accuracy accessor: a ratio for a single
 * driver, and a labelled percentage for the whole overview. The base constructor takes a
 * DefaultConstructorMarker, which both nested subclasses pass as null. buildOverview builds
 * ParticipationOverview from ParticipationDomain. Each subclass compares, hashes and prints all of
 * its own fields, reading accuracy through getAccuracy.
 */
package app.engagement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Participation {
    /**
     * The marker argument is not used; its type is the only thing the constructor requires, and
     * callers pass null.
     */
    public Participation(DefaultConstructorMarker marker) {
    }

    public static final class ParticipationDriver extends Participation {
        public final ParticipationRatio ratio;
        public final Accuracy accuracy;

        /**
         * Neither argument is checked. hashCode dereferences ratio, while accuracy may be null.
         */
        public ParticipationDriver(ParticipationRatio ratio, Accuracy accuracy) {
            super(null);
            this.ratio = ratio;
            this.accuracy = accuracy;
        }

        @Override
        public Accuracy getAccuracy() {
            return accuracy;
        }

        @Override
        public boolean equals(Object participationDriver) {
            if (this == participationDriver) return true;
            if (!(participationDriver instanceof ParticipationDriver)) return false;
            ParticipationDriver o = (ParticipationDriver) participationDriver;
            if (!Intrinsics.areEqual(this.ratio, o.ratio)) return false;
            // Compares through getAccuracy, which here just returns the field; because the class
            // is final, that cannot be overridden.
            if (this.getAccuracy() != o.getAccuracy()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.ratio.hashCode();
            // A null accuracy contributes 0. Example: a ratio hash h with null accuracy gives
            // h*31.
            result = result * 31 + (this.getAccuracy() == null ? 0 : this.getAccuracy().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ParticipationDriver(ratio=" + this.ratio + ", accuracy=" + this.getAccuracy() + ')';
        }
    }

    public static final class ParticipationOverview extends Participation {
        public final String participation;
        public final double percentage;
        public final Accuracy accuracy;

        /**
         * Only the label is null-checked. buildOverview passes a non-null Double, which is unboxed
         * into this primitive.
         */
        public ParticipationOverview(String participation, double percentage, Accuracy accuracy) {
            super(null);
            Intrinsics.checkNotNullParameter(participation, "participation");
            this.participation = participation;
            this.percentage = percentage;
            this.accuracy = accuracy;
        }

        @Override
        public Accuracy getAccuracy() {
            return accuracy;
        }

        @Override
        public boolean equals(Object participationOverview) {
            if (this == participationOverview) return true;
            if (!(participationOverview instanceof ParticipationOverview)) return false;
            ParticipationOverview o = (ParticipationOverview) participationOverview;
            if (!Intrinsics.areEqual((Object) this.participation, (Object) o.participation)) return false;
            // Boxing into Double gives Double.equals semantics, which compare bit patterns: NaN
            // equals NaN, and 0.0 differs from -0.0, unlike the == operator.
            if (!Intrinsics.areEqual((Object) Double.valueOf((double) this.percentage), (Object) Double.valueOf((double) o.percentage))) return false;
            if (this.getAccuracy() != o.getAccuracy()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.participation.hashCode();
            // Double.hashCode agrees with that equality, so 0.0 hashes to 0 while -0.0 hashes to
            // Integer.MIN_VALUE.
            result = result * 31 + Double.hashCode(this.percentage);
            result = result * 31 + (this.getAccuracy() == null ? 0 : this.getAccuracy().hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ParticipationOverview(participation=" + this.participation + ", percentage=" + this.percentage + ", accuracy=" + this.getAccuracy() + ')';
        }
    }

    /**
     * Each subclass implements this by returning its own accuracy field, which may be null.
     */
    public abstract Accuracy getAccuracy();
}
