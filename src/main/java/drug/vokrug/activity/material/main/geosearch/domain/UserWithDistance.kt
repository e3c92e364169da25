/*
 * Pairs a user id with a distance value for geo search results.
 */
package drug.vokrug.activity.material.main.geosearch.domain

data class UserWithDistance(val userId: Long, val distance:Long)
