/*
 * Groups a list of overview resources under a driver name, with an optional sub-driver and legacy
 * counterparts of both. It is a value object compared and hashed over all five fields. Only driver
 * and legacyDriver are null-checked on construction; hashCode maps a null sub-driver or legacy
 * sub-driver to 0.
 */
package improve3;

import app.comments3.ListJoinKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveOverviewDriverResources {
  public final String driver;

  public final String subdriver;

  public final String legacyDriver;

  public final List<ImproveOverviewResource> resources;

  public final String legacySubdriver;

  /**
   * The constructor takes driver, legacyDriver, subdriver, legacySubdriver, resources, which
   * differs from the field declaration order above. equals, hashCode and toString follow this
   * parameter order, so reordering parameters changes the hash values produced.
   */
  public ImproveOverviewDriverResources(String driver, String legacyDriver, String subdriver,
                                        String legacySubdriver, List<ImproveOverviewResource> resources) {
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
    this.driver = driver;
    this.legacyDriver = legacyDriver;
    this.subdriver = subdriver;
    this.legacySubdriver = legacySubdriver;
    this.resources = resources;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ImproveOverviewDriverResources))
      return false;
    ImproveOverviewDriverResources otherImproveOverviewDriverResources =
        (ImproveOverviewDriverResources) other;
    // areEqual treats two nulls as equal, so two groups that both lack a sub-driver still match on
    // that field.
    if (!Intrinsics.areEqual(this.driver, otherImproveOverviewDriverResources.driver))
      return false;
    if (!Intrinsics.areEqual(this.legacyDriver, otherImproveOverviewDriverResources.legacyDriver))
      return false;
    if (!Intrinsics.areEqual(this.subdriver, otherImproveOverviewDriverResources.subdriver))
      return false;
    if (!Intrinsics.areEqual(this.legacySubdriver,
        otherImproveOverviewDriverResources.legacySubdriver))
      return false;
    return Intrinsics.areEqual(this.resources, otherImproveOverviewDriverResources.resources);
  }

  public int hashCode() {
    int hashValue = this.driver.hashCode() * 31;
    hashValue = (hashValue + this.legacyDriver.hashCode()) * 31;
    // A null sub-driver adds 0 in place of a string hash; the multiply by 31 still runs, keeping
    // later fields in their positions.
    hashValue = (hashValue + (this.subdriver == null ? 0 : this.subdriver.hashCode())) * 31;
    hashValue = (hashValue + (this.legacySubdriver == null ? 0 : this.legacySubdriver.hashCode())) * 31;
    hashValue = this.resources.hashCode() + hashValue;
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ImproveOverviewDriverResources(driver=");
    sb.append(this.driver);
    sb.append(", ");
    sb.append("legacyDriver=");
    sb.append(this.legacyDriver);
    sb.append(", ");
    sb.append("subdriver=");
    sb.append(this.subdriver);
    sb.append(", ");
    sb.append("legacySubdriver=");
    sb.append(this.legacySubdriver);
    sb.append(", ");
    sb.append("resources=");
    // The finished text comes from ListJoinKt.join, which is handed the builder, the resource list
    // and the closing parenthesis.
    return ListJoinKt.join(sb, this.resources, ')');
  }
}
