/*
 * Immutable value carrying the user id, photo id and numeric reason that reportPhoto receives.
 */
package drug.vokrug.user

data class ComplaintOnPhoto(val userId : Long,
                            val photoId : Long,
                            val reason : Long)
