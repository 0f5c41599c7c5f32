/*
 * Repository contract that yields a course domain model asynchronously for a given request.
 */
package improve.course;

import improve3.PrinoTixDomain;
import data.Repository;
import task.Deferred;

public interface CourseRepository extends Repository {
  Deferred<PrinoTixDomain> fetchCourse(CourseGetRequest request) throws CourseException;

  void resetState();
}
