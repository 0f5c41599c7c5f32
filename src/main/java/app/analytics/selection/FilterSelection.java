/*
 * Defines the tracking events for the comments filter, all in the fixed group "comments_filter".
 * Option events wrap an enum value and send its key under "selection". SelectDriver sends a driver
 * id and an optional subdriver id. ResetSelection and ApplySelection are shared instances with no
 * parameters. Each params map is built once in the constructor, and the option and driver events
 * compare by their fields, so equal selections are interchangeable.
 */
package app.analytics.selection;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackingEvent;

public abstract class FilterSelection implements TrackingEvent {

  public final String group = "comments_filter";
  /**
   * A key can repeat across groups; "selected_driver" is used both here and by CommentSelection's
   * driver event, so only the group tells the two apart.
   */
  public final String key;

  public FilterSelection(String key, DefaultConstructorMarker marker) {
    this.key = key;
  }

  @Override
  public String getGroup() {
    return group;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public Map<String, Object> getParams() {
    return null;
  }

  public static final class SelectType extends FilterSelection {
    /**
     * Not null-checked, but the constructor reads option.key immediately, so a null option throws
     * NullPointerException when the event is created.
     */
    public final TypeOption option;
    public final Map<String, String> params;

    public SelectType(TypeOption option) {
      super("selected_type", null);
      this.option = option;
      // Single-entry map; for example OPEN_ENDED gives {selection=open_ended}.
      params = MapsKt.mapOf(new Pair<>("selection", option.key));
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
      if (!(o instanceof SelectType)) {
        return false;
      }
      SelectType other = (SelectType) o;
      return option == other.option;
    }

    @Override
    public int hashCode() {
      // Uses the enum constant's hash, which agrees with the identity comparison in equals.
      return option.hashCode();
    }

    @Override
    public String toString() {
      return "SelectType(selection=" + option + ")";
    }

    /**
     * Each key string is the value sent as the selection parameter. Renaming a constant leaves the
     * event unchanged, but editing a key string changes what is sent.
     */
    public enum TypeOption {
      DRIVER("driver"),
      OPEN_ENDED("open_ended"),
      VALUES("values"),
      ;

      public final String key;

      TypeOption(String key) {
        this.key = key;
      }
    }
  }

  public static final class SelectDriver extends FilterSelection {
    public final String driverId;
    public final String subDriverId;
    public final Map<String, Object> params;

    public SelectDriver(String driverId, String subDriverId) {
      super("selected_driver", null);
      Intrinsics.checkNotNullParameter(driverId, "driverId");
      this.driverId = driverId;
      this.subDriverId = subDriverId;
      // Filled by whichever branch applies: both ids when subDriverId is present, otherwise driver
      // alone. Example: ("d1", null) gives {driver=d1}, and ("d1", "s2") gives {driver=d1,
      // subdriver=s2}.
      Map<String, Object> params = null;
      if (subDriverId != null) {
        params =
            MapsKt.mapOf(new Pair<>("driver", driverId), new Pair<>("subdriver", subDriverId));
      }
      if (params == null) {
        params = MapsKt.mapOf(new Pair<>("driver", driverId));
      }
      this.params = params;
    }

    @Override
    public Map<String, Object> getParams() {
      // Returned without a cast because the field is already Object-valued, unlike in the option
      // events.
      return params;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SelectDriver)) {
        return false;
      }
      SelectDriver other = (SelectDriver) o;
      if (!Intrinsics.areEqual(driverId, other.driverId)) {
        return false;
      }
      // Two null subdriver ids count as equal, so selections without one match when their driver
      // ids match.
      if (!Intrinsics.areEqual(subDriverId, other.subDriverId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Gives driverId*31 plus the subdriver hash, or plus 0 when it is null.
      int result = driverId.hashCode() * 31;
      return result + (subDriverId == null ? 0 : subDriverId.hashCode());
    }

    @Override
    public String toString() {
      return "SelectDriver(driverId=" + driverId + ", subDriverId=" + subDriverId + ")";
    }
  }

  public static final class SelectAcknowledgement extends FilterSelection {
    public final AcknowledgementOption option;
    public final Map<String, String> params;

    public SelectAcknowledgement(AcknowledgementOption option) {
      super("selected_acknowledgement", null);
      this.option = option;
      // Example: NOT_ACKNOWLEDGED gives {selection=only_not_acknowledged}.
      params = MapsKt.mapOf(new Pair<>("selection", option.key));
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
      if (!(o instanceof SelectAcknowledgement)) {
        return false;
      }
      SelectAcknowledgement other = (SelectAcknowledgement) o;
      return option == other.option;
    }

    @Override
    public int hashCode() {
      return option.hashCode();
    }

    @Override
    public String toString() {
      return "SelectAcknowledgement(selection=" + option + ")";
    }

    public enum AcknowledgementOption {
      ACKNOWLEDGED("only_acknowledged"),
      NOT_ACKNOWLEDGED("only_not_acknowledged"),
      ;

      public final String key;

      AcknowledgementOption(String key) {
        this.key = key;
      }
    }
  }

  public static final class SelectCategory extends FilterSelection {
    public final CategoryOption option;
    public final Map<String, String> params;

    public SelectCategory(CategoryOption option) {
      super("selected_category", null);
      this.option = option;
      // Same single-entry shape as the other option events; for example PROMOTER gives
      // {selection=promoter}.
      params = MapsKt.mapOf(new Pair<>("selection", option.key));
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
      if (!(o instanceof SelectCategory)) {
        return false;
      }
      SelectCategory other = (SelectCategory) o;
      return option == other.option;
    }

    @Override
    public int hashCode() {
      return option.hashCode();
    }

    @Override
    public String toString() {
      return "SelectCategory(selection=" + option + ")";
    }

    public enum CategoryOption {
      DETRACTOR("detractor"),
      PASSIVE("passive"),
      PROMOTER("promoter"),
      ;

      public final String key;

      CategoryOption(String key) {
        this.key = key;
      }
    }
  }

  public static final class SelectInteraction extends FilterSelection {
    public final InteractionOption option;
    public final Map<String, String> params;

    public SelectInteraction(InteractionOption option) {
      super("selected_interaction", null);
      this.option = option;
      // Example: WITHOUT_CONVERSATION gives {selection=without_conversation}.
      params = MapsKt.mapOf(new Pair<>("selection", option.key));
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
      if (!(o instanceof SelectInteraction)) {
        return false;
      }
      SelectInteraction other = (SelectInteraction) o;
      return option == other.option;
    }

    @Override
    public int hashCode() {
      return option.hashCode();
    }

    @Override
    public String toString() {
      return "SelectInteraction(selection=" + option + ")";
    }

    public enum InteractionOption {
      WITH_NOTE("with_note"),
      WITHOUT_NOTE("without_note"),
      WITH_CONVERSATION("with_conversation"),
      WITHOUT_CONVERSATION("without_conversation"),
      ;

      public final String key;

      InteractionOption(String key) {
        this.key = key;
      }
    }
  }

  /**
   * Carries no data, so getParams returns null. equals is not overridden, so a newly constructed
   * ResetSelection is not equal to INSTANCE.
   */
  public static final class ResetSelection extends FilterSelection {

    public static final ResetSelection INSTANCE = new ResetSelection();

    public ResetSelection() {
      super("selected_reset", null);
    }
  }

  /**
   * Same shape as ResetSelection, differing only in its key.
   */
  public static final class ApplySelection extends FilterSelection {

    public static final ApplySelection INSTANCE = new ApplySelection();

    public ApplySelection() {
      super("selected_apply", null);
    }
  }
}
