package drug.vokrug

/**
 * A page of items; refresh tells that it replaced the earlier pages instead of extending them.
 */
data class RefreshCompletableList<T>(
    val list: CompletableList<T> = CompletableList(),
    val refresh: Boolean = false
)
