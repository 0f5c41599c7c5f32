package resource

/** Orders resources by progress: in progress first, then not started (or without progress), then completed. */
object ResourceOrder : Comparator<ImproveResource> {
    private fun rank(progress: Int?) = when (progress) {
        null, 0 -> 1
        100 -> 2
        else -> 0
    }

    override fun compare(a: ImproveResource, b: ImproveResource) = rank(a.progress) - rank(b.progress)
}
