/*
 * Immutable value that identifies a course load: PrinoTixInteractor builds it from its course id
 * and the category list it has just awaited, then passes it to CourseRepository.fetchCourse. Both
 * fields are rejected when null, and equality and hashing cover both, so two requests with the
 * same id and an equal category list compare equal.
 */
package improve.course;

import java.util.List;

import app.filter.Category;
import kotlin.jvm.internal.Intrinsics;

public final class CourseGetRequest {
  public final String courseId;
  public final List<Category> categories;

  public CourseGetRequest(String courseId, List<? extends Category> categories) {
    Intrinsics.checkNotNullParameter(courseId, "courseId");
    Intrinsics.checkNotNullParameter(categories, "categories");
    this.courseId = courseId;
    // The wildcard list is narrowed by an unchecked cast and stored as given; the list is not
    // copied.
    this.categories = (List<Category>)categories;
  }

  @Override
  public boolean equals(Object p1) {
    if(this == p1)
      return true;
    if(!(p1 instanceof CourseGetRequest))
      return false;
    p1 = (CourseGetRequest)p1;
    if(!Intrinsics.areEqual(this.courseId, ((CourseGetRequest)p1).courseId))
      return false;
    if(!Intrinsics.areEqual(this.categories, ((CourseGetRequest)p1).categories))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash over both fields, in the same order equals compares them.
    return this.courseId.hashCode() * 0x1F + this.categories.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CourseGetRequest(courseId=");
    sb.append(this.courseId);
    sb.append(", categories=");
    sb.append(this.categories);
    sb.append(')');
    return sb.toString();
  }
}
