package subdriver

/**
 * One subdriver of a category's scores. The app reads nothing of it yet, so no field is mapped.
 */
class SubdriverEntry
