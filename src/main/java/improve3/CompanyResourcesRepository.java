/*
 * Asynchronous source of company resources for a request, plus resetState, which the interactor's
 * refresh path calls before rebuilding.
 */
package improve3;

import data.Repository;
import java.util.List;
import task.Deferred;

public interface CompanyResourcesRepository extends Repository {

    Deferred<List<CompanyResourceDomain>> getCompanyResources(CompanyResourcesGetRequest request);

    void resetState();
}
