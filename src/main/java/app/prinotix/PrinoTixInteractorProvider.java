/*
 * Builds the course interactor that PrinoTixPresenter loads from, for one course id.
 */
package app.prinotix;

import improve.course.PrinoTixInteractorContract;

public interface PrinoTixInteractorProvider {
    PrinoTixInteractorContract createInteractor(String courseId);
}
