/*
 * Defines the tracking events for selections on the comments screen. Each subclass fixes an event
 * key, and the driver selections also build a parameter map once in their constructor. getGroup
 * returns the mutable label, which starts empty, so setLabel must run before sending if the event
 * should carry a group. Events without data use a shared INSTANCE and report null params. The
 * driver events are value objects whose equals and hashCode follow their fields, so equal
 * selections can be compared or deduplicated.
 */
package app.analytics.selection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import app.engagement.DriverCategory;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackingEvent;

public abstract class CommentSelection implements TrackingEvent {

  /**
   * Reported by getGroup and empty until setLabel runs. On the shared INSTANCE objects it is
   * mutable state held by every user, so a label set once stays for all later uses of that
   * instance.
   */
  public String label = "";
  public final String key;

  /**
   * The marker argument is ignored; only key is stored.
   */
  public CommentSelection(String key, DefaultConstructorMarker marker) {
    this.key = key;
  }

  @Override
  public String getGroup() {
    return label;
  }

  @Override
  public String getKey() {
    return key;
  }

  /**
   * The Kotlin null check throws before the assignment, so label never becomes null.
   */
  public final void setLabel(String label) {
    Intrinsics.checkNotNullParameter(label, "<set-?>");
    this.label = label;
  }

  /**
   * Null means the event carries no parameters; only subclasses with data override this.
   */
  @Override
  public Map<String, Object> getParams() {
    return null;
  }

  public static final class CommentInfo extends CommentSelection {
    public static final CommentInfo INSTANCE = new CommentInfo();

    public CommentInfo() {
      super("selected_comment_info", null);
    }
  }

  public static final class AllComments extends CommentSelection {
    public static final AllComments INSTANCE = new AllComments();

    public AllComments() {
      super("selected_all_comments", null);
    }
  }

  /**
   * Keeps its own key field and returns it from getKey. The constructor passes the same value to
   * both fields, so the result matches the superclass key.
   */
  public static abstract class KeyedSelection extends CommentSelection {

    public final String key;

    public KeyedSelection(String key, DefaultConstructorMarker marker) {
      super(key, null);
      this.key = key;
    }

    @Override
    public String getKey() {
      return key;
    }

    public static final class Insight extends KeyedSelection {
      public static final Insight INSTANCE = new Insight();
      public Insight() {
        super("selected_insight", null);
      }
    }

    public static final class Improve extends KeyedSelection {
      public static final Improve INSTANCE = new Improve();
      public Improve() {
        super("selected_improve", null);
      }
    }

    public static final class KeyDriversInfo extends KeyedSelection {
      public static final KeyDriversInfo INSTANCE = new KeyDriversInfo();
      public KeyDriversInfo() {
        super("seleted_key_drivers_info", null);
      }
    }

    public static final class SeeAllDrivers extends KeyedSelection {
      public static final SeeAllDrivers INSTANCE = new SeeAllDrivers();
      public SeeAllDrivers() {
        super("selected_see_all_drivers", null);
      }
    }

    public static final class SelectDriverWithClassification extends KeyedSelection {

      public final String legacyDriver;
      public final String legacySubdriver;
      public final DriverCategory classification;
      /**
       * Built once in the constructor. The driver key is always present; subdriver and type are
       * added only when they have a value.
       */
      public final Map<String, String> params;

