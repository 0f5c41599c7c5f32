package resource

import improve3.ResourceType

/**
 * One resource row: a micro course (progress in whole percent, subtitle lesson count and total
 * duration), a tutorial (subtitle author and source, url) or a company resource (subtitle its
 * description, url its link).
 */
data class ImproveResource(
    @JvmField val id: String,
    @JvmField val type: ResourceType,
    @JvmField val title: String,
    @JvmField val subtitle: Pair<String, String?>,
    @JvmField val imageSrc: String?,
    @JvmField val progress: Int?,
    @JvmField val imageBackgroundColorHex: String?,
    @JvmField val categoryKey: String?,
    @JvmField val categoryName: String?,
    @JvmField val url: String?,
)
