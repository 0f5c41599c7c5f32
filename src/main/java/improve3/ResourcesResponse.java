/*
 * Gathers micro courses, articles and videos together with an engagement driver, and every field
 * may be null. Articles and videos share the ImproveTutorialDomain type, so the list an item sits
 * in is the only record here of which kind it is. Equality and hashing cover all four fields.
 */
package improve3;

import app.engagement.EngagementDriverDomain;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesResponse {
  public final EngagementDriverDomain driver;

  public final List<PrinoTixDomain> allMicroCourses;

  public final List<ImproveTutorialDomain> allArticles;

  public final List<ImproveTutorialDomain> allVideos;

  /**
   * The parameter order puts driver last while the fields declare it first. equals, hashCode and
   * toString follow the parameter order.
   */
  public ResourcesResponse(List<PrinoTixDomain> allMicroCourses, List<ImproveTutorialDomain> allArticles,
                           List<ImproveTutorialDomain> allVideos, EngagementDriverDomain driver) {
    this.allMicroCourses = allMicroCourses;
    this.allArticles = allArticles;
    this.allVideos = allVideos;
    this.driver = driver;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ResourcesResponse))
      return false;
    ResourcesResponse otherResourcesResponse = (ResourcesResponse) other;
    if (!Intrinsics.areEqual(this.allMicroCourses, otherResourcesResponse.allMicroCourses))
      return false;
    if (!Intrinsics.areEqual(this.allArticles, otherResourcesResponse.allArticles))
      return false;
    if (!Intrinsics.areEqual(this.allVideos, otherResourcesResponse.allVideos))
      return false;
    return Intrinsics.areEqual(this.driver, otherResourcesResponse.driver);
  }

  /**
   * Each null field contributes 0 in its position; non-null lists hash by their elements in order.
   */
  public int hashCode() {
    int hashValue =
        this.allMicroCourses == null ? 0 : this.allMicroCourses.hashCode();
    hashValue = 31 * hashValue + (this.allArticles == null ? 0 : this.allArticles.hashCode());
    hashValue = 31 * hashValue + (this.allVideos == null ? 0 : this.allVideos.hashCode());
    hashValue = 31 * hashValue + (this.driver == null ? 0 : this.driver.hashCode());
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ResourcesResponse(allMicroCourses=");
    sb.append(this.allMicroCourses);
    sb.append(", ");
    sb.append("allArticles=");
    sb.append(this.allArticles);
    sb.append(", ");
    sb.append("allVideos=");
    sb.append(this.allVideos);
    sb.append(", ");
    sb.append("driver=");
    sb.append(this.driver);
    // The lists are written with StringBuilder.append(Object), which writes "null" for a null
    // list, and the closing parenthesis is appended here.
    return sb.append(')').toString();
  }
}