      public SelectDriverWithClassification(String legacyDriver, String legacySubdriver, DriverCategory classification) {
        super("selected_driver", null);
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        Intrinsics.checkNotNullParameter(classification, "classification");
        this.legacyDriver = legacyDriver;
        this.legacySubdriver = legacySubdriver;
        this.classification = classification;

        ArrayList<Pair<String, String>> params = new ArrayList<>();

        Pair<String, String> driverPair = new Pair<>("driver", legacyDriver);
        params.add(driverPair);

        // A null subdriver yields a null pair instead of a pair holding a null value.
        Pair<String, String> subdriverPair = legacySubdriver == null ? null : new Pair<>("subdriver", legacySubdriver);
        SharedExtensionsKt.addIfNotNull(params, subdriverPair);

        // Classification by position: 0 is a strength, 1 and 2 a priority, 3 carries no type
        String type;
        switch (classification.ordinal()) {
          case 0:
            type = "strength";
            break;
          case 1:
          case 2:
            type = "priority";
            break;
          case 3:
            type = null;
            break;
          // Any ordinal past 3 throws, so a new DriverCategory constant makes construction fail
          // until this switch covers it. Example: driver "d", no subdriver and ordinal 2 give
          // {driver=d, type=priority}, while ordinal 3 gives no type entry.
          default:
            throw new NoWhenBranchMatchedException();
        }

        Pair<String, String> typePair = type == null ? null : new Pair<>("type", type);
        SharedExtensionsKt.addIfNotNull(params, typePair);

        this.params = MapsKt.toMap(params);
      }

      @Override
      public Map<String, Object> getParams() {
        // Unchecked raw cast that exposes the String-valued map under the interface's
        // Object-valued type without copying it.
        return (Map) params;
      }

      /**
       * Compares driver, subdriver and classification only; key and label are ignored, so
       * instances with different labels still compare equal.
       */
      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof SelectDriverWithClassification)) {
          return false;
        }
        SelectDriverWithClassification other = (SelectDriverWithClassification) o;
        if (!Intrinsics.areEqual(legacyDriver, other.legacyDriver)) {
          return false;
        }
        if (!Intrinsics.areEqual(legacySubdriver, other.legacySubdriver)) {
          return false;
        }
        return classification == other.classification;
      }

      @Override
      public int hashCode() {
        // Combines the fields as (driver*31 + subdriver)*31 + classification, using 0 for a null
        // subdriver, so the hash follows the same fields that equals compares.
        int result = legacyDriver.hashCode() * 31;
        int withSubdriver = (result + (legacySubdriver == null ? 0 : legacySubdriver.hashCode())) * 31;
        return classification.hashCode() + withSubdriver;
      }

      @Override
      public String toString() {
        return "SelectDriver(legacyDriver=" + legacyDriver + ", legacySubdriver=" + legacySubdriver + ", classification=" + classification + ")";
      }
    }
  }

  public static final class ShowSubdrivers extends CommentSelection {

    public static final CommentSelection.ShowSubdrivers INSTANCE = new CommentSelection.ShowSubdrivers();

    public ShowSubdrivers() {
      super("selected_show_subdrivers", null);
    }
  }

  public static final class ShowSubdriver extends CommentSelection {

    public final String legacyDriver;
    public final String legacySubdriver;
    /**
     * Built the same way as in SelectDriverWithClassification but never holds a type entry.
     */
    public final Map<String, String> params;

    public ShowSubdriver(String legacyDriver, String legacySubdriver) {
      super("selected_subdriver", null);
      Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
      this.legacyDriver = legacyDriver;
      this.legacySubdriver = legacySubdriver;

      ArrayList<Pair<String, String>> params = new ArrayList<>();

      Pair<String, String> driverPair = new Pair<>("driver", legacyDriver);
      params.add(driverPair);

      Pair<String, String> subdriverPair = legacySubdriver == null ? null : new Pair<>("subdriver", legacySubdriver);
      SharedExtensionsKt.addIfNotNull(params, subdriverPair);

      this.params = MapsKt.toMap(params);
    }

    @Override
    public Map<String, Object> getParams() {
      return (Map) params;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ShowSubdriver)) {
        return false;
      }
      ShowSubdriver other = (ShowSubdriver) o;
      if (!Intrinsics.areEqual(legacyDriver, other.legacyDriver)) {
        return false;
      }
      // Intrinsics.areEqual treats two nulls as equal, so selections without a subdriver match
      // when their drivers match.
      if (!Intrinsics.areEqual(legacySubdriver, other.legacySubdriver)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = legacyDriver.hashCode() * 31;
      return result + (legacySubdriver == null ? 0 : legacySubdriver.hashCode());
    }

    @Override
    public String toString() {
      return "ShowSubdriver(legacyDriver=" + legacyDriver + ", legacySubdriver=" + legacySubdriver + ")";
    }
  }

}
