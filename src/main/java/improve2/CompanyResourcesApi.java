package improve2;

import improve3.CompanyResourcesGetRequest;
import task.Deferred;

import java.util.List;

/**
 * The company's active resources for the request's driver (or for every driver), read from the
 * server.
 */
public interface CompanyResourcesApi {
    Deferred<List<CompanyResource>> companyResources(CompanyResourcesGetRequest request);
}
