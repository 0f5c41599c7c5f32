package improve2

import cache.PageCache
import improve3.CompanyResourceDomain
import improve3.CompanyResourceType
import improve3.CompanyResourcesGetRequest
import improve3.CompanyResourcesRepository
import task.Deferred
import task.Launcher

/**
 * The company's resources by driver and kind. Each driver's list (or the list for every driver)
 * is read once from the server and kept until resetState. A resource of another kind than article
 * or video (a link, say) has no type and is listed with the articles.
 */
class CompanyResourceRepository(
    private val worker: Launcher,
    private val api: CompanyResourcesApi,
    private val cache: PageCache<String, List<CompanyResource>>,
) : CompanyResourcesRepository {

    override fun getCompanyResources(request: CompanyResourcesGetRequest): Deferred<List<CompanyResourceDomain>> = worker.create {
        val key = request.driver ?: ""
        val resources = cache.get(key) ?: api.companyResources(CompanyResourcesGetRequest(request.driver, null)).await(null).also { cache.put(key, it) }
        resources.map {
            val type = when (it.type) {
                ResourceType.ARTICLE -> CompanyResourceType.ARTICLE
                ResourceType.VIDEO -> CompanyResourceType.VIDEO
                else -> null
            }
            CompanyResourceDomain(it.id, it.title, it.description, type, it.link, it.image)
        }.filter { request.resourceType == null || (it.type ?: CompanyResourceType.ARTICLE) == request.resourceType }
    }

    override fun resetState() = worker.execute { cache.clear() }
}
