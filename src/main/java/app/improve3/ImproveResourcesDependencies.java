/*
 * Supplies the resources provider and the filter provider that ImproveResourcesPresenter reads
 * once in its constructor.
 */
package app.improve3;

import app.filter2.FilterInteractorProvider;

import app.improve2.ImproveResourcesProvider;

public interface ImproveResourcesDependencies {
   ImproveResourcesProvider getInteractor();

   FilterInteractorProvider getRepository();
}
