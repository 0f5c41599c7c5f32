package resource

/** Orders resources by title. */
class ResourceComparator : Comparator<ImproveResource> {
    override fun compare(a: ImproveResource, b: ImproveResource) = compareValues(a.title, b.title)
}
