/*
 * Repository that fetches a featured course for a request asynchronously and can reset its state.
 */
package app.course;

import improve3.PrinoTixDomain;

import task.Deferred;

import data.Repository;

public interface FeaturedCourseRepository extends Repository {
    Deferred<PrinoTixDomain> fetchFeaturedCourse(FeaturedCourseGetRequest featuredCourseGetRequest);

    void resetState();
}
