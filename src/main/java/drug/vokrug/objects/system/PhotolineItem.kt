package drug.vokrug.objects.system

/**
 * Pairs a user id with a date value, both stored as Long.
 */
data class PhotolineItem(val userId: Long, val date: Long)
