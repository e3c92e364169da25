package drug.vokrug.video.domain

/**
 * This is top-level in the package, so an unqualified DEFAULT here means this string.
 */
const val DEFAULT = "default"
