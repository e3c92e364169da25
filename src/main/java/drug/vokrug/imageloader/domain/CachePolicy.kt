/*
 * Holds a default TTL plus TTL overrides keyed by string.
 */
package drug.vokrug.imageloader.domain

data class CachePolicy(val defaultTtl: Long, val specificTtl: Map<String, Long>) {}
