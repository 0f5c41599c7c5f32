package subdriver

import com.jalvevel.data.overview.CategoryScoresData
import filters.CategoryData

/**
 * One subdriver of a category's scores: its category and its own scores.
 */
class SubdriverEntry(@JvmField val category: CategoryData?, @JvmField val scores: CategoryScoresData?)
