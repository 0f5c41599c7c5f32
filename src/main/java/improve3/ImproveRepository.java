/*
 * Declares asynchronous course and tutorial fetches, each returning a Deferred list, plus a state
 * reset.
 */
package improve3;

import data.Repository;
import java.util.List;
import task.Deferred;

public interface ImproveRepository extends Repository {
  Deferred<List<PrinoTixDomain>> fetchCourses(ImproveCoursesGetRequest request);

  Deferred<List<ImproveTutorialDomain>> fetchTutorials(ImproveTutorialsGetRequest request);

  void resetState();
}
