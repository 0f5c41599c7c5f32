package improve2;

import task.Deferred;

/**
 * The improve resources of one context, read from the server.
 */
public interface ImproveResourcesApi {
    Deferred<ImproveResourcesData> improveResources(ImproveResourcesFetchRequest request);
}
